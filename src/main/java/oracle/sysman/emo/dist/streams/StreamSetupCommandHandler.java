/*
 * Holds the database lookups and the job submission behind a setup wizard that links capture,
 * propagation and apply processes between a source and a destination database. Source-side queries
 * run on a connection the caller passes in or one taken from the connection service.
 * Destination-side methods open their own thin JDBC connection from a three-element array of host,
 * port and SID or service name, and add a sysdba logon when the user is SYS. Most methods copy
 * rows into Vectors or beans and close their JDBC objects in finally, then either wrap
 * SQLExceptions in AdminObjectException or log them and return what they gathered. submitAsJobs
 * collects generated SQL text and bean settings into 64 job parameters and schedules a single job.
 * The state shared between calls is the singleton itself, the lazily fetched SQL generator and the
 * static cached ConnectionService class.
 */
package oracle.sysman.emo.dist.streams;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.sch.ScheduleData;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Handed out as one shared instance by getInstance. getDeleteSQL is the only handler hook defined
 * here; every other method is a helper called by the wizard.
 */
public class StreamSetupCommandHandler extends DBObjectCommandHandler 
{
	/**
	 * Every debug call below is guarded by isDebugEnabled, so the message strings are only
	 * concatenated when debug output for this category is on.
	 */
	private final static Category log 
		= Category.getInstance("emo.streams");
	
	/**
	 * Created on the first getInstance call and kept for the life of the class.
	 */
	private static StreamSetupCommandHandler handler = null;
	/**
	 * Filled on the first submitAsJobs call from StreamSetupSQLGenerator.getInstance and reused by
	 * later submissions on this shared instance.
	 */
	private StreamSetupSQLGenerator sqlGen = null;
	
	/**
	 * isServiceNameUsed declares its own local isOk, so its result is not stored in this field.
	 */
	private boolean isOk = false;
		
	/**
	 * Created in the constructor; validateQueueRelationship declares a local prop of its own, so
	 * that method does not read or change this field.
	 */
	private Properties prop;
	
	/**
	 * Private so that callers can only get the shared instance through getInstance.
	 */
	private StreamSetupCommandHandler() 
	{
		prop = new Properties();		
	}
	
	/**
	 * The method is synchronized, so two first callers cannot each construct an instance; every
	 * later call returns the same object.
	 */
	public static synchronized StreamSetupCommandHandler getInstance() 
	{
		if (handler == null) 
		{
			handler = new StreamSetupCommandHandler();
		}
		return handler;
	}
	
	public Vector populateDestDirObj(String driver, String password, String[] 
	connectionStr, StreamSetupBean streamSetupBean) 
	{				
		Vector result = new Vector();
		String url = null;		
		Properties userInfo = new Properties();
		Connection conn = null;
		Statement stmt = null;
		ResultSet rset = null;
		try 
		{
			Object internal_logon = null;
			// Registers the thin driver with DriverManager before the URL is resolved by
			// getConnection; the same registration precedes every connection this class opens
			// itself.
			DriverManager.registerDriver(new oracle.jdbc.OracleDriver());
			// Construct jdbc URL
			if(streamSetupBean.isServiceNameUsed())
				url = "jdbc:oracle:thin:@//"+ connectionStr[0] + ":" + connectionStr[1] + "/" + connectionStr[2];
			else
				url = "jdbc:oracle:thin:@"+ connectionStr[0] + ":" + connectionStr[1] + ":" + connectionStr[2];
			
			// Add the user info

			userInfo.put("user",driver);
			userInfo.put("password",password);
			// The match is case-insensitive, so "sys", "Sys" and "SYS" all log on as sysdba, while
			// any other user connects with its normal role.
			if(driver.equalsIgnoreCase("sys"))
			{ 
				userInfo.put("internal_logon","sysdba");
			}			
			conn = DriverManager.getConnection(url, userInfo);
			stmt = conn.createStatement();
			// all_directories shows only the directories visible to the user who logged on, so the
			// list depends on that user's privileges.
			String query = "select directory_name, directory_path from sys.all_directories";
			rset = stmt.executeQuery(query);
			Vector v = null;			
			while (rset.next()) 
			{
				// A new inner Vector is made for each row so that the rows do not share one list.
				v = new Vector();
				v.addElement(rset.getString(1));
				v.addElement(rset.getString(2));
				result.addElement(v);
			}
		}
		catch (SQLException e) 
		{
			if(log.isDebugEnabled())
				log.debug("Error determining sys user on the destination database : " + e.toString()); 
		}
		finally 
		{
			// The three closes sit in one try, so an exception from an earlier close skips the
			// later ones and is only logged.
			try 
			{
				if (rset != null)
				{ 
					rset.close();
				}
				if (stmt != null)
				{
					stmt.close();
				}				
				if(conn != null)
				{
					conn.close();
				}
			}
			catch(SQLException ex)
			{
				if(log.isDebugEnabled())
					log.debug("Exception while closing connection");
			}
		}
		return result;
	}
	
	/**
	 * Runs CREATE DIRECTORY and then a grant of READ and WRITE to PUBLIC on the caller's
	 * connection, which stays open for the caller. If the create fails, the grant is not
	 * attempted, and the SQLException is logged and rethrown.
	 */
	public void createDirectoryObject(Connection conn,String dirName, String dirPath) throws SQLException 
	{		
		Statement stmt = null;
		Statement stmt1 = null;
		
		StringBuffer sb = new StringBuffer();
		// Both the create and the grant pass the name through StreamsRemoteHelper.prepForSQL with
		// the same false flag, so the two statements name the same directory.
		sb.append("CREATE DIRECTORY ").append(StreamsRemoteHelper.prepForSQL(dirName,false));
		// quotes in the path are doubled so the literal cannot be broken out of
		sb.append(" AS '").append(dirPath == null ? dirPath : dirPath.replace("'", "''")).append("'");

		String createDirectoryStr = new String(sb);
		
		StringBuffer sb1 = new StringBuffer();
		sb1.append("GRANT READ, WRITE on directory ").append(StreamsRemoteHelper.prepForSQL(dirName,false)).append(" to PUBLIC");
		String grantPrivileges = new String(sb1);
		try
		{
			stmt = conn.createStatement();
			stmt.execute(createDirectoryStr);

			if(log.isDebugEnabled())
			log.debug("Created directory Object " + dirName);

			
			// A second statement runs the grant; the finally block closes both statements
			// whichever step fails.
			stmt1 = conn.createStatement();
			stmt1.execute(grantPrivileges);

			if(log.isDebugEnabled())
			log.debug("Granted privilege in directory object " + dirName);

		}
		catch(SQLException e) 
		{
			if(log.isDebugEnabled())
				log.debug("StreamSetupCommandHandler :: createDirectoryObject => SQLException = " + e.toString());				
			// The exception is rethrown unchanged after logging, so the caller sees the original
			// SQL error.
			throw e;
		}
		finally 
		{
			try 
			{
				if(stmt != null) 
				{
					stmt.close();
				}
				if(stmt1 != null) 
				{
					stmt1.close();
				}
			}
			catch(Exception ex)
			{
				if(log.isDebugEnabled())
					log.debug("Exception while closing the statement");
			}

		}
	}
	
	/**
	 * Runs the same directory query as populateDestDirObj, but on the caller's source connection,
	 * and returns rows of [directory_name, directory_path]. A failure is wrapped in
	 * AdminObjectException, and the connection is left open.
	 */
	public Vector populateSrcDirObj(EMConnection conn) throws AdminObjectException
	{
		Vector resultList = new Vector();
		Statement stmt = null;
		ResultSet rset = null;
		
		String queryString = "select directory_name, directory_path from sys.all_directories";		
		Vector v = null;
		try 
		{
			stmt = conn.createStatement();
			rset = stmt.executeQuery(queryString);
			while(rset.next()) 
			{
				v = new Vector();
				v.addElement(rset.getString(1));
				v.addElement(rset.getString(2));
				resultList.add(v);
			}
			// Closing here and again in finally has no further effect, because JDBC defines close
			// on an already closed statement or result set as a no-op.
			rset.close();
			stmt.close();
		}
		catch(SQLException e) 
		{
			throw new AdminObjectException(e);
		}
		finally 
		{
			try 
			{
				if(rset != null)
				{ 
					rset.close();
				}
				if(stmt != null)
				{ 
					stmt.close();
				}
			}
			catch(SQLException ex)
			{
				if(log.isDebugEnabled())
					log.debug("Error closing resultset and statement");
			}
		}
		return resultList;
	}
	
	/**
	 * Loads the stored settings of three named processes from dba_capture, dba_propagation and
	 * dba_apply on the source connection, in that fixed order. Each bean whose name matches a row
	 * gets the stored queue fields and setNew(false). A bean with no matching row keeps its own
	 * values and its new flag. An SQLException stops the later lookups and is rethrown as
	 * AdminObjectException carrying only the message text.
	 */
	public void populateProcessInfo(EMConnection conn,CaptureObj caObj,PropagateObj propObj,ApplyObj appObj) throws AdminObjectException
	{		
		PreparedStatement PreparedStatement1 = null;
		PreparedStatement PreparedStatement2 = null;
		PreparedStatement PreparedStatement3 = null;
		ResultSet rset = null;
		try 
		{
			PreparedStatement1 = conn.prepareStatement("select capture_name, queue_name, queue_owner from dba_capture where capture_name=?");
			PreparedStatement1.setString(1,caObj.getCaptureName());
			rset = PreparedStatement1.executeQuery();			
			// If more than one row matched, the values from the last row would be the ones kept.
			while(rset.next()) 
			{
				caObj.setCaptureName(rset.getString(1));
				caObj.setQueueName(rset.getString(2));
				caObj.setQueueOwner(rset.getString(3));
				caObj.setNew(false);
			}
			// rset is reused for all three queries, so each result set is closed before the
			// variable is reassigned; finally can only reach the last one.
			rset.close();
			PreparedStatement1.close();

			PreparedStatement2 = conn.prepareStatement("select propagation_name, source_queue_name, source_queue_owner, destination_queue_name, destination_queue_owner, destination_dblink from dba_propagation where propagation_name=?");
			PreparedStatement2.setString(1,propObj.getPropagateName());
			rset = PreparedStatement2.executeQuery();
			while(rset.next()) 
			{
				propObj.setPropagateName(rset.getString(1));
				propObj.setSourceQueueName(rset.getString(2));
				propObj.setSourceQueueOwner(rset.getString(3));
				propObj.setDestQueueName(rset.getString(4));
				propObj.setDestQueueOwner(rset.getString(5));
				propObj.setDestDBLink(rset.getString(6));
				propObj.setNew(false);
			}
			rset.close();
			PreparedStatement2.close();

			PreparedStatement3 = conn.prepareStatement("select apply_name, queue_name, queue_owner from dba_apply where apply_name=?");
			PreparedStatement3.setString(1,appObj.getApplyName());
			rset = PreparedStatement3.executeQuery();
			while(rset.next()) 
			{
				appObj.setApplyName(rset.getString(1));
				appObj.setQueueName(rset.getString(2));
				appObj.setQueueOwner(rset.getString(3));
				appObj.setNew(false);
			}
			rset.close();
			PreparedStatement3.close();			
		}
		catch(SQLException e) 
		{
			throw new AdminObjectException(e.toString());
		}
		finally 
		{
			try 
			{
				if(rset != null) 
				{
					rset.close();
				}
				if(PreparedStatement1 != null) 
				{
					PreparedStatement1.close();
				}
				if(PreparedStatement2 != null) 
				{
					PreparedStatement2.close();
				}
				if(PreparedStatement3 != null)
				{ 
					PreparedStatement3.close();
				}
			}
			catch(SQLException ex) 
			{
				if(log.isDebugEnabled())
					log.debug("Error closing statements StreamSetupCommandHandler.populateProcsInfo");
			}
		}
	}
	
	/**
	 * Returns every username in dba_users as Strings, already sorted by the query's ORDER BY; this
	 * needs a user who can read dba_users.
	 */
	public Vector populateSchemas(EMConnection conn) throws AdminObjectException
	{
		Vector schemaList = new Vector();
		ResultSet rset = null;
		Statement stmt = null;
		try 
		{
			stmt = conn.createStatement();
			rset = stmt.executeQuery("select username from sys.dba_users order by username");
			while(rset.next()) 
			{
				schemaList.addElement(rset.getString(1));
			}
			rset.close();
			stmt.close();
		}
		catch(SQLException e)
		{
			throw new AdminObjectException(e);
		}
		finally 
		{
			try 
			{
				if(rset != null)
				{ 
					rset.close();
				}
				if(stmt != null)
				{ 
					stmt.close();
				}
			}
			catch(SQLException ex)
			{
				if(log.isDebugEnabled())
					log.debug("Exception closeing the resultset and statement");
			}
		}
		return schemaList;		
	}
	
	/**
	 * Builds the parenthesised value list for an IN or NOT IN condition from the given values.
	 * With firstIntance true, SYS and SYSTEM are put before the values under NOT IN; otherwise a
	 * plain IN is used. Example: ["HR","APP"] with true gives NOT IN('SYS','SYSTEM','HR','APP'),
	 * and with false gives IN('HR','APP').
	 */
	public String prepareSQLForExcludeTables(Vector includedSubset, boolean firstIntance) 
	{
		StringBuffer sql = new StringBuffer();
		int len;
		if(firstIntance)
		{ 
			sql.append("NOT IN('SYS','SYSTEM',");
		}
		else 
		{
			sql.append("IN(");
		}
		len = includedSubset.size();
		// Breaking out at the last element means commas go only between values, never after the
		// final one.
		for(int j=0; j<len; j++) 
		{
			sql.append("'");
			// escapeLiteral doubles any single quote, so a value such as O'NEIL is written as
			// 'O''NEIL'.
			sql.append(escapeLiteral(includedSubset.elementAt(j)));
			sql.append("'");
			if(j ==(len-1))
			{ 
				break;
			}
			sql.append(",");
		}
		sql.append(")");
		return new String(sql);
	}
	
	/**
	 * Returns every table not owned by SYS or SYSTEM as SubsetObjects holding table name and
	 * owner. A count query runs first only to size the Vector. Any SQLException is logged and
	 * wrapped in AdminObjectException.
	 */
	public Vector getTableData(EMConnection conn) throws AdminObjectException
	{
		Vector tables = null;
		ResultSet rset = null;
		Statement stmt = null;
		int recCount = 0;
		try 
		{
			stmt = conn.createStatement();
			String query = "select count(*) from all_tables where owner not in ('SYS','SYSTEM')";
			rset = stmt.executeQuery(query);
			while(rset.next()) 
			{
				recCount = rset.getInt(1);
			}
			// The count only sets the initial capacity; if tables appear between the two queries,
			// the Vector still grows to hold every row.
			tables = new Vector(recCount);
			query = "select table_name, owner from all_tables where owner not in ('SYS','SYSTEM')";
			// Running a second query on the same Statement closes its earlier ResultSet under JDBC
			// rules, so the count cursor needs no explicit close.
			rset = stmt.executeQuery(query);
			SubsetObject subset = null;
			while(rset.next()) 
			{
				subset = new SubsetObject();
				subset.setTabName(rset.getString(1));
				subset.setOwner(rset.getString(2));
				tables.add(subset);
			}
			rset.close();
			stmt.close();
		}
		catch(SQLException e)
		{
			if(log.isDebugEnabled())
				log.debug("$$$ Exception getting TableInfo :: " + e.toString());
			throw new AdminObjectException(e);
		}
		finally 
		{
			try 
			{
				if(rset != null)
				{ 
					rset.close();
				}
				if(stmt != null)
				{ 
					stmt.close();
				}
			}
			catch(SQLException ex)
			{
				if(log.isDebugEnabled())
					log.debug("Exception closing the statement");
			}
		}
		return tables;
	}
	
	/**
	 * Like getTableData, but it also leaves out the schemas in excludedSchemaList and returns
	 * TableObjects. For example, excluding ["HR","O'NEIL"] produces owner not in ('SYS',
	 * 'SYSTEM','HR','O''NEIL'); an empty list falls back to the fixed SYS/SYSTEM queries. The list
	 * must not be null, because isEmpty is called before the try, and its elements must be Strings
	 * to pass the casts.
	 */
	public Vector getTableInfo(EMConnection conn, Vector excludedSchemaList, boolean firstInstance) throws AdminObjectException 
	{
		Vector tables = null;
		ResultSet rset = null;
		Statement stmt = null;
		int recCount = 0;
		TableObject table = null;
		String totalRows = null;
		String query = null;
		// The count query and the row query below are built from the same list, so the capacity is
		// computed over the same owners as the rows later added.
		if(!excludedSchemaList.isEmpty()) 
		{
			Vector inList = excludedSchemaList;
			int len = inList.size();
			StringBuffer whereStr = new StringBuffer();
			whereStr.append("select count(*) from all_tables where owner not in ('SYS', 'SYSTEM',");
			for(int i=0; i<len; i++) 
			{
				whereStr.append("'");
				whereStr.append(escapeLiteral((String)inList.elementAt(i)));
				whereStr.append("'");
				if(i ==(len-1))
				{ 
					break;
				}
				whereStr.append(",");
			}
			whereStr.append(")");
			totalRows = new String(whereStr);
		}
		else
		{
			totalRows = "select count(*) from all_tables where owner not in ('SYS','SYSTEM')";
		}

		try 
		{
			stmt = conn.createStatement();
			rset = stmt.executeQuery(totalRows);			
			
			while(rset.next()) 
			{
				recCount = rset.getInt(1);
			}
			tables = new Vector(recCount);
			// Rebuilds the same exclusion list for the row query; any change to how owners are
			// filtered has to be made in both places.
			if(!excludedSchemaList.isEmpty()) 
			{
				Vector inList = excludedSchemaList;
				int len = inList.size();
				StringBuffer whereStr = new StringBuffer();
				whereStr.append("select table_name, owner from all_tables where owner not in ('SYS', 'SYSTEM',");
				for(int i=0; i<len; i++) 
				{
					whereStr.append("'"); 
					whereStr.append(escapeLiteral((String)inList.elementAt(i)));
					whereStr.append("'");
					if(i== (len-1))
					{
						break;
					}
					whereStr.append(",");
				}
				whereStr.append(")");
				query = new String(whereStr);
			}
			else
			{
				query = "select table_name, owner from all_tables where owner NOT IN ('SYS', 'SYSTEM')";
			}
			rset = stmt.executeQuery(query);
			while(rset.next()) 
			{
				table = new TableObject();
				table.setTableName(rset.getString(1));
				table.setOwner(rset.getString(2));
				
				tables.add(table);
			}
			rset.close();
			stmt.close();
		}
		catch(SQLException e) 
		{
			if(log.isDebugEnabled())
				log.debug("Exception getting TableInfo :: " + e.toString());
			throw new AdminObjectException(e);
		}
		finally 
		{
			try 
			{
				if(rset != null)
				{ 
					rset.close();
				}
				if(stmt != null)
				{ 
					stmt.close();
				}
			}
			catch(SQLException ex)
			{
				if(log.isDebugEnabled())
					log.debug("Exception closing the statement");
			}
		}
		return tables;
	}
	
	/**
	 * Probes which URL form reaches the database. The SID form host:port:sid is tried first and a
	 * successful login returns false. If it throws, the service form //host:port/service is tried
	 * with the same credentials and returns true. If both fail, the second failure is wrapped in
	 * AdminObjectException. The probe connection is closed before returning.
	 */
	public boolean isServiceNameUsed(String sysUserName, String sysPwd, String[] connectionStr) throws AdminObjectException 
	{
		boolean isOk = false;
		Connection conn = null;
		Properties userInfo = new Properties();
		String serviceURL = null;
		String sidURL = null; 
		
		try 
		{

			DriverManager.registerDriver(new oracle.jdbc.OracleDriver());
			// Construct a jdbc SID connect string
			serviceURL = "jdbc:oracle:thin:@//"+ connectionStr[0] + ":" + connectionStr[1] + "/" + connectionStr[2];
			sidURL	= "jdbc:oracle:thin:@"+ connectionStr[0] + ":" + connectionStr[1] + ":" + connectionStr[2];
			
			// Add the user info
			
			userInfo.put("user",sysUserName);
			userInfo.put("password",sysPwd);
			if(sysUserName.equalsIgnoreCase("sys"))
			{ 
				userInfo.put("internal_logon","sysdba");
			}			
			conn = DriverManager.getConnection(sidURL, userInfo);
			// Reaching this point means the SID form worked, so the result stays false and the
			// service form is never tried.
			if(conn != null)
				isOk = false;
		}
		catch(SQLException e)
		{
			try 
			{
				// userInfo still holds the user, password and any sysdba setting from above, so
				// the retry uses identical credentials.
				conn = DriverManager.getConnection(serviceURL, userInfo);
				isOk = true;
			}
			catch(SQLException e2) 
			{
				throw new AdminObjectException(e2);
			}
		}
		finally 
		{
			try 
			{
				if(conn != null) 
				{
					conn.close();
				}
				if(userInfo != null)
				{ 
					userInfo = null;
				}
			}
			catch(SQLException ex)                              
			{
				if(log.isDebugEnabled())
					log.debug("Error closing statements StreamSetupCommandHandler");
			}			
		}
		return isOk;
	}
	
	/**
	 * Tries to log on to the destination with the given user, using the URL form chosen by the
	 * bean. A successful login returns true. A wrong password, unknown host or any other
	 * SQLException comes back as AdminObjectException rather than as false.
	 */
	public boolean isValidUser(String driver, String password, String[] connectionStr, StreamSetupBean streamSetupBean) throws AdminObjectException 
	{
		boolean isValid = false;
		String url = null;		
		Properties userInfo = new Properties();
		Connection conn = null;
		try 
		{
			Object internal_logon = null;
			DriverManager.registerDriver(new oracle.jdbc.OracleDriver());
			// Construct jdbc URL
			if(streamSetupBean.isServiceNameUsed())
				url = "jdbc:oracle:thin:@//"+ connectionStr[0] + ":" + connectionStr[1] + "/" + connectionStr[2];
			else
				url = "jdbc:oracle:thin:@"+ connectionStr[0] + ":" + connectionStr[1] + ":" + connectionStr[2];
			// Add the user info

			userInfo.put("user",driver);
			userInfo.put("password",password);
			if(driver.equalsIgnoreCase("sys"))
			{ 
				userInfo.put("internal_logon","sysdba");
			}			
			conn = DriverManager.getConnection(url, userInfo);
			if(conn != null)
				isValid = true;
			// The connection is closed right away because only the login itself is being tested;
			// the second close in finally then has no effect.
			conn.close();
		}
		catch (SQLException e) 
		{
			throw new AdminObjectException(e);
		}
		finally 
		{
			try 
			{
				if(conn != null) 
				{
					conn.close();
				}
				if(userInfo != null)
				{ 
					userInfo = null;
				}
			}
			catch(SQLException ex)                              
			{
				if(log.isDebugEnabled())
					log.debug("Error closing statements StreamSetupCommandHandler");
			}
			
		}
		return isValid;
	}

	/**
	 * Returns true when EMServletUtil reports that the page is not running in embedded console
	 * mode. Callers use this to decide whether destination coordinates come from the bean or from
	 * getTargetInfo.
	 */
	private boolean isGridControl(PageInfo pgInfo)
	{
		ServletContext ctx = pgInfo.getServletContext();
		boolean mode =	EMServletUtil.isEmbeddedDBConsoleMode(ctx);
		return !mode;

	}
	
	/**
	 * Returns the bean's included schemas minus those that already exist as users on the
	 * destination, leaving the schemas still to be exported and imported. Example: included [HR,
	 * SCOTT, APP] with HR present on the destination yields [SCOTT, APP]. It always uses the SID
	 * URL form. An SQLException is only logged, so the result may still hold schemas that do
	 * exist.
	 */
	public Vector getActualSchemasForExportImport(StreamSetupBean streamSetupBean, PageInfo pgInfo) 
	{
		Properties userInfo = new Properties();
		String query = "select username from all_users";
		Connection conn = null;
		PreparedStatement prep = null;
		ResultSet rset = null;
		String url = null;
		String[] connectionStr = new String[3];
		String destSYSUser = null;
		String destSYSPwd = null;
	
		// In console mode host, port and SID come straight from the bean; otherwise they are
		// looked up by target name in the repository.
		if(!isGridControl(pgInfo))
		{
			connectionStr[0] = streamSetupBean.getDestHost();
			connectionStr[1] = streamSetupBean.getDestPort();
			connectionStr[2] = streamSetupBean.getDestSid();
		}
		else
		{
			connectionStr = getTargetInfo(streamSetupBean.getTarDB(),pgInfo);
		}
		// When a new destination streams user is going to be created, it does not exist yet, so
		// the SYS credentials are used; otherwise the existing streams user logs on.
		if(streamSetupBean.getCreateDestStrmUser())
		{
			destSYSUser = streamSetupBean.getDestSYSUser();
			destSYSPwd = streamSetupBean.getDestSYSPwd();
		}
		else
		{
			destSYSUser = streamSetupBean.getDestStrmUser();
			destSYSPwd = streamSetupBean.getDestStrmPwd();
		}
		
		url = "jdbc:oracle:thin:@"+ connectionStr[0] + ":" + connectionStr[1] + ":" + connectionStr[2];
		userInfo.put("user",destSYSUser);
		userInfo.put("password",destSYSPwd);
		if(destSYSUser.equalsIgnoreCase("sys"))
		{ 
			userInfo.put("internal_logon","sysdba");
		}
// Now copy the schema object lists into temp vectors for processing
		Vector schemaObj = new Vector(streamSetupBean.getIncludedSchemas());
		try 
		{
			DriverManager.registerDriver(new oracle.jdbc.OracleDriver());			
			conn = DriverManager.getConnection(url, userInfo);
			prep = conn.prepareStatement(query);
			rset = prep.executeQuery();
			String tmpString = null;
			while(rset.next()) 
			{
				tmpString = rset.getString(1);

				// Matching is exact and case-sensitive against all_users.username, and remove
				// deletes only the first equal element.
				if(schemaObj.contains(tmpString))
					schemaObj.remove(tmpString);
			}
			if(rset != null) 
				rset.close();
			if(prep != null) 
				prep.close();
			if(conn != null)
				conn.close();
		}
		catch(SQLException e)
		{
			if(log.isDebugEnabled())
				log.debug("SQL Exception trying to check for existing schemas in Streams setup job area : " + e.toString());
		}
		finally                                                                                        
		{
			try 
			{
				if(rset != null) 
					rset.close();
				if(prep != null) 
					prep.close();
				if(conn != null)
					conn.close();
			}
			catch(SQLException e) 
			{}
		}		
		return schemaObj;
	}
	
	/**
	 * Returns the bean's included tables minus those that already exist on the destination.
	 * all_objects rows are turned into OWNER.TABLE strings, so included tables must be held in
	 * that same form to match; for example "HR.EMP" is dropped when HR owns a table EMP there.
	 * Errors are only logged, and the SID URL form is always used.
	 */
	public Vector getActualTablesForExportImport(StreamSetupBean streamSetupBean, PageInfo pgInfo)
	{
		Properties userInfo = new Properties();
		String query = "select owner ||'.'|| object_name from all_objects where object_type='TABLE'";		
		Connection conn = null;
		PreparedStatement prep = null;
		ResultSet rset = null;
		String url = null;
		String[] connectionStr = new String[3];
		String destSYSUser = null;
		String destSYSPwd = null;
		if(!isGridControl(pgInfo))
		{
			connectionStr[0] = streamSetupBean.getDestHost();
			connectionStr[1] = streamSetupBean.getDestPort();
			connectionStr[2] = streamSetupBean.getDestSid();
		}
		else
			connectionStr = getTargetInfo(streamSetupBean.getTarDB(),pgInfo);
	
		if(streamSetupBean.getCreateDestStrmUser())
		{
			destSYSUser = streamSetupBean.getDestSYSUser();
			destSYSPwd = streamSetupBean.getDestSYSPwd();
		}
		else
		{
			destSYSUser = streamSetupBean.getDestStrmUser();
			destSYSPwd = streamSetupBean.getDestStrmPwd();
		}
		url = "jdbc:oracle:thin:@"+ connectionStr[0] + ":" + connectionStr[1] + ":" + connectionStr[2];
		userInfo.put("user",destSYSUser);
		userInfo.put("password",destSYSPwd);
		if(destSYSUser.equalsIgnoreCase("sys"))
		{ 
			userInfo.put("internal_logon","sysdba");
		}
// Now copy the schema object lists into temp vectors for processing
		Vector tableObj = new Vector(streamSetupBean.getIncludedTables());
		try 
		{
			DriverManager.registerDriver(new oracle.jdbc.OracleDriver());			
			conn = DriverManager.getConnection(url, userInfo);
			prep = conn.prepareStatement(query);
			rset = prep.executeQuery();
			String tmpString = null;
			while(rset.next()) 
			{
				tmpString = rset.getString(1);
				// The comparison is exact text, so case and the dot separator must match the
				// OWNER.TABLE form built by the query.
				if(tableObj.contains(tmpString))
					tableObj.remove(tmpString);
			}
			if(rset != null) 
				rset.close();
			if(prep != null) 
				prep.close();
			if(conn != null)
				conn.close();
		}
		catch(SQLException e) 
		{
			if(log.isDebugEnabled())
				log.debug("SQL Exception trying to check for existing tables in Streams setup job area : " + e.toString());
		}
		finally                                                                                        
		{
			try 
			{
				if(rset != null) 
					rset.close();
				if(prep != null) 
					prep.close();
				if(conn != null)
					conn.close();
			}
			catch(SQLException e) 
			{}
		}
		return tableObj;
	}
	
	/**
	 * Checks that the capture queue on the source equals the propagation's source queue, and that
	 * the propagation's destination queue equals the apply queue on the destination. For example,
	 * capture on STRM.Q1 with propagation STRM.Q1 to STRM.Q2 and apply on STRM.Q2 returns true.
	 * When none of the three processes exist, it also returns true and sets oldUserNewQueue on the
	 * bean. Any partial set, such as only a capture, returns false.
	 */
	public boolean validateQueueRelationship(PageInfo pgInfo, EMConnection conn, StreamSetupBean streamSetupBean, String captureName, String propagationName, String applyName,
	boolean remote) throws AdminObjectException
	{
		boolean isValidQueue = false;
		Connection dConn = null;
		PreparedStatement PreparedStatement1 = null;
		PreparedStatement PreparedStatement2 = null;
		PreparedStatement PreparedStatement3 = null;
		ResultSet rset = null;
		String cnQueue = null;
		Properties prop = new Properties();
		String pnSource = null;
		String pnTarget = null;
		String apQueue = null;
		try 
		{
			PreparedStatement1 = conn.prepareStatement("select queue_owner, queue_name from dba_capture where capture_name=?");
			PreparedStatement1.setString(1,captureName);
			rset = PreparedStatement1.executeQuery();			
			while(rset.next()) 
			{
				// Owner and name are joined as owner.name so they can be compared directly with
				// the propagation's queue strings below.
				cnQueue = rset.getString(1)	+ "." + rset.getString(2);				
			}
			rset.close();
			PreparedStatement1.close();

			PreparedStatement2 = conn.prepareStatement("select source_queue_owner, source_queue_name, destination_queue_owner, destination_queue_name from dba_propagation where propagation_name=?");
			PreparedStatement2.setString(1,propagationName);
			rset = PreparedStatement2.executeQuery();
			while(rset.next()) 
			{
				pnSource = rset.getString(1)+ "." + rset.getString(2);
				pnTarget = rset.getString(3) + "." + rset.getString(4);
			}
			rset.close();
			PreparedStatement2.close();
			
			String[] connectionStr = new String[3];
			String destSYSUser = null;
			String destSYSPwd = null;
			// With remote false the bean supplies host, port and SID; with remote true they come
			// from the repository by target name.
			if(!remote)
			{
				connectionStr[0] = streamSetupBean.getDestHost();
				connectionStr[1] = streamSetupBean.getDestPort();
				connectionStr[2] = streamSetupBean.getDestSid();
			}
			else
			{
				connectionStr = getTargetInfo(streamSetupBean.getTarDB(),pgInfo);
			}
			if(streamSetupBean.getCreateDestStrmUser())
			{
				destSYSUser = streamSetupBean.getDestSYSUser();
				destSYSPwd = streamSetupBean.getDestSYSPwd();
			}
			else
			{
				destSYSUser = streamSetupBean.getDestStrmUser();
				destSYSPwd = streamSetupBean.getDestStrmPwd();
			}
			
			DriverManager.registerDriver(new oracle.jdbc.OracleDriver());
			String url = null;
			Object obj = null;
			// Unlike the export/import checks, this connection follows the bean's service-name
			// setting.
			if(streamSetupBean.isServiceNameUsed())
				url = "jdbc:oracle:thin:@//"+ connectionStr[0] + ":" + connectionStr[1] + "/" + connectionStr[2];
			else
			url = "jdbc:oracle:thin:@"+ connectionStr[0] + ":" + connectionStr[1] + ":" + connectionStr[2];
			prop.put("user",destSYSUser);
			prop.put("password",destSYSPwd);
			if(destSYSUser.equalsIgnoreCase("sys"))
			{ 
				prop.put("internal_logon","sysdba");
			}			
		
			// The apply process lives on the destination, so it is read through this separate
			// connection rather than through the source conn.
			dConn = DriverManager.getConnection(url, prop);

			PreparedStatement3 = dConn.prepareStatement("select queue_owner, queue_name from dba_apply where apply_name=?");
			PreparedStatement3.setString(1,applyName);
			rset = PreparedStatement3.executeQuery();
			while(rset.next()) 
			{
				apQueue = rset.getString(1)+ "." + rset.getString(2);				
			}
			rset.close();
			PreparedStatement3.close();
			dConn.close();

			// Every value in the chain must be present: capture queue equals propagation source,
			// and propagation target equals apply queue.
			if(cnQueue != null && pnSource != null)
			{
				if(cnQueue.equals(pnSource))
				{
					if(pnTarget != null && apQueue != null)
					{
						if(pnTarget.equals(apQueue))
						{
							isValidQueue = true;
						}
					}
				}
			}

			// All four lookups finding nothing means none of the named processes exist yet; the
			// bean flag then drives the old-user-new-queue SQL in submitAsJobs.
			if((cnQueue == null)&&(pnSource == null)&&(pnTarget == null)&&(apQueue == null))
			{
				isValidQueue = true;
				streamSetupBean.setOldUserNewQueue(true);
			}
		}

		catch(SQLException e) 
		{
			throw new AdminObjectException(e);
		}
		finally 
		{
			try 
			{
				if(rset != null) 
				{
					rset.close();
				}
				if(PreparedStatement1 != null) 
				{
					PreparedStatement1.close();
				}
				if(PreparedStatement2 != null) 
				{
					PreparedStatement2.close();
				}
				if(PreparedStatement3 != null)
				{ 
					PreparedStatement3.close();
				}
				if(dConn != null)
				{
					dConn.close();
				}
				if(cnQueue != null) 
				{
					cnQueue = null;
				}
				if(pnSource != null)
				{ 
					pnSource = null;
				}
				if(pnTarget != null)
				{ 
					pnTarget = null;
				}
				if(apQueue  != null) 
				{
					apQueue = null;
				}
				if(prop != null)
				{ 
					prop = null;
				}
			}					
			catch(SQLException ex)
			{
				if(log.isDebugEnabled())
					log.debug("Error closing statements StreamSetupCommandHandler");
			}
		}	
		return isValidQueue;
	}
	
	/**
	 * Returns every capture process on the source connection as three-element Vectors of
	 * [capture_name, queue_name, queue_owner]; failures become AdminObjectException.
	 */
	public Vector getAllCaptureProcs(EMConnection conn) throws AdminObjectException
	{
		Vector resultList = new Vector();		
		Statement stmt = null;
		ResultSet rset = null;
		String query = "select capture_name, queue_name, queue_owner from dba_capture";
		try 
		{
			stmt = conn.createStatement();
			rset = stmt.executeQuery(query);
			Vector v = null;
			while(rset.next()) 
			{						
				v = new Vector();
				v.addElement(rset.getString(1));
				v.addElement(rset.getString(2));
				v.addElement(rset.getString(3));
				resultList.add(v);
			}
			rset.close();
			stmt.close();
		}
		catch(SQLException e)
		{
			throw new AdminObjectException(e);
		}
		finally 
		{
			try 
			{
				if(rset != null)
				{ 
					rset.close();
				}
				if(stmt != null)
				{ 
					stmt.close();
				}
			}
			catch(SQLException ex)
			{
				if(log.isDebugEnabled())
					log.debug("Exception while closing JDBC statement");
			}
		}
		return resultList;
	}
	
	/**
	 * Returns every propagation as five-element Vectors in the order name, source queue name,
	 * source queue owner, destination queue name, destination queue owner; each queue name comes
	 * before its owner.
	 */
	public Vector getAllPropagateProcs(EMConnection conn) throws AdminObjectException
	{
		Vector resultList2 = new Vector();		
		Statement stmt = null;
		ResultSet rset = null;
		String query = "select propagation_name, source_queue_name, source_queue_owner, destination_queue_name, destination_queue_owner from dba_propagation";
		try 
		{
			stmt = conn.createStatement();
			rset = stmt.executeQuery(query);
			Vector v1 = null;
			while(rset.next()) 
			{						
				v1 = new Vector();
				v1.addElement(rset.getString(1));
				v1.addElement(rset.getString(2));
				v1.addElement(rset.getString(3));
				v1.addElement(rset.getString(4));
				v1.addElement(rset.getString(5));				
				resultList2.add(v1);
			}
			rset.close();
			stmt.close();
		}
		catch(SQLException e) 
		{
			throw new AdminObjectException(e);
		}
		finally 
		{
			try 
			{
				if(rset != null)
				{ 
					rset.close();
				}
				if(stmt != null)
				{ 
					stmt.close();
				}
			}
			catch(SQLException ex)
			{
				if(log.isDebugEnabled())
					log.debug("Exception while closing JDBC statement");
			}
		}
		return resultList2;
	}
	
	/**
	 * Lists every apply process on the destination as [apply_name, queue_name, queue_owner], using
	 * the service or SID URL form according to useServiceName. An SQLException is only logged, so
	 * the caller may get an empty or partial Vector.
	 */
	public Vector getAllApplyProcs(String sysUserName,String sysPwd, String[] connectionStr, boolean useServiceName) 
	{
		Vector resultList3 = new Vector();		
		
		Properties dProp = new Properties();
		try 
		{
			DriverManager.registerDriver(new oracle.jdbc.OracleDriver());		
			Object obj = null;			
			String url = null;			
			if(useServiceName)
			url = "jdbc:oracle:thin:@//" + connectionStr[0] + ":" +connectionStr[1]+"/"+connectionStr[2];
			else
			url = "jdbc:oracle:thin:@"+connectionStr[0]+":"+connectionStr[1]+":"+connectionStr[2];
			dProp.put("user",sysUserName);
			dProp.put("password",sysPwd);
			if(sysUserName.equalsIgnoreCase("sys"))
			{ 
				dProp.put("internal_logon","sysdba");
			}
			Connection dConn = DriverManager.getConnection(url, dProp); 
			Statement dstmt = dConn.createStatement();
			ResultSet drset = dstmt.executeQuery("select apply_name, queue_name, queue_owner from dba_apply");			
			while(drset.next()) 
			{
				Vector v3 = new Vector();
				v3.addElement(drset.getString(1));
				v3.addElement(drset.getString(2));
				v3.addElement(drset.getString(3));				
				resultList3.addElement(v3);
			}
			if(drset != null)
			{ 
				drset.close();
			}
			if(dstmt != null)
			{
				dstmt.close();
			}
			if(dConn != null)
			{
				dConn.close();
			}
			
		}
		catch (SQLException e) 
		{
			if(log.isDebugEnabled())
				log.debug("Error determining sys user on the destination database : " + e.toString());
		}
		return resultList3;
	}
	
	/**
	 * Returns the destination's global name, read through a new connection built from the
	 * descriptor's host, port and service name. getServiceName supplies the last URL part in both
	 * the service and the SID form. It returns null when no row comes back, and SQLExceptions
	 * reach the caller unchanged.
	 */
	public String getDestGlobalName(DBDescriptor db, String sysUserId, String sysPwd, boolean useService) throws SQLException 
	{		
		String globalName = null;
		Connection conn = null;
		Statement stmt = null;
		ResultSet rset = null;		
		try 
		{
			Object obj = null;
			String url = null;
			
			if(useService)
				url = "jdbc:oracle:thin:@//" + db.getHostName() + ":" + db.getPort() + "/" + db.getServiceName(); 
			else
				url = "jdbc:oracle:thin:@" + db.getHostName() + ":" + db.getPort() + ":" + db.getServiceName();
			DriverManager.registerDriver(new oracle.jdbc.OracleDriver());
			Properties prop = new Properties();
			prop.put("user",sysUserId);
			prop.put("password",sysPwd);
			if(sysUserId.equalsIgnoreCase("SYS"))
			{ 
				prop.put("internal_logon","sysdba");
			}			
			conn = DriverManager.getConnection(url, prop);
			stmt = conn.createStatement();
			String query = "select global_name from global_name";
			rset = stmt.executeQuery(query);
			while(rset.next()) 
			{
				globalName = rset.getString(1);
			}
			
			rset.close();
			stmt.close();
			conn.close();
		} 		
		catch(SQLException e) 
		{
			throw e;
		}
		finally 
		{
			try 
			{		
				if(rset != null)
				{ 
					rset.close();
				}
				if(stmt != null)
				{ 
					stmt.close();
				}
				if(conn != null)
				{ 
					conn.close();
				}
			} 
			catch(SQLException ex)
			{
				if(log.isDebugEnabled())
					log.debug("Exception while closing JDBC connection");
			} 
		}
		return globalName;		
	}
	
	/**
	 * Reads the global name of the database behind the caller's connection and returns the last
	 * row seen, or null if there is none; SQLExceptions are logged and rethrown.
	 */
	public String getDBName(EMConnection conn) throws SQLException 
	{
		String globalName = null;
		Statement stmt = null;
		ResultSet rset = null;
		try 
		{
			
			stmt = conn.createStatement();
			String query = "select global_name from global_name";
			rset = stmt.executeQuery(query);
			while(rset.next()) 
			{
				globalName = rset.getString(1);
			}
			rset.close();
			stmt.close();
		} 
		catch(SQLException e) 
		{
			if(log.isDebugEnabled())
				log.debug("SQLException while getting global name");
			throw e;
		}
		finally 
		{
			try
			{
				if(rset != null)
				{ 
					rset.close();
				}
				if(stmt != null)
				{ 
					stmt.close();
				}
			}
			catch(SQLException e) 
			{
				if(log.isDebugEnabled())
					log.debug("Exception closing JDBC statement");
			}
		}
		return globalName;
	}
	
	public void populateTargetDB(PageInfo pageInfo, Vector vecTargetDB, String sourceDBName) 
	{
		OracleConnection conn = null;
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		Statement stmt = null;
		ResultSet rset = null;
		
		ServletContext ctx = pageInfo.getServletContext();
  		HttpServletRequest req = pageInfo.getServletRequest();
  		
  		// The ConnectionService Class object is loaded once and cached in a static field;
  		// loadClass turns a missing class into NoClassDefFoundError.
  		ConnectionService connService = (ConnectionService) ServiceUtil.getService(ctx, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
		
		try 
		{
			conn = connService.getConnection(req);
			
			stmt = conn.createStatement();
			String query2 = "select tar.target_name, tarprop.property_name propname, tarprop.property_value propvalue "
        	+ "from mgmt_targets tar, "  
        	+ "mgmt_target_properties tarprop "
        	+ "where tarprop.property_name IN ('DBVersion') and  "
        	+ "(target_type='oracle_database' OR target_type='rac_database') and "
        	+ "tar.TARGET_GUID=tarprop.TARGET_GUID";
        	
         	preparedStatement = conn.prepareStatement(query2); 
			resultSet = preparedStatement.executeQuery();
			
			while(resultSet.next()) 
			{
				boolean validDB = false;
				
				String tname = resultSet.getString(1);
				String prop = resultSet.getString(2);
				String value = resultSet.getString(3);
				
				// The source database is compared case-insensitively and is never offered as its
				// own destination.
				if(tname.equalsIgnoreCase(sourceDBName))
				{
					validDB = false;
				}
				else
				{
					if(value != null) 
					{
						StringTokenizer st = new StringTokenizer(value, ".");
						// After a major token of 9 or 10, the very next token is read as the minor
						// version; the loop then goes on over the remaining tokens.
						while(st.hasMoreTokens()) 
						{
							String majVersion = st.nextToken();
							if (majVersion.equals("9") || majVersion.equals("10")) 
							{
								String minVersion = st.nextToken();
								
								// we are only interested in 9i 9.2 and 10g 10.1 and 10.2 databases
								if(minVersion.equals("2") && majVersion.equals("9")) 
								{
									validDB = true;
								} 
								else if(minVersion.equals("1") && majVersion.equals("10")) 
								{
									validDB = true;
								}
								else if(minVersion.equals("2") && majVersion.equals("10")) 
								{
									validDB = true;
								} 
								else 
								{
									validDB = false;
								}
							}
						}
					}
					else
					{
						validDB = false;
					}
				}
				if(validDB)
				{
					vecTargetDB.add(tname);
				}
			}
			JDBCUtil.close(stmt, resultSet);
           	JDBCUtil.close(preparedStatement, rset);  
         } 
		catch (SQLException sqle)     
        {
        	if(log.isDebugEnabled())
	       		log.debug("##### Error getting targetDatabases ");
        } 
		finally
		{
			JDBCUtil.close(conn, stmt, resultSet);
           	JDBCUtil.close(preparedStatement, rset);  		
		} 
	}

	/**
	 * Returns null, so this handler supplies no delete statement.
	 */
	protected java.lang.String getDeleteSQL(AdminObjectContext context)  throws DBObjectCommandException {
		return null;
	}
	
	/**
	 * Returns log_mode from v$database, or null if no row comes back. Errors from the query or
	 * from closing are passed to the caller unchanged.
	 */
	public String getDBLogMode(EMConnection conn) throws SQLException 
	{
		if(log.isDebugEnabled())
			log.debug("StreamSetupCommandHandler : getDBLogMode -> IN");
		
		String dbLogMode = null;
		Statement stmt = null;
		ResultSet rset = null;
		
		try 
		{
			try 
			{
				stmt = conn.createStatement();
				String query = "select log_mode from v$database";
				rset = stmt.executeQuery(query);
				while(rset.next()) 
				{
					dbLogMode = rset.getString(1);
				}
				rset.close();
				stmt.close();
			}
			catch(SQLException e) 
			{
				throw e;
			}
		}
		finally 
		{
			try 
			{		
				if(rset != null)
				{ 
					rset.close();
				}
				if(stmt != null)
				{ 
					stmt.close();
				}
			}
			catch(SQLException e) 
			{
				// An exception thrown here in finally replaces any exception already on its way
				// out of the try, following Java's finally rules.
				throw e;
			} 
		}
		
		return dbLogMode;
	}
	
	/**
	 * Returns true when dba_streams_administrator lists the user with local_privileges YES and a
	 * non-empty username. The user is matched exactly as bound, so case matters. An SQLException
	 * is logged and yields false.
	 */
	public boolean isLocalStrmAdmin(EMConnection conn,String user) 
	{
		boolean match = false;
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		String tmpStr = null;
		try 
		{
			try 
			{
				preparedStatement = conn.prepareStatement("select username from dba_streams_administrator where local_privileges='YES' and username=?");
				preparedStatement.setString(1,user);
				resultSet = preparedStatement.executeQuery();
				while(resultSet.next()) 
				{
					tmpStr = resultSet.getString(1);
					if((tmpStr!= null) && (!tmpStr.equals("")))
						match = true;
					else
						match = false;
				}
				resultSet.close();
				preparedStatement.close();
			}
			catch(SQLException e) 
			{
				if(log.isDebugEnabled())
					log.debug("SQLException while checking for local streams admin " + e.toString());
			}
		}
		finally 
		{
			try
			{
				if(resultSet != null)
				{ 
					resultSet.close();
				}
				if(preparedStatement != null)
				{ 
					preparedStatement.close();
				}
			}
			catch(SQLException e) 
			{}
		}
		return match;
	}
	
	/**
	 * Looks up the OracleHome and SID properties of the target named srcDB in the repository, with
	 * the target type taken from the request's "type" parameter. It returns a two-element array
	 * [oracleHome, sid]; an entry is null when that property is missing, and both stay null if the
	 * query fails, since errors are only logged.
	 */
	public String[] getSrcDBInfo(String srcDB, PageInfo pgInfo) 
	{
		
		String targetType = pgInfo.getServletRequest().getParameter("type");
		PreparedStatement preparedStatement = null;
 		ResultSet resultSet = null;
 		ServletContext ctx = pgInfo.getServletContext();
  		HttpServletRequest req = pgInfo.getServletRequest();
  		
  		ConnectionService connService = (ConnectionService) ServiceUtil.getService(ctx, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());

		
		String oracleHome = null;
 		String sid = null;
 		String[] prop = new String[2];
		try 
		{
			OracleConnection dbconn = connService.getConnection(req);
			String query = "select property_name \"propname\", property_value \"propvalue\""
			+" from mgmt_target_properties"
			+" where property_name IN ('OracleHome', 'SID')"
			+" and target_guid IN ("
			+"select RAWTOHEX(target_guid)"
			+" from mgmt_targets"
			+" where target_type=?"
			+" and target_name=?"
			+")";
			preparedStatement = dbconn.prepareStatement(query);
			preparedStatement.setString(1, targetType);
			// The name is lowercased before binding, so the match is made against the lowercase
			// form of the target name.
			preparedStatement.setString(2, srcDB.toLowerCase());
			resultSet = preparedStatement.executeQuery();
			while (resultSet.next()) 
			{
				String propName = resultSet.getString(1);
				if (propName.equals("SID")) 
				{
					sid = resultSet.getString(2);
				} 
				else if (propName.equals("OracleHome")) 
				{
					oracleHome = resultSet.getString(2);
				}
			}
			if (resultSet != null)
				resultSet.close();
			if (preparedStatement != null)
				preparedStatement.close();
			prop[0] = oracleHome;
			prop[1] = sid;
		} 
		catch (SQLException e) 
		{
			if (log.isDebugEnabled())
			 	log.debug("##### Error getting targetInformation " + e.toString());
		}
		finally 
		{
			try 
			{
				if (resultSet != null)
				{
					resultSet.close();
				}
				if (preparedStatement != null)
				{
					preparedStatement.close();
				}
			} 
			catch (SQLException e) 
			{
			}
		}
		
		return prop;
	}
	
	/**
	 * Returns [MachineName, Port, SID] for the named target from the repository. This is the same
	 * host, port and SID layout that the connection-building methods expect in connectionStr.
	 * Missing properties or a logged SQLException leave null entries; for example, a target with
	 * only Port stored gives [null, "1521", null].
	 */
	public String[] getTargetInfo(String targetName, PageInfo pageInfo) 
	{
		String machineName = null;
		String portNum = null;
		String sidName = null;
		String targetType = pageInfo.getServletRequest().getParameter("type");
		PreparedStatement preparedStatement = null;
 		ResultSet resultSet = null;
 		
 		ServletContext ctx = pageInfo.getServletContext();
  		HttpServletRequest req = pageInfo.getServletRequest();
  		
  		ConnectionService connService = (ConnectionService) ServiceUtil.getService(ctx, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
		
		String[] prop = new String[3];
		try 
		{
			OracleConnection dbconn = connService.getConnection(req);
			String query = "select property_name \"propname\", property_value \"propvalue\""
			+" from mgmt_target_properties"
			+" where property_name IN ('SID','MachineName','Port')"
			+" and target_guid IN ("
			+"select RAWTOHEX(target_guid)"
			+" from mgmt_targets"
			+" where target_type=?"
			+" and target_name=?"
			+")";
			preparedStatement = dbconn.prepareStatement(query);
			preparedStatement.setString(1, targetType);
			preparedStatement.setString(2, targetName.toLowerCase());
			resultSet = preparedStatement.executeQuery();
			while (resultSet.next()) 
			{
				String propName = resultSet.getString(1);
				if (propName.equals("SID")) 
				{
					sidName = resultSet.getString(2);
				} 
				else if (propName.equals("MachineName")) 
				{
					machineName = resultSet.getString(2);
				} 
				else if (propName.equals("Port")) 
				{
					portNum = resultSet.getString(2);
				}
			}
			if (resultSet != null)
				resultSet.close();
			if (preparedStatement != null)
				preparedStatement.close();
			prop[0] = machineName;
			prop[1] = portNum;
			prop[2] = sidName;
		} 
		catch (SQLException e) 
		{
			if (log.isDebugEnabled())
			 	log.debug("##### Error getting targetInformation " + e.toString());
		}
		finally 
		{
			try 
			{
				if (resultSet != null)
				{
					resultSet.close();
				}
				if (preparedStatement != null)
				{
					preparedStatement.close();
				}
			} 
			catch (SQLException ex) 
			{
			}
		}
		// The three values are logged joined with no separators.
		if(log.isDebugEnabled())
			log.debug("#### : " + prop[0] + prop[1] + prop[2]);
		return prop;
	}
	
	/**
	 * Lists apply processes on the destination using the SID URL form only. Each row keeps just
	 * apply_name and queue_name, although the query also selects queue_owner. Errors are only
	 * logged.
	 */
	public Vector getApplyProcs(String sysUserName, String sysPwd, String[] connectionStr)
	{
		Vector resultList3 = new Vector();		
		
		Properties dProp = new Properties();
		try 
		{
			DriverManager.registerDriver(new oracle.jdbc.OracleDriver());					
			String url = "jdbc:oracle:thin:@"+connectionStr[0]+":"+connectionStr[1]+":"+connectionStr[2];			
			dProp.put("user",sysUserName);
			dProp.put("password",sysPwd);
			if(sysUserName.equalsIgnoreCase("sys"))
			{ 
				dProp.put("internal_logon","sysdba");
			}
			Connection dConn = DriverManager.getConnection(url, dProp); 
			Statement dstmt = dConn.createStatement();
			ResultSet drset = dstmt.executeQuery("select apply_name, queue_name, queue_owner from dba_apply");			
			while(drset.next()) 
			{
				Vector v3 = new Vector();
				v3.addElement(drset.getString(1));
				v3.addElement(drset.getString(2));
				resultList3.addElement(v3);
			}
			drset.close();
			dstmt.close();
			dConn.close();
		}
		catch (SQLException e) 
		{
			if(log.isDebugEnabled())
				log.debug("Error determining sys user on the destination database : " + e.toString());
		}		
		return resultList3;
	}
	
	/**
	 * Returns true when dba_sys_privs on the destination shows CREATE USER granted directly to
	 * sysUserName. A privilege held only through a role is listed under the role name, so it does
	 * not count here. Connection and query errors are only logged and yield false.
	 */
	public boolean isPrivUserOnDest(String sysUserName, String sysPwd, String[] connectionStr)
	{		
		boolean match = false;	
		Properties dProp = new Properties();
		Connection dConn = null;
		PreparedStatement preparedStatement = null;
		ResultSet drset = null;
		try 
		{
			DriverManager.registerDriver(new oracle.jdbc.OracleDriver());		
			String url = null;
					
			url = "jdbc:oracle:thin:@"+connectionStr[0]+":"+connectionStr[1]+":"+connectionStr[2];
			dProp.put("user",sysUserName);
			dProp.put("password",sysPwd);
			if(sysUserName.equalsIgnoreCase("sys"))
			{ 
				dProp.put("internal_logon","sysdba");
			}
			dConn = DriverManager.getConnection(url, dProp); 
			
			preparedStatement = dConn.prepareStatement("select grantee from dba_sys_privs where privilege='CREATE USER' AND grantee=? ");
			preparedStatement.setString(1,sysUserName);
			drset = preparedStatement.executeQuery();
			while(drset.next()) 
			{
				String grantee = drset.getString(1);
				// The grantee must equal the given name exactly, so a user name passed in
				// lowercase will not match an uppercase dictionary entry.
				if((grantee != null) && (grantee.equals(sysUserName)))
				{ 
					match = true;
				}
			}
			drset.close();
			preparedStatement.close();
			dConn.close();
		}
		catch (SQLException e) 
		{
			if(log.isDebugEnabled())
				log.debug("Error determining sys user on the destination database : " + e.toString());
		}
		finally 
		{
			try 
			{	
				if(drset != null)
				{
					drset.close();
				}
				if(preparedStatement != null)
				{ 
					preparedStatement.close();
				}
				if(dConn != null)
				{ 
					dConn.close();
				}
			}
			catch(SQLException ex)
			{}
		}
		return match;	
	}
	
	/**
	 * Same CREATE USER check as isPrivUserOnDest, but run on the caller's source connection for
	 * the given user; any error is logged and yields false.
	 */
	public boolean isPrivUser(EMConnection dbObj,String user)
	{				
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		boolean match = false;
		try 
		{
			preparedStatement = dbObj.prepareStatement("select grantee from dba_sys_privs where privilege='CREATE USER' AND grantee=? ");
			preparedStatement.setString(1,user);
			resultSet = preparedStatement.executeQuery();
			while(resultSet.next()) 
			{
				String grantee = resultSet.getString(1);
				if((grantee != null) && (grantee.equals(user)))
				{
					match = true;
				}
			}
			resultSet.close();
			preparedStatement.close();
		}
		catch(SQLException e) 
		{
			if(log.isDebugEnabled())
				log.debug("Exception  in StreamSetupCommandHandler::isPrivUser => " + e.toString());
		}
		finally 
		{
			try 
			{
				if(resultSet != null)
				{
					resultSet.close();
				}
				if(preparedStatement != null)
				{
					preparedStatement.close();
				}
			}
			catch(SQLException ex) 
			{
				
			}
		}
		if(log.isDebugEnabled())
			log.debug("StreamSetupCommandHandler : isPrivUser => OUT");
		return match;
	}
	
	/**
	 * Creates the streams user on the source connection with the given password. A failure is
	 * recorded under the key "ERROR" in the caller's table instead of being thrown, so a later
	 * failure overwrites the message of an earlier one.
	 */
	public void createStrmUser(EMConnection dbObj, java.util.Hashtable errors, String strmUser, String strmPwd) 
	{
		if(log.isDebugEnabled())
			log.debug("StreamSetupCommandHandler : createStrmUser => IN");
		
		PreparedStatement preparedStatement = null;
		try 
		{
			// DDL takes no bind variables, so the name and password are written into the statement
			preparedStatement = dbObj.prepareStatement("create user " + StreamsRemoteHelper.prepForSQL(strmUser,true)
				+ " identified by " + StreamsRemoteHelper.prepForSQL(strmPwd,true));
			preparedStatement.executeUpdate();
		}
		catch(SQLException e) 
		{
			errors.put("ERROR", e.getMessage());
		}
		if(log.isDebugEnabled())
			log.debug("StreamSetupCommandHandler : createStrmUser => OUT");
	}

	/**
	 * Builds the 64 parameters of the setup job and schedules it against the source target. The
	 * slots are grouped as follows: 0-3 user creation, 4-26 source rule SQL and flags, 27-40
	 * destination rule SQL and flags, 41-46 startup, export/import and host login, 47-56 database
	 * credentials, 57-58 home and SID, and 59-63 connect descriptor, target and script. It returns
	 * [jobID, execID, jobName]. If the bean has none of the global, schema or table rule flags
	 * set, slots 4-40 stay null.
	 */
	public String[] submitAsJobs(StreamSetupBean streamSetupBean, PageInfo pageInfo, ScheduleBean schBean) throws Exception 
	{
		OracleConnection dbconn = null;
		Schedule schedule = null;
		// The millisecond suffix keeps job names distinct across submissions made at different
		// times.
		String jobName = "Stream Setup Job_" + System.currentTimeMillis();
		if(sqlGen == null)
		{
			sqlGen = StreamSetupSQLGenerator.getInstance();
		}
		Target[] tgt = new Target[1];
		tgt[0] = new Target(streamSetupBean.getSourceName(), pageInfo.getServletRequest().getParameter("type"));
		String sqlString = "select sysdate from dual;";
		Parameter[] parameters = new Parameter[64];
		// The first true case wins: a new source user gets the create-user SQL; otherwise a reused
		// user with a new queue gets the old-user SQL; otherwise sqlString is used. Slot 1 mirrors
		// this, and is "true" in the first two cases.
		parameters[0] = (streamSetupBean.getCreateSrcStrmUser() == true) ? new Parameter("create_user_src_sql",
				sqlGen.getCreateSrcUserSQL(pageInfo, streamSetupBean)) : streamSetupBean.getOldUserNewQueue() == true ? new Parameter("create_user_src_sql", 
				sqlGen.getSrcOldUserNewQueueSQL(pageInfo, streamSetupBean)) : new Parameter("create_user_src_sql", sqlString);
		parameters[1] = (streamSetupBean.getCreateSrcStrmUser() == true) ? new Parameter("create_src_strm_user",
				"true") : streamSetupBean.getOldUserNewQueue() == true ? new Parameter("create_src_strm_user", 
				"true") : new Parameter("create_src_strm_user", "false");
		// The destination user slots 2 and 3 follow the same precedence as the source slots 0 and
		// 1, using the destination create flag.
		parameters[2] = (streamSetupBean.getCreateDestStrmUser() == true) ? new Parameter("create_user_dest_sql",
				sqlGen.getCreateDestUserSQL(pageInfo, streamSetupBean)) : streamSetupBean.getOldUserNewQueue() == true ? new Parameter("create_user_dest_sql", 
				sqlGen.getDestOldUserNewQueueSQL(pageInfo, streamSetupBean)) : new Parameter("create_user_dest_sql",sqlString);
		parameters[3] = (streamSetupBean.getCreateDestStrmUser() == true) ? new Parameter("create_dest_strm_user",
				"true") : streamSetupBean.getOldUserNewQueue() == true ? new Parameter("create_dest_strm_user", 
				"true") : new Parameter("create_dest_strm_user", "false");
		// Regular setup
		if(streamSetupBean.isGlobalRule()) 
		{
			parameters[4] = new Parameter("config_global_src",sqlGen.getSrcGlobalSQL(pageInfo, streamSetupBean));
			parameters[5] = new Parameter("config_schema1_src",sqlGen.getSrcGlobalRuleExcludeSchemaSQL(pageInfo,streamSetupBean, 0));
			parameters[6] = new Parameter("config_schema2_src",sqlString);
			parameters[7] = new Parameter("config_schema3_src",sqlString);
			// Lists are passed to the generator in batches with start offsets 0, 5 and 10. With 12
			// excluded schemas, slots 5, 6 and 7 all get generated SQL; with 3, only slot 5 does,
			// and slots 6 and 7 keep sqlString.
			int size = streamSetupBean.getExcludedSchemas().size();
			if(size > 5) 
			{
				parameters[6] = new Parameter("config_schema2_src",sqlGen.getSrcGlobalRuleExcludeSchemaSQL(pageInfo,streamSetupBean, 5));
			} 
			if(size > 10) 
			{
				parameters[7] = new Parameter("config_schema3_src",sqlGen.getSrcGlobalRuleExcludeSchemaSQL(pageInfo,streamSetupBean, 10));
			}
			parameters[8] = new Parameter("config_table1_src",sqlGen.getSrcSchemaRuleExcludeTableSQL(pageInfo,streamSetupBean));
			parameters[9] = new Parameter("config_table2_src",sqlGen.getSrcSchemaRuleExcludeTablePropSQL(pageInfo,streamSetupBean));
			parameters[10] = new Parameter("config_table3_src",sqlString);
			// schema level properties
			parameters[11] = new Parameter("config_schemaprop1",sqlGen.getSrcGlobalRuleExcludeSchemaPropSQL(pageInfo,streamSetupBean, 0));
			parameters[12] = new Parameter("config_schemaprop2",sqlString);
			parameters[13] = new Parameter("config_schemaprop3",sqlString);
			// This is the same list size as above; it is read again for the schema-property
			// batches in slots 11-13.
			size = streamSetupBean.getExcludedSchemas().size();
			if(size > 5) 
			{
				parameters[12] = new Parameter("config_schemaprop2",sqlGen.getSrcGlobalRuleExcludeSchemaPropSQL(pageInfo,streamSetupBean, 5));
			} 
			if(size > 10) 
			{
				parameters[13] = new Parameter("config_schemaprop3",sqlGen.getSrcGlobalRuleExcludeSchemaPropSQL(pageInfo,streamSetupBean, 10));
			}
		    // end - schema level properties
			parameters[14] = new Parameter("src_global_rule","true");
			parameters[15] = new Parameter("src_schema_rule1","true");
			parameters[16] = new Parameter("src_schema_rule2","false");
			parameters[17] = new Parameter("src_schema_rule3","false");
			parameters[18] = new Parameter("src_table_rule1","true");
			parameters[19] = new Parameter("src_table_rule2","true");
			parameters[20] = new Parameter("src_table_rule3","false");
			parameters[21] = new Parameter("src_schema_prop_rule1","false");
			parameters[22] = new Parameter("src_schema_prop_rule2","false");
			parameters[23] = new Parameter("src_schema_prop_rule3","false");
			parameters[24] = new Parameter("src_table_prop_rule1","false");
			parameters[25] = new Parameter("src_table_prop_rule2","false");
			parameters[26] = new Parameter("src_table_prop_rule3","false");
		} 
		else if(streamSetupBean.isSchemaRule()) 
		{
			parameters[4] = new Parameter("config_global_src",sqlString);
			parameters[5] = new Parameter("config_schema1_src",sqlGen.getSrcSchemaSQL(pageInfo, streamSetupBean, 0));
			parameters[6] = new Parameter("config_schema2_src",sqlString);
			parameters[7] = new Parameter("config_schema3_src",sqlString);
			// In schema mode the batches count included schemas rather than excluded ones.
			int size = streamSetupBean.getIncludedSchemas().size();
			if(size > 5) 
			{
				parameters[6] = new Parameter("config_schema2_src",sqlGen.getSrcSchemaSQL(pageInfo, streamSetupBean, 5));
			} 
			if(size > 10) 
			{
				parameters[7] = new Parameter("config_schema3_src",sqlGen.getSrcSchemaSQL(pageInfo, streamSetupBean, 10));
			}

			parameters[8] = new Parameter("config_table1_src",sqlGen.getSrcSchemaRuleExcludeTableSQL(pageInfo,streamSetupBean));
			parameters[9] = new Parameter("config_table2_src",sqlGen.getSrcSchemaRuleExcludeTablePropSQL(pageInfo,streamSetupBean));
			parameters[10] = new Parameter("config_table3_src",sqlString);
			// schema level properties
			parameters[11] = new Parameter("config_schemaprop1",sqlGen.getSrcSchemaPropSQL(pageInfo,streamSetupBean, 0));
			parameters[12] = new Parameter("config_schemaprop2",sqlString);
			parameters[13] = new Parameter("config_schemaprop3",sqlString);
			size = streamSetupBean.getIncludedSchemas().size();
			if(size > 5) 
			{
				parameters[12] = new Parameter("config_schemaprop2",sqlGen.getSrcSchemaPropSQL(pageInfo,streamSetupBean, 5));
			} 
			if(size > 10) 
			{
				parameters[13] = new Parameter("config_schemaprop3",sqlGen.getSrcSchemaPropSQL(pageInfo,streamSetupBean, 10));
			}
		    // end - schema level properties
			parameters[14] = new Parameter("src_global_rule","false");
			parameters[15] = new Parameter("src_schema_rule1","true");
			parameters[16] = new Parameter("src_schema_rule2","false");
			parameters[17] = new Parameter("src_schema_rule3","false");
			parameters[18] = new Parameter("src_table_rule1","true");
			parameters[19] = new Parameter("src_table_rule2","true");
			parameters[20] = new Parameter("src_table_rule3","false");
			parameters[21] = new Parameter("src_schema_prop_rule1","true");
			parameters[22] = new Parameter("src_schema_prop_rule2","false");
			parameters[23] = new Parameter("src_schema_prop_rule3","false");
			parameters[24] = new Parameter("src_table_prop_rule1","false");
			parameters[25] = new Parameter("src_table_prop_rule2","false");
			parameters[26] = new Parameter("src_table_prop_rule3","false");
		} 
		// Subset setup
		else if(streamSetupBean.isTableRule()) 
		{
			parameters[4] = new Parameter("config_global_src",sqlString);
			// In table mode the schema slots 5-7 are batched over the included tables, and the
			// table slots 8-10 over the included subset.
			parameters[5] = new Parameter("config_schema1_src",sqlGen.getSrcTableSQL(pageInfo,streamSetupBean, 0));
			parameters[6] = new Parameter("config_schema2_src",sqlString);
			parameters[7] = new Parameter("config_schema3_src",sqlString);
			int size = streamSetupBean.getIncludedTables().size();
			if(size > 5) 
			{
				parameters[6] = new Parameter("config_schema2_src",sqlGen.getSrcTableSQL(pageInfo,streamSetupBean, 5));
			} 
			if(size > 10) 
			{
				parameters[7] = new Parameter("config_schema3_src",sqlGen.getSrcTableSQL(pageInfo,streamSetupBean, 10));
			}
			parameters[8] = new Parameter("config_table1_src",sqlGen.getSrcSubsetSQL(pageInfo,streamSetupBean, 0));
			parameters[9] = new Parameter("config_table2_src",sqlString);
			parameters[10] = new Parameter("config_table3_src",sqlString);
			size = streamSetupBean.getIncludedSubset().size();
			if(size > 5) 
			{
				parameters[9] = new Parameter("config_table2_src",sqlGen.getSrcSubsetSQL(pageInfo,streamSetupBean, 5));
			} 
			if(size > 10) 
			{
				parameters[10] = new Parameter("config_table3_src",sqlGen.getSrcSubsetSQL(pageInfo,streamSetupBean, 10));
			}
			// schema level properties
			parameters[11] = new Parameter("config_schemaprop1",sqlGen.getSrcTablePropSQL(pageInfo,streamSetupBean, 0));
			parameters[12] = new Parameter("config_schemaprop2",sqlString);
			size = streamSetupBean.getIncludedTables().size();
			if(size > 5) 
			{
				parameters[12] = new Parameter("config_schemaprop2",sqlGen.getSrcTablePropSQL(pageInfo,streamSetupBean, 5));
			} 
			// table level properties
			parameters[13] = new Parameter("config_schemaprop3",sqlGen.getSrcSubsetPropSQL(pageInfo,streamSetupBean, 0));
		    // end - schema level properties
			parameters[14] = new Parameter("src_global_rule","false");
			parameters[15] = new Parameter("src_schema_rule1","true");
			parameters[16] = new Parameter("src_schema_rule2","true");
			parameters[17] = new Parameter("src_schema_rule3","true");
			parameters[18] = new Parameter("src_table_rule1","true");
			parameters[19] = new Parameter("src_table_rule2","true");
			parameters[20] = new Parameter("src_table_rule3","true");
			parameters[21] = new Parameter("src_schema_prop_rule1","true");
			parameters[22] = new Parameter("src_schema_prop_rule2","true");
			parameters[23] = new Parameter("src_schema_prop_rule3","true");
			parameters[24] = new Parameter("src_table_prop_rule1","false");
			parameters[25] = new Parameter("src_table_prop_rule2","false");
			parameters[26] = new Parameter("src_table_prop_rule3","false");
		}
		// The destination side is chosen by its own chain with the same precedence, global before
		// schema before table.
		if(streamSetupBean.isGlobalRule()) 
		{
			parameters[27] = new Parameter("config_global_dest",sqlGen.getDestGlobalSQL(pageInfo,streamSetupBean));
			parameters[28] = new Parameter("config_schema1_dest",sqlGen.getDestGlobalRuleExcludeSchemaSQL(pageInfo,streamSetupBean, 0));
			parameters[29] = new Parameter("config_schema2_dest",sqlString);
			parameters[30] = new Parameter("config_schema3_dest",sqlString);
			int size = streamSetupBean.getExcludedSchemas().size();
			if(size > 5) 
			{
				parameters[29] = new Parameter("config_schema2_dest",sqlGen.getDestGlobalRuleExcludeSchemaSQL(pageInfo,streamSetupBean, 5));
			}
			if(size > 10) 
			{
				parameters[30] = new Parameter("config_schema3_dest",sqlGen.getDestGlobalRuleExcludeSchemaSQL(pageInfo,streamSetupBean, 10));
			}
			parameters[31] = new Parameter("config_table1_dest",sqlGen.getDestGlobalRuleExcludeTableSQL(pageInfo,streamSetupBean, 0));
			parameters[32] = new Parameter("config_table2_dest",sqlString);
			parameters[33] = new Parameter("config_table3_dest",sqlString);
			// The destination table batches count excluded tables in global and schema mode, and
			// the included subset in table mode.
			size = streamSetupBean.getExcludedTables().size();
			if(size > 5) 
			{
				parameters[32] = new Parameter("config_table2_dest",sqlGen.getDestGlobalRuleExcludeTableSQL(pageInfo,streamSetupBean, 5));
			}
			if(size > 10) 
			{
				parameters[33] = new Parameter("config_table3_dest",sqlGen.getDestGlobalRuleExcludeTableSQL(pageInfo,streamSetupBean, 10));
			}
			parameters[34] = new Parameter("dest_global_rule","true");
			parameters[35] = new Parameter("dest_schema_rule1","true");
			parameters[36] = new Parameter("dest_schema_rule2","true");
			parameters[37] = new Parameter("dest_schema_rule3","true");
			parameters[38] = new Parameter("dest_table_rule1","true");
			parameters[39] = new Parameter("dest_table_rule2","true");
			parameters[40] = new Parameter("dest_table_rule3","true");
		}
		// Regular STREAMs
		else if(streamSetupBean.isSchemaRule()) 
		{
			parameters[27] = new Parameter("config_global_dest",sqlString);
			parameters[28] = new Parameter("config_schema1_dest",sqlGen.getDestSchemaSQL(pageInfo,streamSetupBean, 0));
			parameters[29] = new Parameter("config_schema2_dest",sqlString);
			parameters[30] = new Parameter("config_schema3_dest",sqlString);
			int size = streamSetupBean.getIncludedSchemas().size();
			if(size > 5) 
			{
				parameters[29] = new Parameter("config_schema2_dest",sqlGen.getDestSchemaSQL(pageInfo,streamSetupBean, 5));
			}
			if(size > 10) 
			{
				parameters[30] = new Parameter("config_schema3_dest",sqlGen.getDestSchemaSQL(pageInfo,streamSetupBean, 10));
			}
			parameters[31] = new Parameter("config_table1_dest",sqlGen.getDestSchemaRuleExcludeTableSQL(pageInfo,streamSetupBean, 0));
			parameters[32] = new Parameter("config_table2_dest",sqlString);
			parameters[33] = new Parameter("config_table3_dest",sqlString);
			size = streamSetupBean.getExcludedTables().size();
			if(size > 5) 
			{
				parameters[32] = new Parameter("config_table2_dest",sqlGen.getDestSchemaRuleExcludeTableSQL(pageInfo,streamSetupBean, 5));
			}
			if(size > 10) 
			{
				parameters[33] = new Parameter("config_table3_dest",sqlGen.getDestSchemaRuleExcludeTableSQL(pageInfo,streamSetupBean, 10));
			}
			parameters[34] = new Parameter("dest_global_rule","false");
			parameters[35] = new Parameter("dest_schema_rule1","true");
			parameters[36] = new Parameter("dest_schema_rule2","true");
			parameters[37] = new Parameter("dest_schema_rule3","true");
			parameters[38] = new Parameter("dest_table_rule1","true");
			parameters[39] = new Parameter("dest_table_rule2","true");
			parameters[40] = new Parameter("dest_table_rule3","true");
		} 
		// Subset STREAMs
		else if(streamSetupBean.isTableRule()) 
		{
			parameters[27] = new Parameter("config_global_dest",sqlString);
			parameters[28] = new Parameter("config_schema1_dest",sqlGen.getDestTableSQL(pageInfo,streamSetupBean, 0));
			parameters[29] = new Parameter("config_schema2_dest",sqlString);
			parameters[30] = new Parameter("config_schema3_dest",sqlString);
			int size = streamSetupBean.getIncludedTables().size();
			if(size > 5) 
			{
				parameters[29] = new Parameter("config_schema2_dest",sqlGen.getDestTableSQL(pageInfo,streamSetupBean, 5));
			}
			if(size > 10) 
			{
				parameters[30] = new Parameter("config_schema3_dest",sqlGen.getDestTableSQL(pageInfo,streamSetupBean, 10));
			}
			parameters[31] = new Parameter("config_table1_dest",sqlGen.getDestSubsetSQL(pageInfo,streamSetupBean, 0));
			parameters[32] = new Parameter("config_table2_dest",sqlString);
			parameters[33] = new Parameter("config_table3_dest",sqlString);
			size = streamSetupBean.getIncludedSubset().size();
			if(size > 5) 
			{
				parameters[32] = new Parameter("config_table2_dest",sqlGen.getDestSubsetSQL(pageInfo,streamSetupBean, 5));
			}
			if(size > 10) 
			{
				parameters[33] = new Parameter("config_table3_dest",sqlGen.getDestSubsetSQL(pageInfo,streamSetupBean, 10));
			}
			parameters[34] = new Parameter("dest_global_rule","false");
			parameters[35] = new Parameter("dest_schema_rule1","true");
			parameters[36] = new Parameter("dest_schema_rule2","true");
			parameters[37] = new Parameter("dest_schema_rule3","true");
			parameters[38] = new Parameter("dest_table_rule1","true");
			parameters[39] = new Parameter("dest_table_rule2","true");
			parameters[40] = new Parameter("dest_table_rule3","true");
		}
		// The startup and export/import scripts come from the generator; both of their run flags
		// are fixed at "true".
		parameters[41] = new Parameter("startup_sql",sqlGen.getConstructStartupSQL(pageInfo, streamSetupBean));
		parameters[42] = new Parameter("start_streams","true");
		parameters[43] = new Parameter("export_import_sql",sqlGen.getExportImportScript(pageInfo,streamSetupBean));
		parameters[44] = new Parameter("export_import","true");
		parameters[45] = new Parameter("host_username",streamSetupBean.getHostUsername());
		parameters[46] = new Parameter("host_password",streamSetupBean.getHostPassword());
		// for local process
		parameters[47] = (streamSetupBean.getSrcSYSUser() == null) ? new Parameter("src_db_admin_user",streamSetupBean.getSrcStrmUser()) : new Parameter("src_db_admin_user",streamSetupBean.getSrcSYSUser());
		parameters[48] = (streamSetupBean.getSrcSYSPwd() == null) ? new Parameter("src_db_admin_password",streamSetupBean.getSrcStrmPwd()) : new Parameter("src_db_admin_password",streamSetupBean.getSrcSYSPwd());
		parameters[49] = new Parameter("src_db_admin_role","as sysdba");
		parameters[50] = new Parameter("src_db_user",streamSetupBean.getSrcStrmUser());
		parameters[51] = new Parameter("src_db_password",streamSetupBean.getSrcStrmPwd());
		// for remote destination processes
		parameters[52] = (streamSetupBean.getDestSYSUser() == null) ? new Parameter("dest_db_admin_user",streamSetupBean.getDestStrmUser()) : new Parameter("dest_db_admin_user",streamSetupBean.getDestSYSUser());
		parameters[53] = (streamSetupBean.getDestSYSPwd() == null) ? new Parameter("dest_db_admin_password",streamSetupBean.getDestStrmPwd()) : new Parameter("dest_db_admin_password",streamSetupBean.getDestSYSPwd());
		parameters[54] = (streamSetupBean.getDestSYSUser() == null) ? new Parameter("dest_db_admin_role"," ") : new Parameter("dest_db_admin_role","as sysdba");
		parameters[55] = new Parameter("dest_db_user",streamSetupBean.getDestStrmUser());
		parameters[56] = new Parameter("dest_db_password",streamSetupBean.getDestStrmPwd());
		// Get ORACLE_HOME Variables
		String[] prop = getSrcDBInfo(streamSetupBean.getSourceName(), pageInfo);
		parameters[57] = new Parameter("oracle_home",prop[0]);
		parameters[58] = new Parameter("oracle_sid",prop[1]);	
		// Example: host h, port 1521, key K from retToken and name n give
		// (DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=h)(PORT=1521)))(CONNECT_DATA=(K=n)(server=DEDICATED))).
		StringBuffer sb = new StringBuffer();
		sb.append("(DESCRIPTION=");
		sb.append("(ADDRESS_LIST=");
		sb.append("(ADDRESS=(PROTOCOL=TCP)");
		sb.append("(HOST=").append(streamSetupBean.destDescriptor.getHostName()).append(")");
		sb.append("(PORT=").append(streamSetupBean.destDescriptor.getPort()).append(")");
		sb.append(")");
		sb.append(")");
		sb.append("(CONNECT_DATA=");
		sb.append("(");
		sb.append(streamSetupBean.retToken()).append("=").append(streamSetupBean.destDescriptor.getServiceName());
		sb.append(")");
		sb.append("(server=DEDICATED)");
		sb.append(")");
		sb.append(")");
		String connectString = new String(sb);
		parameters[59] = new Parameter("connect_string",connectString);
		parameters[60] = new Parameter("target_name", streamSetupBean.getSourceName());
		parameters[61] = new Parameter("target_type", pageInfo.getServletRequest().getParameter("type"));
		parameters[62] = new Parameter("sql_script", "select sysdate from dual;");
		// emdroot is given the same OracleHome value as slot 57.
		parameters[63] = new Parameter("emdroot", prop[0]);
		ServletContext ctx = pageInfo.getServletContext();
		HttpServletRequest hrq = pageInfo.getServletRequest();
 		
		
		try 
		{
			ConnectionService connService = (ConnectionService) ServiceUtil.getService(ctx, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
			dbconn = connService.getConnection(hrq);
			 
			// ScheduleData turns the page's schedule bean into the Schedule that the job system
			// expects.
			schedule = new ScheduleData(schBean).getSchedule();
			// Run setup job
			String[] jobIDs = JobManager.instance().scheduleJob(dbconn, jobName, "SetupStreams", "Streams Setup Job",tgt, parameters, schedule);
			String[] jobIDAndJobName = new String[3];
			jobIDAndJobName[0] = jobIDs[0]; //jobID
			jobIDAndJobName[1] = jobIDs[1]; //execID
			jobIDAndJobName[2] = jobName;   //jobName
			if(log.isDebugEnabled())
			{
				log.debug("==================> jobid :: " + jobIDAndJobName[0]);
				log.debug("==================> execid :: " + jobIDAndJobName[1]);
			}
			return jobIDAndJobName;
		}
		catch(Exception e) 
		{
			if(log.isDebugEnabled())
				log.debug("Exception while submitting jobs : " + e);
			// The failure is logged and rethrown; nothing set up before scheduling is rolled back
			// here.
			throw e;
		}
	}
	
	/**
	 * Returns the host_name of the named target from the repository, joined to its OracleHome
	 * property, so a target without that property gives no row. It returns the last row's host, or
	 * null when there is none or the query fails.
	 */
	public String getHostName(OracleConnection dbconn, String targetName, String targetType) 
	{
		String sqlstring = 
	      	"select "
	      	+ " host_name, property_value "
	      	+ "from "
	      	+ "sysman.mgmt_targets t, "
	      	+ "sysman.mgmt_target_properties p "
	      	+ "where t.target_guid = p.target_guid "
	      	+ "and t.target_name = ? "
	      	+ "and t.target_type = ? "
	      	+ "and p.property_name = 'OracleHome'";
		PreparedStatement ps = null;
		ResultSet rs = null;
		String hostname = null;
	    try 
	    {
	        ps = dbconn.prepareStatement(sqlstring);
	        ps.setString(1, targetName);
	        ps.setString(2, targetType);
	        rs = ps.executeQuery();
	       	while (rs.next()) 
	        {
	        	hostname = rs.getString(1);
	        }
	        rs.close();
	        ps.close();
	    } 
	    catch (SQLException e) 
	    {
	        if (log.isDebugEnabled())
	            log.debug("Exception getting hostname for the target database: " + e.toString());
	    } 
	    finally 
	    {
	        try 
	        {
				if (rs != null)
					rs.close();
				if (ps != null)
					ps.close();
	        } 
	        catch (SQLException e) 
	        {}
		}
	    return hostname;
	}

	/**
	 * Returns the current system change number of the source database through DBMS_FLASHBACK, or
	 * -1 when no row comes back or the query fails; callers can test for -1.
	 */
	public long getFlashbackSCN(EMConnection conn) 
	{
		PreparedStatement ps = null;
		ResultSet rs = null;
		long scn = -1;
	    try 
	    {
	        ps = conn.prepareStatement("select DBMS_FLASHBACK.GET_SYSTEM_CHANGE_NUMBER from dual");
	        rs = ps.executeQuery();
	       	if (rs.next()) 
	        {
	        	scn = rs.getLong(1);
	        }
	        rs.close();
	    } 
	    catch (SQLException e) 
	    {
	        if (log.isDebugEnabled())
	            log.debug("Exception getting flashback SCN for the source database: " + e.toString());
	    } 
	    finally 
	    {
	        try 
	        {
				if (rs != null)
					rs.close();
				if (ps != null)
					ps.close();
	        } 
	        catch (SQLException e) 
	        {
	            if (log.isDebugEnabled())
	                log.debug("Exception getting flashback SCN for the source database: " + e.toString());
	        }
	    }
	    return scn;
	}
	
	/**
	 * Logs on to the destination and returns true when the first dot-separated part of
	 * v$instance.version is 10 or more. For example, "10.2.0.1.0" gives 10 and true, while
	 * "9.2.0.8.0" gives 9 and false. An SQLException, including one from reading an empty result,
	 * is logged and returns false.
	 */
	public boolean isValid10gDB(String driver, String password, String[] connectionStr, StreamSetupBean streamSetupBean) 
	{
		boolean isValid = false;
		String url = null;		
		Connection conn = null;
		Statement stmt = null;
		ResultSet rset = null;
		Properties userInfo = new Properties();
		try 
		{
			Object internal_logon = null;
			DriverManager.registerDriver(new oracle.jdbc.OracleDriver());
			// Construct jdbc URL
			if(streamSetupBean.isServiceNameUsed())
				url = "jdbc:oracle:thin:@//"+ connectionStr[0] + ":" + connectionStr[1] + "/" + connectionStr[2];
			else
				url = "jdbc:oracle:thin:@"+ connectionStr[0] + ":" + connectionStr[1] + ":" + connectionStr[2];
			// Add the user info

			userInfo.put("user",driver);
			userInfo.put("password",password);
			if(driver.equalsIgnoreCase("sys"))
			{ 
				userInfo.put("internal_logon","sysdba");
			}			
			conn = DriverManager.getConnection(url, userInfo);
			stmt = conn.createStatement();
			String query = "select version from v$instance";
			rset = stmt.executeQuery(query);
			rset.next();
			String version = rset.getString(1);
			StringTokenizer st = new StringTokenizer(version, ".");
			String release = null;
			if (st.hasMoreTokens())
				release = st.nextToken();
			// Only the release number before the first dot is compared; the minor parts are not
			// examined.
			int r = Integer.parseInt(release);
			if (r >= 10) 
			{
				isValid = true;
			}
		}
		catch (SQLException e) 
		{
			if(log.isDebugEnabled())
				log.debug("Exception while determining the dest db version : " + e.toString());
		}
		finally 
		{
			try 
			{
				if(rset != null) 
				{
					rset.close();
				}
				if(stmt != null) 
				{
					stmt.close();
				}
				if(conn != null) 
				{
					conn.close();
				}
				if(userInfo != null)
				{
					userInfo = null;
				}
			}
			catch(SQLException ex)                              
			{
				if(log.isDebugEnabled())
					log.debug("Error closing statements StreamSetupCommandHandler");
			}
		}
		return isValid;
	}
	 
	/**
	 * String.valueOf accepts any object and renders null as the text "null"; for example, O'NEIL
	 * becomes O''NEIL.
	 */
	private static String escapeLiteral(Object value)
	{
		// quotes are doubled so the value stays inside its SQL string literal
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Wraps Class.forName and turns a missing class into NoClassDefFoundError, an Error, so
	 * callers need no checked-exception handling.
	 */
	private static Class loadClass(String className) 
	{
	  try 
	  {
	    return Class.forName(className);
	  }
	  catch (ClassNotFoundException e) 
	  {
	    throw new NoClassDefFoundError(e.getMessage());
	  }
	}
	
	/**
	 * Filled on first use by populateTargetDB, getSrcDBInfo, getTargetInfo or submitAsJobs, and
	 * then reused by all of them.
	 */
	private static Class connectionServiceClass = null;
}
