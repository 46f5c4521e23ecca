package oracle.sysman.emo.adm;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;

import oracle.sysman.emo.model.OraInstance;
import oracle.sysman.emo.perf.hist.InstanceShutdownException;
import oracle.sysman.emo.perf.hist.InvalidIntervalException;
import oracle.sysman.emo.perf.hist.NoSuchInstanceException;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * The base class for all historical performance RAC monitoring objects, implementing commonly
 * used methods, particularly those related to EM installation-level data, such as initialization of
 * EMConnection and OraInstance.
 */
public abstract class DBHistoricalObject extends DBMonitoringObject
{
	static final Category s_log = Category.getInstance( "em.db.perf.hist" );

	/** Interval start/end times */
	protected TimeInterval m_timeInterval;

	/** OraInstance helper object, which typically owns all of the ILM data */
	protected OraInstance m_oraInstance;

	/** We cache our own EMConnection, since we never close it anyway */
	protected EMConnection m_connection;

	/**
	 * Initializes the historical data object.
	 *
	 * @param emc the EMConnection object
	 *
	 * @throws SQLException upon data retrieve errors
     */
	public void init( EMConnection emc ) throws SQLException
	{
		m_connection = emc;
	}

	/**
	 * Initializes the EMConnection object; the instance id and number are not used here.
	 *
	 * @param emc the EMConnection object
	 * @param entityId the instance id
	 * @param entityNum the instance number
	 *
	 * @throws SQLException upon data retrieve errors
     */
	public void init( EMConnection emc, long entityId, int entityNum ) throws SQLException
	{
		m_connection = emc;
	}

	/**
	 * Return the EMConnection.
	 */
	public EMConnection getConnection()
	{
		return m_connection;
	}

	/**
	 * Return the OraInstance.
	 */
	public OraInstance getInstance()
	{
		return m_oraInstance;
	}

	/**
	 * Sets the OraInstance using an existing fully initialized instance.
	 */
	public void setInstance( OraInstance instance )
	{
		m_oraInstance = instance;
		// Passing null also marks the object uninitialized, so the validate methods throw
		// NoSuchInstanceException.
		m_isInitialized = (m_oraInstance != null);
	}

	/**
	 * Sets the OraInstance using an instance id and instance number.
	 */
	public void setInstance( long entityId, int entityNum )
	{
		// If construction fails, the exception is logged and not rethrown, m_isInitialized keeps
		// its earlier value, and the caller is not told.
		try {
			m_oraInstance = new OraInstance( m_connection, entityId, entityNum );
			m_isInitialized = true;  // enable the next stages
		}
		catch ( Exception ex ) {
			s_log.error( " - DBHistoricalObject.init init of OraInstance failed with exception: " + ex.toString() );
			StringWriter errors = new StringWriter( 1000 );
			ex.printStackTrace( new PrintWriter( errors ) );
			s_log.error( errors.toString() );
		}
	}

	/**
	 * Get the TimeInterval object.
	 */
	public TimeInterval getTimeInterval()
	{
		return m_timeInterval;
	}

	/**
	 * Sets the TimeInterval object, which holds the start and end timestamps.
	 * Changing the TimeInterval invalidates the
	 * current interval until someone validates it again.
	 */
	public void setTimeInterval( TimeInterval interval )
	{
		m_timeInterval = interval;
		// Any new interval must pass validateTimeInterval again before getShowData returns true.
		m_isIntervalValid = false;
	}

	/**
	 * Throws either an <code>InvalidIntervalException</code>, or
	 * an <code>InstanceShutdownException</code> if the object's initialization fails,
	 * typically when the interval provided by the user is not within the AWR snapshot
	 * intervals for which the database instance was up.
	 *
	 * @throws InvalidIntervalException the interval doesn't pass initialization
	 * @throws InstanceShutdownException the interval doesn't pass initialization
	 * @throws NoSuchInstanceException the instance is not yet initialized
	 */
	public void validateTimeInterval()
		throws InstanceShutdownException,InvalidIntervalException,NoSuchInstanceException
	{
		// A successful setInstance is required first; m_timeInterval must also be set, otherwise
		// getInterval throws NullPointerException.
		if (!m_isInitialized) {
			throw new NoSuchInstanceException();
		}

		// throws InstanceShutdownException and InvalidIntervalException if
		// the given interval has spans part/more of any shutdown period
		m_oraInstance.validate( m_timeInterval.getInterval() );

		// Reached only if validate did not throw.
		m_isIntervalValid = true;
	}

	/**
	 * Throws an <code>InvalidIntervalException</code> if the object's initialization fails,
	 * typically when the interval provided by the user is not within the AWR snapshot
	 * intervals for which the database instance was up.
	 * <p>
	 * This is the same validation of the input interval as <code>validateTimeInterval</code>
	 * but it lets the instance validate availability across shutdowns in the interval.
	 *
	 * @throws InvalidIntervalException the interval doesn't pass initialization
	 * @throws InstanceShutdownException the interval doesn't pass initialization
	 * @throws NoSuchInstanceException the instance is not yet initialized
	 */
	public void validateTimeIntervalWithShutdowns()
		throws InstanceShutdownException,InvalidIntervalException,NoSuchInstanceException
	{
		if (!m_isInitialized) {
			throw new NoSuchInstanceException();
		}

		m_oraInstance.validateAvailable( m_timeInterval.getInterval(), false );	// don't force last two

		m_isIntervalValid = true;
	}

	/**
	 * The implementation tells us either data retrieval has succeeded, or
	 * there is no data there anyway.
	 */
	public boolean getShowData()
	{
		// Both the instance and the interval must be good for data to be shown.
		return (m_isInitialized && m_isIntervalValid);
	}

	/**
	 * Set the interval validation explicitly, if need to disable, or
	 * just force it.
	 */
	public void setIntervalValid( boolean is_valid )
	{
		m_isIntervalValid = is_valid;
	}

	//------------------------------------------------------------------------
	// data retrieval, has to be implemented by all subclasses
	//------------------------------------------------------------------------

	/**
	 * All monitoring subclasses just call this to do all of the work, exceptions
	 * bubble up to the main call.
	 */
	abstract public void doGetData() throws Exception;

	//------------------------------------------------------------------------
	// utility functions
	//------------------------------------------------------------------------

	/**
	 * Replaces any occurance of Double.NaN (floating point value) in the array to zero.
	 * A null array is returned unchanged.
	 *
	 * @param values the array of double floating point values
	 */
	protected double[] _replaceNaNs( double[] values )
	{
		// The array is changed in place, and the same reference is returned.
		if ( values != null ) {
			int len = values.length;
			for ( int i = 0; i < len; i++ ) {
				if ( Double.isNaN(values[ i ]) ) {
					values[ i ] = 0.0;
				}
			}
		}
		return values;
	}

	/**
	 * Replaces any occurance of Double.NaN (floating point value) in the value to zero.
	 *
	 * @param value the floating point value
	 */
	protected double _replaceNaNs( double value )
	{
		if ( Double.isNaN(value) ) {
			value = 0.0;
		}
		return value;
	}

	//------------------------------------------------------------------------
	// member variables
	//------------------------------------------------------------------------

	/** nothing is useful in this object until this is initialized properly */
	protected boolean m_isInitialized = false;
	protected boolean m_isIntervalValid = false;

}
