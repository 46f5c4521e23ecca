/*
 * Static helpers that run parameterized SQL over a JDBC connection and reshape directory path
 * strings. executeQuery prepares the statement, binds each parameter as a String and collects
 * every result row as a String array; getDBProperty and getNextJobSequence build on it and read
 * only its first row. The path helpers pick the separator that appears last in the path, '/' or
 * '\\', and return null when the path holds neither.
 */
package oracle.sysman.emo.util.reorg;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 *  Has various Helper functions (both standalone and DB)
 */

public class ReorgUtil
{
	// store a reference onto the logger
	private static final Category m_logger = Category.getInstance ("emo.util.reorg");
  
	// helper function: help fetch property values from the mgmt tables
	public static String [] getDBProperty (Connection conn, String name, ReorgBean reorgBeanRef) throws AdminObjectException
	{
		// The query has one placeholder, filled with the database target name.
		String [] targetNames = new String [1];
		targetNames [0] = name;
		
		String sql = "select host.target_name, h.property_value, s.property_value " +
			"from mgmt_targets host, mgmt_targets db, mgmt_target_properties h, mgmt_target_properties s " +
			"where (db.target_type = 'oracle_database' or db.target_type ='rac_database') and " +
			"host.target_type = 'host' and " +
			"db.host_name = host.target_name and " +
			"s.target_guid = db.target_guid and " +
			"h.target_guid = db.target_guid and " +
			"h.property_name = 'OracleHome' and " +
			"s.property_name = 'SID' and " +
			"db.target_name = ?";
		
		// Each result row holds host name, Oracle home and SID, in that order.
		ArrayList list = executeQuery (conn, sql, targetNames);
		// executeQuery returns null only for a null connection or SQL, and an empty list when the
		// query fails or matches nothing, so all of these raise the same exception here.
		if (list == null || list.size () == 0)
			throw new AdminObjectException (reorgBeanRef.getMessage ("NO_TARGET_PROPS") + name);
		else
		{
			// Only the first matching row is returned, even if several match.
			return ((String []) (list.get (0)));
		}
	}
    
	public static String getNextJobSequence (Connection conn)
	{
		String sql = "select db_job_sequence.nextval from dual";
		ArrayList list = executeQuery (conn, sql, null);
		// The sequence value arrives as text in the first column of the first row.
		return (((String []) (list.get (0))) [0]);
	}
    
	// helper function
	public static ArrayList executeQuery (Connection conn, String sql, String [] paramVec)
	{
		// A null connection or SQL is logged and yields null rather than an empty list.
		if (conn == null)
    	{
			m_logger.error ("ReorgUtil.executeQuery(): NULL connection!");
			return null;
    	}
    	
    	if (sql == null)
    	{
    		m_logger.error ("ReorgUtil.executeQuery(): NULL sql!");
    		return null;
    	}

		PreparedStatement stmt = null;
		ResultSet rs = null;
		String result = null;
		ArrayList res = new ArrayList ();
		if (m_logger.isDebugEnabled ())
			m_logger.debug ("ReorgUtil.executeQuery(): SQL: " + sql);
		
		try
		{
			stmt = conn.prepareStatement (sql);
			if (paramVec != null)
			{
				for (int i = 0; i < paramVec.length; i++)
				{
					// JDBC parameter indexes start at 1, so paramVec[0] fills the first
					// placeholder.
					stmt.setString (i + 1, paramVec [i]);
				}
			}

			rs = stmt.executeQuery ();
			ResultSetMetaData rsmd = rs.getMetaData ();
			int colCount = rsmd.getColumnCount ();
			if (m_logger.isDebugEnabled ())
				m_logger.debug ("ReorgUtil.executeQuery(): Column count: " + colCount);
			
			String [] resRow = null;
			int rowNum = 0;
			while (rs.next ())
		    {
				resRow = new String [colCount];
				for (int i = 0; i < colCount; i++)
	 			{
					// Every column is read with getString, so numbers and dates come back as text.
					resRow [i] = rs.getString (i + 1);
				}
				res.add (resRow);
			}
		}
		catch (SQLException sqle)
		{
			// SQL errors are logged, not thrown; rows read before the failure stay in the returned
			// list.
			m_logger.error ("ReorgUtil.executeQuery(): SQLException: " + sqle.getMessage () + " SQL is " + sql);
		}
		finally
		{
			// Runs on every path, including after an exception, so the statement and result set
			// get closed.
			JDBCUtil.close (stmt, rs);
		}
		return res;
	}
    
	// appends subDir using the separator found last in dirPath
	public static String addSubdir (String dirPath, String subDir)
	{
		if (subDir == null || subDir.equals (""))
			return dirPath;
		
		int slashIndex = -1;
		int backSlashIndex = -1;
		slashIndex = dirPath.lastIndexOf ('/');
		backSlashIndex = dirPath.lastIndexOf ('\\');
		// Example: dirPath "C:\\a/b" with subDir "c" has '/' at index 4 after '\\' at index 2,
		// giving "C:\\a/b/c".
		if (slashIndex > backSlashIndex)
			return dirPath + '/' + subDir;
		else if (backSlashIndex > slashIndex)
			return dirPath + '\\' + subDir;
		else
			return null;
	}
    
	// returns the parent directory of dirPath
	public static String getDirAboveLeaf (String dirPath)
	{
		if (dirPath == null)
			return null;
		if (dirPath.equals (""))
			return "";
		
		int slashIndex = -1;
		int backSlashIndex = -1;
		slashIndex = dirPath.lastIndexOf ('/');
		backSlashIndex = dirPath.lastIndexOf ('\\');
		
		// check trailing '/'s
		if (slashIndex == dirPath.length () - 1)
		{
			// Only one trailing separator is dropped, so "/u01/app/" and "/u01/app" both yield
			// "/u01".
			dirPath = dirPath.substring (0, slashIndex);
			slashIndex = dirPath.lastIndexOf ('/');
		}
		else
			if (backSlashIndex == dirPath.length () - 1)
			{
				dirPath = dirPath.substring (0, backSlashIndex);
				backSlashIndex = dirPath.lastIndexOf ('\\');
			}
		
		// When no separator remains, as for "app" or "app/", both indexes are -1 and the result is
		// null.
		if (slashIndex > backSlashIndex)
			return dirPath.substring (0, slashIndex);
		else
			if (backSlashIndex > slashIndex)
				return dirPath.substring
					(0, backSlashIndex); 
			else
				return null;
	}
    
	public static String getDBPath (String oraHome)
	{
		int slashIndex = 0;
		int backSlashIndex = 0;
		slashIndex = oraHome.lastIndexOf ('/');
		backSlashIndex = oraHome.lastIndexOf ('\\');
		// Example: "/u01/oracle" gives "/u01/oracle/dbs/", while a home with no separator gives
		// null.
		if (slashIndex > backSlashIndex)
			return oraHome + "/dbs/";
		else
			if (backSlashIndex > slashIndex)
				return oraHome + "\\dbs\\";
			else
				return null;
	}
}
