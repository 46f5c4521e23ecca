package oracle.sysman.dbTarget.db.changemgr.emo.util;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Wraps one dbms_metadata handle number on a caller-owned connection. Every SQLException is
 * swallowed, so callers can only detect failure through getHandle() or isHandleOpen().
 */
public class CMMDCommandHandler
{
	/**
	 * -1 means no handle: never opened, the open failed, or closeHandle() succeeded.
	 */
	private int m_handle = -1; 
	private boolean m_nlsFormatSet = false; // Only set nls Date format once for a session
    private Connection m_connection;
	
	/* A suggested limit for fetching XML dom tree in a table */
    static final int s_maximumFetchCount = 80;

	/** Creating a CMMDCommandHandler doesn't create a new metadata handle.
	 * 
	 * @param connection
	 */
	public CMMDCommandHandler(Connection connection)
	{
	   m_connection = connection;
	}
	
	/** The second argument is the object type. It limits the command
	 * for metadata of a given object type
	 * 
	 * @param connection
	 * @param objectType
	 */
	public CMMDCommandHandler(Connection connection, String objectType)
	{
        m_connection = connection;
		m_handle = openHandleForType(objectType);
	}
	
	/**
	 * Open a new handle for an object type, replacing the current handle value.
	 * 
	 * @param objectType
	 */
	public void openNewHandleForType(String objectType)
	{
		// The old handle number is overwritten without being closed; call closeHandle() first if
		// it must be released.
		m_handle = openHandleForType(objectType);
	}
	
	/**
	 * Returns the new handle, or -1 if the open call throws.
	 */
	private int openHandleForType(String objectType)
	{
        OracleCallableStatement s = null;
		String sql = CMMDSQLList.s_openMDHandle;
		
		try
		{
            s = (OracleCallableStatement)m_connection.prepareCall(sql);
			s.registerOutParameter(1, Types.NUMERIC);
			s.setString(2, objectType);	
			s.execute();
			return s.getInt(1);
		}
        catch (SQLException e)
        {
            return -1;
        }
        finally
        {
            JDBCUtil.close(s);
        }
	}
	
	
	/**
	 * Adopts an existing handle. closeHandle() on this object closes it for every holder of that
	 * number.
	 */
	public CMMDCommandHandler(Connection connection, int handle)
	{
		m_connection = connection;
		m_handle = handle;
	}
	
	/**
	 * Set the session NLS date format to 'YYYY-MM-DD HH24:MI:SS'.
	 */
	public void setNLSDateFormat()
	{
        // The flag is set only after the statement succeeds, so a failed attempt is retried on the
        // next call.
        if (m_connection == null || m_nlsFormatSet)
            return;
        
        OracleCallableStatement s = null;
		String sql = CMMDSQLList.s_alterSessionNLSDateFormat;		
		
		try
		{
            s = (OracleCallableStatement)m_connection.prepareCall(sql);
			s.execute();	
            
            m_nlsFormatSet = true;
		}
        catch (SQLException e)
        {
        }
        finally
        {
            JDBCUtil.close(s);
        }
	}
	
	/**
	 * Set the number of objects fetched per call on the handle
	 */
	public void setCount()
	{
		// Without an open handle, the count is not sent to the server.
		if (m_connection == null || m_handle == -1)
			return;
		
        OracleCallableStatement s = null;
		String sql = CMMDSQLList.s_setCount;
		
		try
		{
            s = (OracleCallableStatement)m_connection.prepareCall(sql);
			s.setInt(1, m_handle);	
			s.setInt(2, s_maximumFetchCount);
			s.execute();	
		}
        catch (SQLException e)
        {
        }
        finally
        {
            JDBCUtil.close(s);
        }
	}

    /**<p>
	 * Set schema and object name filter so that the metadata handle
	 * is only good for this object
	 * </p>
	 * 
	 * @param schema
	 *            schema name
	 * @param object
	 *            object name
	 */
	public void setExactSchemaObjectName(String schema, String object)
	{
		// A null schema or object leaves the handle's filters unchanged.
		if (schema == null || object == null)
			return;
		
        OracleCallableStatement s = null;
		String sql = CMMDSQLList.s_setSchemaObjectNameFilter;
		
		try
		{
            s = (OracleCallableStatement)m_connection.prepareCall(sql);
			// The statement calls set_filter twice, so the handle is bound at positions 1 and 3,
			// with schema at 2 and name at 4.
			s.setInt(1, m_handle);	
			// Names are upper-cased, so only the upper-case dictionary form is matched.
			s.setString(2, schema.toUpperCase());
			s.setInt(3, m_handle);
			s.setString(4, object.toUpperCase());
			s.execute();
		}
        catch (SQLException e)
        {
        }
        finally
        {
            JDBCUtil.close(s);
        }
	}
	
	/**<p>
	 * Set schema filter to everything
	 * </p>
	 */
	public void setAllSchemaFilter()
	{
        // There is no handle check here; with -1 the server call throws and the exception is
        // swallowed.
        OracleCallableStatement s = null;
		String sql = CMMDSQLList.s_setSchemaExprFilter;
		
		try
		{
            s = (OracleCallableStatement)m_connection.prepareCall(sql);
			s.setInt(1, m_handle);	
			s.setString(2, CMMDSQLList.s_allSchemaExpr);
			s.execute();
		}
        catch (SQLException e)
        {
        }
        finally
        {
            JDBCUtil.close(s);
        }
	}
	
	/**<p>
	 * Set schema by LIKE expression
	 * </p>
	 * 
	 * @param schemaExpr
	 *            like expression for schema
	 */
	public void setSchemaFilter(String schemaExpr)
	{
        OracleCallableStatement s = null;
		String sql = CMMDSQLList.s_setSchemaExprFilter;	
		
		try
		{
            s = (OracleCallableStatement)m_connection.prepareCall(sql);
			s.setInt(1, m_handle);	
			// schemaExpr is a complete SQL comparison fragment in the same form as
			// s_allSchemaExpr, for example " like 'APP%' ", not just a pattern.
			s.setString(2, schemaExpr);
			s.execute();	
		}
        catch (SQLException e)
        {
        }
        finally
        {
            JDBCUtil.close(s);
        }
	}
	
	/**<p>
	 * Generic String filter
	 * </p>
	 * 
	 * @param name
	 * @param value
	 */
	public void setFilter(String name, String value)
	{
        OracleCallableStatement s = null;
		String sql = CMMDSQLList.s_setFilter;		
		try
		{
            s = (OracleCallableStatement)m_connection.prepareCall(sql);
			s.setInt(1, m_handle);	
			s.setString(2, name);
			s.setString(3, value);
			s.execute();	
		}
        catch (SQLException e)
        {
        }
        finally
        {
            JDBCUtil.close(s);
        }
	}
	
	/**<p>
	 * Generic boolean filter
	 * </p>
	 * 
	 * @param name
	 * @param value
	 */
	public void setBooleanFilter(String name, boolean value)
	{
        OracleCallableStatement s = null;
		String sql = null;
		// The boolean is written into the PL/SQL text as a literal; only the handle and the name
		// are bound.
		if (value == true) sql = CMMDSQLList.s_setBooleanFilterTrue;
		else sql = CMMDSQLList.s_setBooleanFilterFalse;
		
		try
		{
            s = (OracleCallableStatement)m_connection.prepareCall(sql);
			s.setInt(1, m_handle);	
			s.setString(2, name);
			s.execute();	
		}
        catch (SQLException e)
        {
        }
        finally
        {
            JDBCUtil.close(s);
        }
	}
	
	/**<p>
	 * Filter out system generated object metadata
	 * </p>
	 * 
	 */
	public void setSystemGenFilter()
	{
        OracleCallableStatement s = null;
		String sql = CMMDSQLList.s_setSystemGenFilter;	
		
		try
		{
            s = (OracleCallableStatement)m_connection.prepareCall(sql);
			s.setInt(1, m_handle);
			s.execute();
		}
        catch (SQLException e)
        {
        }
        finally
        {
            JDBCUtil.close(s);
        }
	}
	
	/**<p>
	 * Generate grants only for a grantee
	 * </p>
	 * 
	 * @param	grantee	full name of the grantee (user or role)
	 */
	public void setGrantFilter(String grantee)
	{
        OracleCallableStatement s = null;
		String sql = CMMDSQLList.s_setGrantFilter;	
		
		try
		{
            s = (OracleCallableStatement)m_connection.prepareCall(sql);
			s.setInt(1, m_handle);
			s.setString(2, grantee);
			s.execute();
		}
        catch (SQLException e)
        {
        }
        finally
        {
            JDBCUtil.close(s);
        }
	}
	
	public void closeHandle()
	{
        OracleCallableStatement s = null;
        String sql = CMMDSQLList.s_closeMDHandle;
		
		try
		{
            s = (OracleCallableStatement)m_connection.prepareCall(sql);
			s.setInt(1, m_handle);	
			s.execute();
            // The handle is reset only after the close succeeds. If the close fails, the old
            // number stays and isHandleOpen() is unchanged.
            m_handle = -1;
		}
        catch (SQLException e)
        {
        }
        finally
        {
            JDBCUtil.close(s);
        }
	}
	
	public int getHandle()
	{
		return m_handle;
	}

	/**
	 * The test is > 0, not != -1, so a handle value of 0 also counts as not open.
	 */
	public boolean isHandleOpen()
	{
		return m_handle > 0;
	}

	
}
