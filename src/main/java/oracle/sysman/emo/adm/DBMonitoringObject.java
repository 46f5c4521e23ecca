package oracle.sysman.emo.adm;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emo.perf.hist.ExceptionLogger;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * The base class for all real-time performance RAC monitoring objects, implementing commonly
 * used methods, particularly those related to EMConnection.
 */
public abstract class DBMonitoringObject
{
	/** Row Prefetch, the number of rows to fetch per SQLFetch round trip */
	private int m_prefetchRows = 100;

	/** Current system locale */
	private Locale m_locale = Locale.getDefault();

	
	/** NumberFormat instance to properly convert floating point values into strings */
	private NumberFormat m_numberFormat =  NumberFormat.getInstance();

	/** object flags */
	private boolean m_bInit = false;

	/** Timestamp for the refresh date */
	private Timestamp m_timestamp = null;

	/** The name of the current target we built this from */
	private String m_targetName = null;
	private String m_targetType = null;
	private Object[] m_credentials = null;
	/** properties supported from the controller layer */
	private Map m_pageProperties;
	private String m_contextPath = null;
	private EMConnection m_conn;
	private TimeZone m_targetTz;

	/**
	 * Returns the current timestamp in the target's time zone. Delegates to the object's connection.
	 * Returns null if not connected.
	 *
	 */
	public Timestamp now()
	{
		// Shifts the server's clock by the target's current UTC offset minus the local one.
		// Example: target +2h, local +0h gives offset 7200000 ms.
		Timestamp ts = null;

		// Get the repository connection's timezone
		if (m_targetTz == null && getConnection() != null)
		{
			try
			{
				m_targetTz = getConnection().getInstanceTimeZone();
			}
			catch (SQLException e)
			{
				ExceptionLogger el = new ExceptionLogger("em.database");
				if (el.isErrorEnabled())
				{
					el.error("Error determining target's time zone: " + e.getMessage());
					el.logStackTrace(e);
				}
				// fall back to the local time zone
				m_targetTz = TimeZone.getDefault();
			}
		}

		// Still null only when there is no connection, so the result is null.
		if (m_targetTz != null)
		{
			Calendar cal1 = Calendar.getInstance(m_targetTz);
			Calendar cal2 = Calendar.getInstance();

			int offset = (cal1.get(Calendar.ZONE_OFFSET) + cal1.get(Calendar.DST_OFFSET)) -
					(cal2.get(Calendar.ZONE_OFFSET) + cal2.get(Calendar.DST_OFFSET));

			ts = new Timestamp(System.currentTimeMillis() + offset);
		}

		return ts;
	}

	/**
	 * Refreshes the object, uses an existing connection to query all data into the cached buckets
	 *
	 * @param emc the EMConnection object
	 * @throws java.lang.Exception Any exception that happens along the way
	 */
	public void refresh(EMConnection emc)
		throws Exception
	{
		initialize(emc);
	}

	/**
	 * Builds up the object, using an existing connection to query all data into the cached buckets
	 *
	 * @param emc the EMConnection object
	 * @throws java.lang.Exception Any exception that happens along the way
	 */
	public void initialize(EMConnection emc) throws Exception
	{
		m_conn = emc;
		// Resets the target time zone, just in case
		m_targetTz = null;
		// The init flag is set only if init returned without throwing.
		init(emc);
		this.setInit(true);
	}

	public void setupConnection(EMConnection emc) throws Exception
	{
		m_conn = emc;
		// Resets the target time zone, just in case
		m_targetTz = null;
		// Connection is attached but marked not initialized, so data must still be loaded.
		this.setInit(false);
	}

	/**
	 * allow controller to obtain the connection.
	 */
	public EMConnection getConnection()
	{
		return m_conn;
	}

	/**
	 * Initialization hook implemented by subclasses to retrieve their data
	 *
	 * @param emc the EMConnection object
	 * @throws java.lang.Exception Any exception that happens along the way
	 */
	protected abstract void init(EMConnection emc) throws Exception;

	/**
	 * Returns the HTML fragment which specifies the data stored in the object, aka Header
	 *
	 * @return String HTML fragment
	 */
	public abstract String getHeader();

	/**
	 * Sets the number of rows to prefetch during SQLFetch (Oracle extension)
	 *
	 * @param rows the number of rows to prefetch
	 */
	public void setPrefetchRows( int rows )
	{
		m_prefetchRows = rows;
	}

	/**
	 * Returns object's prefetch row count which may have been changed using setPrefetchRows()
	 *
	 * @return int the number of rows to prefetch
	 */
	public int getPrefetchRows()
	{
		return m_prefetchRows;
	}

	/**
	 * Returns object's Locale
	 *
	 * @return Locale the Locale object for this object
	 */
	public Locale getLocale()
	{
		return m_locale;
	}

	/**
	 * Sets the object's Locale, so it can be used for floating point conversions
	 *
	 * @param loc the Locale object, pre-initialized
	 */
	public void setLocale( Locale loc )
	{
		// Before setLocale is called, m_numberFormat comes from the default locale and has no
		// fraction-digit limit; afterwards at most 2 fraction digits are kept, e.g. 3.14159
		// becomes "3.14".
		m_locale = loc;
		// set the new NumberFormat
		m_numberFormat = NumberFormat.getNumberInstance( m_locale );
		// limit precision on all double values for now
		m_numberFormat.setMaximumFractionDigits( 2 );
	}

	/**
	 * Returns the floating point value formatted according to the object Locale as a string
	 *
	 * @param dval the double value
	 *
	 * @return String the formatted string
	 */
	public String formatDouble( double dval )
	{
		return m_numberFormat.format( dval );
	}

	/**
	 * Returns the current target name
	 *
	 * @return String the target name
	 */
	public String getTargetName()
	{
		return m_targetName;
	}

	/**
	 * Sets the current target name
	 *
	 * @param tn the target name
	 */
	public void setTargetName( String tn )
	{
		m_targetName = tn;
	}

	/**
	 * Returns the current target type
	 *
	 * @return String the target type
	 */
	public String getTargetType()
	{
		return m_targetType;
	}

	/**
	 * Sets the current target type
	 *
	 * @param tt the target type
	 */
	public void setTargetType( String tt )
	{
		m_targetType = tt;
	}

	/**
	 * Sets the object initialization flag
	 *
	 * @param init the initialization flag
	 */
	protected void setInit( boolean init )
	{
		m_bInit = init;
	}

	/**
	 * Returns the object initialization flag
	 *
	 * @return boolean the initialization flag
	 */
	protected boolean getInit()
	{
		return m_bInit;
	}

	/**
	 * Sets the object refresh time
	 *
	 * @param ts the Timestamp value
	 */
	public void setTimestamp( Timestamp ts )
	{
		m_timestamp = ts;
	}

	/**
	 * Returns the object refresh time
	 *
	 * @return Timestamp the Timestamp object
	 */
	public Timestamp getTimestamp()
	{
		// The timestamp is filled lazily from now(); with no connection it stays null and now() is
		// tried again on the next call.
		if (m_timestamp == null) {
			setTimestamp(now());
		}
		return m_timestamp;
	}

	/**
	 * Stores references to servlet context, request and response objects
	 *
	 * @param cred which stores servlet context, request and response objects
	 */
    public void setCredentials(Object[] cred)
	{
		m_credentials = cred;
	}

	/**
	 * Getter to get back array of servlet-related objects
	 *
	 * @return Object[] array of servlet-related objects
	 */
	public Object[] getCredentials()
	{
		return m_credentials;
	}

	/**
	 * Build OurBajaContext object
	 *
	 * @return OurBajaContext built from the stored servlet context, request and response
         */
	public OurBajaContext getBajaContext()
	{
		// m_credentials must hold the servlet context, request and response at indexes 0, 1 and 2;
		// if it is unset this throws NullPointerException.
		return new OurBajaContext((ServletContext)m_credentials[0], null,
			(HttpServletRequest)m_credentials[1],
			(HttpServletResponse)m_credentials[2]);
	}

	/**
	 * Getter for the HTTP servlet request
	 */
	public HttpServletRequest getServletRequest() {
		return (HttpServletRequest)m_credentials[1];
	}

	/**
	 * Getter for the HTTP servlet context
	 */
	public ServletContext getServletContext() {
		return (ServletContext)m_credentials[0];
	}


	/**
	 * properties supported from the controller layer
	 */
	public void setPageProperties( Map props )
	{
		m_pageProperties = props;
	}

	/**
         * return the saved page properties in a Map
         */
	public Map getPageProperties()
	{
                return m_pageProperties;
	}


	/**
	 * context path supported from the controller layer
	 */
	public void setContextPath( String s )
	{
		m_contextPath = s;
	}

	/**
	 * return the saved context path
	 */
	public String getContextPath()
	{
		return m_contextPath;
	}
}
