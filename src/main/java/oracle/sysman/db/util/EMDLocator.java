/*
 * Looks up the emd_url recorded in mgmt_targets for a target name and type. Each public overload
 * gets a connection in its own way and then calls _getEMDFromDB. Overloads given a context or
 * request obtain a ConnectionService, an overload given only a ConnectionService uses its private
 * connection, and a caller's Connection is queried directly and left open. Failures are logged and
 * show up as a null result.
 */
package oracle.sysman.db.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class EMDLocator
{
	/**
	 * Static fields initialize in textual order, so this line runs loadClass and stores the result
	 * in emdLocatorClass before that field's declaration below is reached. The declaration has no
	 * initializer, so it does not reset the field.
	 */
	private static final Category m_log = Category.getInstance(EMDLocator.emdLocatorClass == null ? (EMDLocator.emdLocatorClass = loadClass("oracle.sysman.db.util.EMDLocator")) : EMDLocator.emdLocatorClass);
	
	static Class servletContextClass;
	static Class connectionServiceClass;
	static Class emdLocatorClass;
	public EMDLocator()
	{
	}

	public static String locateEMD(BajaContext bajacontext, String targetName, String targetType)
	{
		ServletContext servletcontext = (ServletContext)bajacontext.getService(servletContextClass == null ? (servletContextClass = loadClass("javax.servlet.ServletContext")) : servletContextClass, null);
		return _locateEMD(bajacontext.getServletRequest(), (ConnectionService)ServiceUtil.getService(bajacontext, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName()), targetName, targetType);
	}

	public static String locateEMD(RenderingContext renderingcontext, String targetName, String targetType)
	{
		ServletContext servletcontext = ServletRenderingContext.getServletContext(renderingcontext);
		HttpServletRequest request = (HttpServletRequest)ServletRenderingContext.getServletRequest(renderingcontext);
		return locateEMD(servletcontext, request, targetName, targetType);
	}

	public static String locateEMD(ServletContext servletcontext, HttpServletRequest request, String targetName, String targetType)
	{
		return _locateEMD(request, (ConnectionService)ServiceUtil.getService(servletcontext, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName()), targetName, targetType);
	}

	public static String locateEMD(ConnectionService connectionservice, String targetName, String targetType)
	{
		return _locateEMD(null, connectionservice, targetName, targetType);
	}

	public static String locateEMD(Connection connection, String targetName, String targetType)
	{
		return _getEMDFromDB(connection, targetName, targetType);
	}

	/**
	 * A null request selects the service's private connection; otherwise the request's connection
	 * is used. Any exception, including one raised while getting the connection, is logged and
	 * gives null, and the finally block closes the connection.
	 */
	private static String _locateEMD(HttpServletRequest request, ConnectionService connectionservice, String targetName, String targetType)
	{
		String emdURL = null;
		Connection connection = null;
		try
		{
			if(request == null)
				connection = connectionservice.getPrivateConnection();
			else
				connection = connectionservice.getConnection(request);
			emdURL = _getEMDFromDB(connection, targetName, targetType);
		}
		catch(Exception e)
		{
			m_log.error(e.getMessage(), e);
		}
		finally
		{
			JDBCUtil.close(connection);
		}
		return emdURL;
	}

	/**
	 * A null name or type returns null without querying the database. The query matches name and
	 * type exactly, only the first row is read, and no row gives null. Only the statement and
	 * result set are closed here, so the connection stays with the caller.
	 */
	private static String _getEMDFromDB(Connection connection, String targetName, String targetType)
	{
		if(targetName == null || targetType == null)
			return null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String emdURL = null;
		try
		{
			stmt = connection.prepareStatement("select emd_url ".concat(" from mgmt_targets where ").concat(" target_name= ? and target_type=? "));
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);
			rs = stmt.executeQuery();
			if(rs.next())
				emdURL = rs.getString(1);
		}
		catch(Exception e)
		{
			m_log.error(e.getMessage(), e);
		}
		finally
		{
			JDBCUtil.close(stmt, rs);
		}
		return emdURL;
	}

   /**
    * Wraps ClassNotFoundException in NoClassDefFoundError, an unchecked error, so the static
    * initializer and the lazy caches can call it without a try block.
    */
   static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
