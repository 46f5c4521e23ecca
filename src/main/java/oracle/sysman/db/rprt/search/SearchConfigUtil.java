package oracle.sysman.db.rprt.search;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * Static helpers for the search pages: repository connections, console path, time and request
 * values.
 */
public class SearchConfigUtil {
	/**
	 * Filled on first use by either connection getter; it is not synchronized, so two threads may
	 * both load the class, which gives the same result.
	 */
	static Class connectionServiceClass;

        /**
         * Returns the Oracle connection object
         *
         * @param page The page info
         *
         * @return Connection The Oracle connection object, or null if it could not be obtained
         */
	public static OracleConnection getRepConnection(PageInfo page)
	{
		ConnectionService connSvc = (ConnectionService) ServiceUtil.getService(
				page.getServletContext(),
				(connectionServiceClass == null
					? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService"))
					: connectionServiceClass)
					.getName());

		OracleConnection conn = null;
		try {
			// A SQLException is swallowed, so callers must treat a null return as "no connection".
			conn = connSvc.getConnection(page.getServletRequest());
		} catch (SQLException e) {}
		return conn;
	}

        /**
         * Returns the Oracle view connection object
         *
         * @param page The page info
         *
         * @return Connection The Oracle connection object, or null if it could not be obtained
         */
	public static OracleConnection getViewConnection(PageInfo page)
	{
		ConnectionService connSvc = (ConnectionService) ServiceUtil.getService(
				page.getServletContext(),
				(connectionServiceClass == null
					? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService"))
					: connectionServiceClass)
					.getName());

		OracleConnection conn = null;
		try {
			// Same as getRepConnection but asks for the view connection; failures also return
			// null.
			conn = connSvc.getViewConnection(page.getServletRequest());
		} catch (SQLException e) {}
		return conn;
	}

        /*
         * Returns the console path
         *
         * @param page The page info
         *
         * @return String The console path
         */
	public static String getConsolePath(PageInfo page)
	{
		return EMServletUtil.getConsoleServletPath(page.getServletContext());
	}

        /*
         * Returns the current timestamp
         *
         * @return Timestamp Current timestamp
         */
	public static Timestamp getCurrentTimeStamp()
	{
		// A fresh Timestamp of the current time, to the millisecond.
		return new Timestamp(new java.util.Date().getTime());
	}

        /*
         * Returns the current date object
         *
         * @return Date Current Date
         */
	public static java.util.Date getCurrentDateObject()
	{
		// Builds a new Date from the current time, so callers always get their own object.
		return new java.util.Date(new java.util.Date().getTime());
	}

        /**
         * Returns the String format of the java Date object with timezone
         *
         * @param locale Locale of this JVM
         * @param date Date object
         *
         * @return String the date string
         */
	public static final String getFormattedDateWithTZ(Locale locale, java.util.Date date)
	{
		if ( date == null )
			return null;
        
                // A new formatter is made on each call because DateFormat instances are not
                // thread-safe; LONG style includes the time zone name.
                DateFormat dateFormat = DateFormat.getDateTimeInstance( DateFormat.LONG, DateFormat.LONG, locale );
                     
                return dateFormat.format(date);
	}

        
        /**
         * Trims the request parameter; null stays null
         */
	public static String trimReqParam(String param)
	{
		// Null stays null, so callers can pass getParameter() results straight in.
		if(param == null)
			return param;

		return param.trim();
	}

	/**
	 * Loads a class by name, rethrowing a missing class as NoClassDefFoundError
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			// Turns the checked exception into an Error, so callers don't have to catch it.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
