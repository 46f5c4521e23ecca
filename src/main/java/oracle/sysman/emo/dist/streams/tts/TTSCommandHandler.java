/*
 * Backs the transportable-tablespace setup pages with database lookups. Some methods reach the
 * source database through a caller-supplied EMConnection. Others open their own thin JDBC
 * connection to the destination from a host, port and SID-or-service triple and close it before
 * returning. Several methods simply forward to a shared StreamSetupCommandHandler that is fetched
 * lazily into a static field. Results come back as Vectors of two-element String arrays or
 * Vectors, or are pushed into a TTSBean. Some methods only log SQL failures and return what they
 * have collected so far; others wrap or rethrow them.
 */
package oracle.sysman.emo.dist.streams.tts;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;
import java.util.Vector;

import oracle.jdbc.OracleDriver;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.dist.streams.DBDescriptor;
import oracle.sysman.emo.dist.streams.StreamSetupCommandHandler;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class TTSCommandHandler
{

  /**
   * Every SQL failure in this class is logged to this category, and only when debug is enabled, so
   * failures that are swallowed leave no trace at other levels.
   */
  private static final Category s_log  = Category.getInstance("emo.streams");
  /**
   * Created once, on the first call of getInstance, and shared by all callers after that.
   */
  private static TTSCommandHandler handler = null;
  /**
   * Filled on the first call of any delegating method and reused after that; each delegating
   * method checks it for null first, so the methods can be called in any order.
   */
  private static StreamSetupCommandHandler superHandle = null;  

  /**
   * Private, so instances exist only through getInstance.
   */
  private TTSCommandHandler()
  {
  }


  /**
   * Being synchronized makes the null check and the creation one step, so two threads calling at
   * the same time for the first time still get a single instance.
   */
  public static synchronized TTSCommandHandler getInstance()
  {
    if(handler == null)
      handler = new TTSCommandHandler();
    return handler;
  }

  /**
   * Plain delegation; any SQLException from the shared handler reaches the caller unchanged.
   */
  public String getDBName(EMConnection emc) throws SQLException
  {

    if(superHandle == null)
      superHandle = StreamSetupCommandHandler.getInstance();
    return superHandle.getDBName(emc);
  }

  /**
   * Passes all arguments unchanged to the shared handler's populateTargetDB, and whatever it does
   * to info or remoteDBName is decided there.
   */
  public void populateTargetDBs(PageInfo info, Vector remoteDBName, String localGlobalName)
  {

    if(superHandle == null)
      superHandle = StreamSetupCommandHandler.getInstance();
    superHandle.populateTargetDB(info, remoteDBName, localGlobalName);
  }


  /**
   * The catch only rethrows the same exception, so this method behaves exactly like the shared
   * handler's populateSrcDirObj.
   */
  public Vector populateSrcDirObj(EMConnection emc) throws  AdminObjectException
  {
    Vector dirObjs = null;
	
    if(superHandle == null)
      superHandle = StreamSetupCommandHandler.getInstance();
    try
    {
      dirObjs = superHandle.populateSrcDirObj(emc);
    }
    catch(AdminObjectException e)
    {
      throw e;
    }
    return dirObjs;

  }
  /** 
   * Get the directory objects that can be used for exports on the destination database.
   * @param sysuser The user to connect as
   * @param sysPasswd The user's password
   * @param usmp Host, port and sid or service name of the destination
   * @param bean Tells whether a service name is used
   * @return The directory objects found.
   */
  public Vector populateDestDirObj(String sysuser, String sysPasswd, String[] usmp,
                  TTSBean bean)
  {
    // Each element becomes a two-element Vector of directory name and path; on a connection or
    // query failure the rows read so far, possibly none, are returned.
    Vector dirObjs = new Vector();
    Properties p = new Properties();

    String url = null;
    Connection newCon = null;
    Statement stmt = null;
    String sql = null;
    ResultSet rs = null;
	    try
	    {
        // Pick up the driver information
        Class driverClass = null;
        // The Oracle driver is registered with DriverManager on every call, before the connection
        // URL is used.
        DriverManager.registerDriver(new OracleDriver());
        
        // Obtain a JDBC connection.  
        // Format of URL is jdbc:oracle:thin:@hostname:port#:dbname
        if (bean.isServiceNameUsed())
        {
          // usmp must hold host, port and service-or-SID at indexes 0 to 2; for example db1, 1521
          // and orcl give jdbc:oracle:thin:@//db1:1521/orcl here, or
          // jdbc:oracle:thin:@db1:1521:orcl in the SID form below.
          url = "jdbc:oracle:thin:@//"+  usmp[0] + ":" + usmp[1] + "/"+ usmp[2];  
        }
        else
        {
          url = "jdbc:oracle:thin:@" + usmp[0] + ":" + usmp[1] + ":" + usmp[2];
        }    

        // Put DataBase user and password on the properties
        p.put("user",sysuser);
        p.put("password",sysPasswd);
        // The comparison ignores case, so SYS and sys both log on as SYSDBA; a null user name
        // throws NullPointerException, which the SQLException handler does not catch.
        if(sysuser.equalsIgnoreCase("sys"))
             p.put("internal_logon", "sysdba");
    
        newCon = DriverManager.getConnection(url, p);
     
        stmt = newCon.createStatement();
       
        // all_directories lists the directory objects the connected user can see, so the result
        // depends on which account is used.
        sql = "select directory_name, directory_path from sys.all_directories" ;
        rs = stmt.executeQuery(sql);        
        while(rs.next())
        {
          Vector each = new Vector();
          each.addElement(rs.getString(1));            
          each.addElement(rs.getString(2));
          dirObjs.addElement(each);
        }
        
	     }
   	  catch(SQLException e)
   	  {
        // The caller gets a normal return either way and cannot tell a failure apart from a
        // database with no visible directories.
        if(s_log.isDebugEnabled())
	      s_log.debug("Error determining sys user on the destination database : "+e.toString());        
   	  }
   	  finally
   	  {
   	    try
   	    {
   	      if(rs != null)
   	      rs.close();
   	      if(stmt != null)
   	        stmt.close();
   	      if(newCon != null)
   	        newCon.close();
	       }
    	  catch(SQLException  sqle)
    	  {
    	    if(s_log.isDebugEnabled())
    	       s_log.debug("Exception while closing connection");
    	  }

	   }
    return dirObjs;
  }



  /**
   * The catch only rethrows, so the log mode and any SQLException come straight from the shared
   * handler.
   */
  public String getDBLogMode(EMConnection con) throws SQLException
  {
    String logMode = null;;

    if(superHandle == null)
      superHandle = StreamSetupCommandHandler.getInstance();
    try
    {
      logMode = superHandle.getDBLogMode(con);
    }
    catch(SQLException e)
    {
      throw e;
    }
    return logMode;
    
  }


	/**
	 * Get the data files of the selected tablespaces.
	 * @param con Connection to the source database
	 * @param selTableSpace Names of the selected tablespaces
	 * @return Vector of pairs of tablespace name and data file name
	 */
	public Vector getDataFiles(EMConnection con, Vector selTableSpace)
	{
		// Each element is a String[2] holding the tablespace name and one data file name, ordered
		// by selection order first and then by query row order.
		Vector retSet = new Vector();
    PreparedStatement stmt = null;
    ResultSet rs = null;
           
    String sql = null;
    try
    {
      sql = TTSSQLList.getDataFiles ;
      // One prepared statement serves all tablespaces; only its single bind parameter is reset on
      // each pass of the loop.
      stmt = con.prepareStatement(sql);
      for (int i = 0; i < selTableSpace.size(); i++)
      {
        // Every element of selTableSpace must be a String, or a ClassCastException escapes, since
        // only SQLException is caught.
        String tsName = ((String)selTableSpace.elementAt(i));
        stmt.setString(1, tsName);
        rs = stmt.executeQuery();
        while(rs.next())
        {
          String dataFile[] = new String[2];
          dataFile[0] = tsName;
          dataFile[1] = rs.getString(1);
          retSet.addElement(dataFile);
        }
        // Each result set is closed before the statement is run again for the next tablespace.
        rs.close();
      }
      
      // close the connection.
      if( rs != null)
      rs.close();
      if(stmt != null)
        stmt.close();
	}
	catch(SQLException sqle)
	{
    // On a failure part-way through the loop, the files already collected for earlier tablespaces
    // are still returned.
    if(s_log.isDebugEnabled())
      s_log.debug("Exception getting data file info in src database : "+sqle.toString());
	}
  finally
  {
	  try
	  {
      if( rs != null)
 	      rs.close();
      if(stmt != null)
        stmt.close();
      return retSet;
	  }
		catch(SQLException sqle)
	  {}
	}
    // Reached only when a close in the finally block throws; that exception is dropped and the
    // list is returned as it stands.
    return retSet;
	}
	/**
	 * Check if tablespaces already exist on the destination system.
	 * @param sysUser
	 * @param sysPasswd
	 * @param usmp
	 * @param selTableSpace
	 * @param bean Tells whether a service name is used
	 * @return Vector A vector of strings containing the names of the tablespaces that already exist
	 */
	public Vector checkIfTSExists(String sysUser, String sysPasswd, String[] usmp, Vector selTableSpace,
                                TTSBean bean) throws AdminObjectException
  {
    // Only the names of selected tablespaces that already exist on the destination are returned,
    // in selection order. A failed connection or query is thrown as AdminObjectException.
    Vector retSet = new Vector();
    Connection destDB = null;
    String sql = null;
    ResultSet rs = null;
    PreparedStatement stmt = null;
    try
    {
    	// Open a DB connection to the destination
      
        // Obtain a registered driver.
        DriverManager.registerDriver(new OracleDriver());
    
        // Obtain a JDBC connection.  
        // Format of URL is jdbc:oracle:thin:@hostname:port#:dbname
        String url = "jdbc:oracle:thin:@" + usmp[0] + ":" + usmp[1] + ":" + usmp[2];
        // When a service name is used, this replaces the SID-form URL built on the line above.
        if (bean.isServiceNameUsed())
          url = "jdbc:oracle:thin:@//" + usmp[0] + ":" + usmp[1] + "/" + usmp[2];
        Properties p = new Properties();
        p.put("user",sysUser);
        p.put("password",sysPasswd);
        // Same SYSDBA rule as the other destination connections: any case of sys triggers it.
        if(sysUser.equalsIgnoreCase("sys"))
             p.put("internal_logon", "sysdba");
        destDB = DriverManager.getConnection(url, p);
        sql = TTSSQLList.checkTS;
        stmt = destDB.prepareStatement(sql);
        for (int i = 0; i < selTableSpace.size(); i++)
        {
          String tsName = ((String)selTableSpace.elementAt(i));
          stmt.setString(1, tsName);
          rs = stmt.executeQuery();
          // Any returned row counts as existing; checkTS compares names with =, so a name must
          // match the stored name exactly.
          if(rs.next())
          {
            retSet.addElement(tsName);
          }
          rs.close();
        }// end for
        
        // close the connection.
        if( rs != null)
        rs.close();
        if(stmt != null)
          stmt.close();


      }
        catch(SQLException sqle)
        {
          if(s_log.isDebugEnabled())
			      s_log.debug("Exception checking tablespace in destination database : "+sqle.toString());
          // The finally block still closes the destination connection before the wrapped exception
          // reaches the caller.
          throw new AdminObjectException(sqle);
        }
        finally
        {
        try
        {
          if( rs != null)
 	        rs.close();
          if(stmt != null)
            stmt.close();
          if(destDB != null)
            destDB.close();
        }
		    catch(SQLException sqle)
		    {}
		}
    return retSet;
  }
  
/**
 * Populate the list of AnyData queues in the destination database.
 * @param sysuser
 * @param sysPasswd
 * @param usmp
 * @return Vector of pairs of queue name and owner
 */
public Vector populateQueues(String sysuser, String sysPasswd, String[] usmp)
  {
    Connection newCon = null;
    Statement stmt = null;
    String sql = null;
    ResultSet rs = null;
    Vector retSet = new Vector();
    Properties p = new Properties();
    try
	  {
        // Pick up the driver information
        DriverManager.registerDriver(new OracleDriver());
        
        // Obtain a JDBC connection.  
        // Format of URL is jdbc:oracle:thin:@hostname:port#:dbname
        String url = "jdbc:oracle:thin:@" + usmp[0] + ":" + usmp[1] + ":" + usmp[2];  
        // Put DataBase user and password on the properties
        p.put("user",sysuser);
        p.put("password",sysPasswd);
        if(sysuser.equalsIgnoreCase("sys"))
             p.put("internal_logon", "sysdba");
    
        newCon = DriverManager.getConnection(url, p);
     
        stmt = newCon.createStatement();
     
        
        // getQueues returns name then owner for queues whose queue table has object type
        // SYS.ANYDATA, and each row is stored in that order as a String[2].
        sql = TTSSQLList.getQueues ;
        rs = stmt.executeQuery(sql);
        while(rs.next())
        {
          String queue[] = new String[2];
          queue[0] = rs.getString(1);            
          queue[1] = rs.getString(2);


          retSet.addElement(queue);
        }
        // The finally block closes these objects again; closing a JDBC object that is already
        // closed has no effect.
        rs.close();
        stmt.close();
        newCon.close();
	}
   	catch(SQLException e)
   	{
        // On failure the caller gets an empty or partial list and no exception.
        if(s_log.isDebugEnabled())
	      s_log.debug("Error determining sys user on the destination database : "+e.toString());
	      
	  
   	}
   	finally
   	{
   	  try
   	  {
   	  	if( rs != null)
 	   		rs.close();
        if(stmt != null)
          stmt.close();
        if(newCon != null)
          newCon.close();
	  }
    	catch(SQLException  sqle)
    	{}
	}
    return retSet;
	}// end

  /**
   * Get the propagation queues configured for AnyData
   * 
   * @return The set of queues that are capable of handling AnyData Propagation
   */
  public Vector populateQueues(EMConnection con)
  {

    // Runs on the caller's connection and never closes it, so the caller keeps ownership of con.
    Statement stmt = null;
    String sql = null;
    ResultSet rs = null;
    Vector retSet = new Vector();
    try
    {
        stmt = con.createStatement();
        sql = TTSSQLList.getQueues ;
        rs = stmt.executeQuery(sql);
        while(rs.next())
        {
    	  String queue[] = new String[2];
    	  queue[0] = rs.getString(1);
    	  queue[1] = rs.getString(2);
           
    	  retSet.addElement(queue);
        }
      rs.close();
      stmt.close();
    }    
	catch(SQLException sqe)
	{
      if(s_log.isDebugEnabled())
      s_log.debug("SQLException getting tablespaces : "+sqe.toString());
       
	}
	finally
	{
   	  try
   	  {
   	  	if( rs != null)
 	   		rs.close();
        if(stmt != null)
          stmt.close();
	  }
    	catch(SQLException  sqle)
    	{}
	}
    return retSet;
  }// end


  /**
   * Fills bean's available tablespaces from the source; the list is handed over only after every
   * row has been read, so on failure the bean keeps its earlier value.
   */
  public void populateTablespaces(EMConnection con, TTSBean bean)
  {
     Statement stmt = null;
     ResultSet rs = null;
     try
     {
       // Sensitive Query , don't show system and sysaux,temp, undo tablespaces 
      String sql = TTSSQLList.getTableSpaces;
      stmt = con.createStatement();
      rs = stmt.executeQuery(sql);
      Vector tmpTS = new Vector();
      while(rs.next())
      {
          tmpTS.addElement(rs.getString(1));
      }
      rs.close();
      stmt.close();
      bean.setAvailableTS(tmpTS);
	  }
    catch(SQLException sqe)
    {
      if(s_log.isDebugEnabled())
      s_log.debug("SQLException getting tablespaces : "+sqe.toString());
    }
	finally
	{
   	  try
   	  {
   	  	if( rs != null)
 	   		rs.close();
        if(stmt != null)
          stmt.close();
	  }
    	catch(SQLException  sqle)
    	{}
	}
    
  }//end

  /**
   * Delegates; validateQueueRelationship reads the returned array as host, port and SID at indexes
   * 0 to 2.
   */
  public String[] getTargetInfo(String destDB, PageInfo info)
  {
    if(superHandle == null)
      superHandle = StreamSetupCommandHandler.getInstance();

    return superHandle.getTargetInfo(destDB, info);

  }

  /**
   * The catch only rethrows, so any failure from the shared handler reaches the caller unchanged.
   */
  public void createDirectoryObject(EMConnection emc, String dirDirName, String dirDirPath) throws Exception
  {
    if(superHandle == null)
      superHandle = StreamSetupCommandHandler.getInstance();
    try
    {
      superHandle.createDirectoryObject(emc, dirDirName, dirDirPath);
    }
    catch(Exception e)
    {
      throw e;
    }
    
  }


  /**
   * isOracle10g picks the URL form: the // host:port/service form when true, and the host:port:SID
   * form, still filled from getServiceName, when false.
   */
  public String getDestGlobalName(DBDescriptor destDB, String disUser, String disPasswd, boolean isOracle10g) throws SQLException
  {
  	String theName = null;
    Connection con = null;
    Statement stmt = null;
    ResultSet rs = null;

  	try
  	{

      String url = null;
      if(isOracle10g)
        url = "jdbc:oracle:thin:@//" + destDB.getHostName() + ":" + destDB.getPort() + "/" +
                destDB.getServiceName();
      else
        url = "jdbc:oracle:thin:@" + destDB.getHostName() + ":" + destDB.getPort() + ":" +
                destDB.getServiceName();
                        
      String sql = "select global_name from global_name";

      // First establish a connection with the destination DB
      Class driverClass = null;
          
      // Registers the Oracle driver with DriverManager each time the method runs, before
      // connecting.
      DriverManager.registerDriver(new OracleDriver());
        
      // Obtain a JDBC connection.
      Properties p = new Properties();
    
      // Put DataBase user and password on the properties
      p.put("user",disUser);
      p.put("password",disPasswd);
      
      if(disUser.equalsIgnoreCase("sys"))
             p.put("internal_logon", "sysdba");
      con = DriverManager.getConnection(url, p);
      stmt = con.createStatement();
      rs = stmt.executeQuery(sql);

      // Get global name
      while(rs.next())
      {
        theName = rs.getString(1);
      }
  
      rs.close();
      stmt.close();
      con.close();
    }
   	catch(SQLException e)
  	{
      // Rethrown after the finally block has closed the result set, statement and connection.
      throw e;
    }
    finally
    {
      
      try
      {
        if(rs != null)
          rs.close();
        if(stmt != null)
          stmt.close();
        if(con != null)
          con.close();
      }
      catch(SQLException e)
      {
        if(s_log.isDebugEnabled())
          s_log.debug("Exception while closing JDBC connection");
      }

    }
    return theName;
  }

  /**
   * Returns true when the capture's queue equals the propagation's source queue and the
   * propagation's destination queue equals the apply's queue, each written as owner.name. For
   * example, capture on STRMADMIN.Q1 with propagation from STRMADMIN.Q1 to STRMADMIN.Q2 and apply
   * on STRMADMIN.Q2 is valid. It also returns true when none of the three exist.
   */
  public boolean validateQueueRelationship(PageInfo info,
                                               EMConnection src,
                                               TTSBean bean,
                                               String srcCapture,
                                               String srcPropgn,
                                               String destApply,
                                               boolean reuseConn) throws  AdminObjectException

  {
	  boolean isValid = false;
	  Connection destCon = null;
    PreparedStatement queryCapQueue = null;
    PreparedStatement queryPropQueue = null;
    PreparedStatement queryApplyQueue = null;
    ResultSet rs = null;
    String capQueue = null;
    Properties p = new Properties();
    String propSource = null;
    String propDest = null;
    String applyQueue = null;
    try
    {

       
        // Capture and propagation are looked up on the source connection; the apply process is
        // looked up later on a separate destination connection.
        queryCapQueue = src.prepareStatement("select queue_owner, queue_name from dba_capture where capture_name=?");
        queryCapQueue.setString(1,srcCapture);
        rs = queryCapQueue.executeQuery();
        while(rs.next())
        {
          // If several rows come back, the last one wins; if none do, capQueue stays null.
          capQueue = rs.getString(1)+"."+rs.getString(2);
        }
        rs.close();
        queryCapQueue.close();

        queryPropQueue = src.prepareStatement("select source_queue_owner, source_queue_name, destination_queue_owner, destination_queue_name from dba_propagation where propagation_name=?");
        queryPropQueue.setString(1,srcPropgn);
        rs = queryPropQueue.executeQuery();
        while(rs.next())
        {
          propSource  = rs.getString(1)+"."+rs.getString(2);
          propDest = rs.getString(3)+"."+rs.getString(4);
        }
        rs.close();
        queryPropQueue.close();

        String[] tarinfo = new String[3];
        String url = null;
        String sysUser = null;
        String sysPasswd = null;
        // With reuseConn the destination address comes from the shared handler's lookup of the
        // bean's target database; otherwise it comes from the host, port and SID fields stored in
        // the bean.
        if(reuseConn)
        {
          String dest = bean.getTarDB();
          tarinfo = StreamSetupCommandHandler.getInstance().getTargetInfo(dest, info);
        }
        else
        {
          tarinfo[0] = bean.getDestHost();
          tarinfo[1] = bean.getDestPort();
          tarinfo[2] = bean.getDestSid();
        }
        // The SYS credentials are used when the bean says a destination admin is to be created;
        // otherwise the existing streams user's credentials are used.
        if(bean.isDestCreateAdmin())
        {
          sysUser = bean.getDestSYSUser();
          sysPasswd = bean.getDestSYSPwd();
        }
        else
        {
          sysUser = bean.getDestStrmUser();
          sysPasswd = bean.getDestStrmPwd();
        }
       
        Class driverClass = null;
        DriverManager.registerDriver(new OracleDriver());
        if (bean.isServiceNameUsed())
        {                       
          url = "jdbc:oracle:thin:@//"+tarinfo[0]+":"+tarinfo[1]+"/"+tarinfo[2];
        }
        else
        {                        
          url = "jdbc:oracle:thin:@"+tarinfo[0]+":"+tarinfo[1]+":"+tarinfo[2];
        }

        p.put("user",sysUser);
        p.put("password", sysPasswd);
        if(sysUser.equalsIgnoreCase("sys"))
        {
          p.put("internal_logon", "sysdba");
        }

        destCon = DriverManager.getConnection(url, p);

        queryApplyQueue = destCon.prepareStatement("select queue_owner, queue_name from dba_apply where apply_name=?");
        queryApplyQueue.setString(1,destApply);
        rs = queryApplyQueue.executeQuery();
        while(rs.next())
        {
          applyQueue = rs.getString(1)+"."+rs.getString(2);
        }
        rs.close();
        queryApplyQueue.close();
        // The destination is closed before the comparisons run; the later close in finally then
        // has no effect.
        destCon.close();

        // Both checks need non-null values, so a missing propagation or apply process makes a
        // partial setup invalid.
        if((capQueue != null) && (propSource != null) && capQueue.equals(propSource))
        {
          if((propDest != null) && (applyQueue != null)&& (propDest.equals(applyQueue)))
          {
          	isValid = true;
          }
        }

        // Only when capture, propagation and apply are all missing, for example names not yet
        // created, is the setup accepted; the bean is then flagged through setOldUserNewQueue.
        if((capQueue == null) && (propSource == null) && (propDest == null) && (applyQueue == null)  )
        {
        	isValid = true;
      	  bean.setOldUserNewQueue(true);
        }
      }
      catch(SQLException e)
      {
        // Any SQL failure on either database becomes an AdminObjectException, and the finally
        // block still closes what was opened.
        throw new AdminObjectException(e);
      }
      finally
      {
        try
        {
          if(rs != null)
            rs.close();

          if(queryCapQueue != null)
          {

            queryCapQueue.close();
            queryCapQueue = null;
          }
          if(queryPropQueue != null)
          {
            queryPropQueue.close();
            queryPropQueue = null;
          }
          if(queryApplyQueue != null)
          {
            queryApplyQueue.close();
            queryApplyQueue = null;
          }
          if(destCon != null)
          {
            destCon.close();
            destCon = null;
          }
          
          if(capQueue != null)
            capQueue = null;
            
          if(propSource != null)
            propSource = null;
            
          if(propDest != null)
            propDest = null;

          if(applyQueue != null)
            applyQueue = null;
	
          if(p != null)
            p = null;          
          
        }
        catch(SQLException e)
        {
          if(s_log.isDebugEnabled())
            s_log.debug("Error closing statements TTSCommandHandler");
        }
      }

      return isValid;
  }

  /**
   * Checks the credentials by opening and closing a destination connection.
   * DriverManager.getConnection either returns a connection or throws, so in practice the method
   * returns true or throws AdminObjectException.
   */
  public boolean isValidUser(String sysUser, String sysPasswd, String[] usmp, TTSBean bean) throws AdminObjectException
  {
    boolean valid = false;
    Properties p = new Properties();
    Connection newCon = null;
    try
    {

        // Pick up the driver information
        Class driverClass = null;
        DriverManager.registerDriver(new OracleDriver());
        String url = null;
        // Obtain a JDBC connection.  
        // Format of URL is jdbc:oracle:thin:@hostname:port#:dbname
        if (bean.isServiceNameUsed())
        {
          // Same URL rule as populateDestDirObj: the // form with a service name, and the colon
          // form with a SID.
          url = "jdbc:oracle:thin:@//" + usmp[0] + ":" + usmp[1] + "/"+usmp[2];  
        }
        else
        {
          url = "jdbc:oracle:thin:@" + usmp[0] + ":" + usmp[1] + ":" + usmp[2];
        }

        // Put DataBase user and password on the properties
        p.put("user",sysUser);
        p.put("password", sysPasswd);
        if(sysUser.equalsIgnoreCase("sys"))
        {
          p.put("internal_logon", "sysdba");
        }
        // A failed logon throws SQLException here, which is wrapped below rather than returned as
        // false.
        newCon = DriverManager.getConnection(url, p);
        if(newCon != null)
          valid = true;
        // Closed here on success and again in finally; the second close has no effect.
        newCon.close();
    }
    catch(SQLException e)
    {
      throw new AdminObjectException(e);
    }
    finally
    {
      try
      {
        if(newCon != null)
          newCon.close();
          
        if(p != null)
          p = null;          


      }
      catch(SQLException e)
      {
        if(s_log.isDebugEnabled())
          s_log.debug("Error closing statements StreamSetupCommandHandler");
      }
    }

    return valid;
  }

}//end class
