package oracle.sysman.emo.bsln;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Priority;

/**
 * Baseline engine that appears to handle all of the targets capable of
 * baseline management. It manages intermediate delegate engines
 * that handle the actual work.
 */

public class EmBaselineEngine extends BaselineEngine
{
	//////////////////////////////////////////////////////////////////////////////////////////////////
	// MEMBER VARIABLES
	//////////////////////////////////////////////////////////////////////////////////////////////////
	
	/**
	 * This hash map acting as a cache for the delegate engines for the target.
	 */
	protected HashMap m_tgtToEngn	= new HashMap ();
	
	
	/**
	 * This hash map acting as a cache for the target type to labels maps.
	 */
	protected HashMap m_typToRes	= new HashMap ();
	
	
	/**
	 * This hash map acting as a cache for the target type and metric to labels maps.
	 */
	protected HashMap m_metToMsg	= new HashMap ();
	
	
	//////////////////////////////////////////////////////////////////////////////////////////////////
	// CONSTRUCT/DESTRUCT
	//////////////////////////////////////////////////////////////////////////////////////////////////
	
	public
	EmBaselineEngine
	(
		EMConnection	a_repCon
	)
	{
		super (a_repCon);
		
	}	//	ctor	()
	
	
	//////////////////////////////////////////////////////////////////////////////////////////////////
	// ABSTRACT 'BASELINEENGINE' METHOD OVERRIDES
	//////////////////////////////////////////////////////////////////////////////////////////////////
	
	/**
	 * Method to determine how long data should be kept around for a supplied
	 * target before being arbitrarily eliminated.
	 *
	 * @param	a_tgtName The target name.
	 * @param	a_tgtType The target type.
	 *
	 * @return	The number of days data should last (0+).
	 *
	 * @exception Exception A catch-all for various problems encountered.
	 *
	 */
	public int
	getRetention
	(
		String	a_tgtName,
		String	a_tgtType
	)
		throws Exception
	{
		// Thirty days is the retention used only when the delegate lookup yields this engine
		// itself.
		int tRet = 30;
		
		BaselineEngine tDelegate = _getDelegate (a_tgtName, a_tgtType);
		if (this != tDelegate)
			tRet = tDelegate.getRetention (a_tgtName, a_tgtType);
		
		return tRet;
		
	}	//	getRetention	()
	
	
	/**
	 * Method to determine data accumulation time.
	 *
	 * @param	a_tgtName	The target name.
	 * @param	a_tgtType	The target type.
	 *
	 * @return	The number of days data, of any type, should be available for
	 * consideration (0+).
	 *
	 * @throws Exception A catch-all for various problems encountered.
	 */
	public int
	getAccumulation
	(
		String	a_tgtName,
		String	a_tgtType
	)
		throws Exception
	{
		// Zero days of accumulation is used only when the delegate lookup yields this engine
		// itself.
		int tRet = 0;
		
		BaselineEngine tDelegate = _getDelegate (a_tgtName, a_tgtType);
		if (this != tDelegate)
			tRet = tDelegate.getAccumulation (a_tgtName, a_tgtType);
		
		return tRet;
		
	}	//	getAccumulation	()
	
	
	/**
	 * Returns the subinterval keys of the delegate engine, or defaults
	 * chosen by the period length when none are available.
	 */
	public String []
	getSubintervalKeys
	(
		final String	a_tgtName,
		final String	a_tgtType,
		final int		a_period
	)
	{
		String [] tRet = null;
		
		try
		{
			final BaselineEngine tDel = _getDelegate (a_tgtName, a_tgtType);
			if (this != tDel)
					tRet = tDel.getSubintervalKeys (a_tgtName, a_tgtType, a_period);
			
		}	//	try
		catch (Exception tExc)
		{
			// Lookup failures, including unsupported target types, are logged and swallowed so
			// that the period-based defaults below still apply.
			s_log.error (tExc.getMessage (), tExc);
			
		}	//	catch (Exception)
		
		if (null == tRet)
		{
			// Fallback keys grow with the period length. For example, a period of 40 days gives
			// six keys ("XX" through "ND"), and anything under 7 days gives only "XX".
			if (a_period >= 91)
				tRet = new String [] { "XX", "NX", "XW", "NW", "XD", "ND", "HX", "HW" };
			else
				if (a_period >= 35)
					tRet = new String [] { "XX", "NX", "XW", "NW", "XD", "ND" };
				else
					if (a_period >= 21)
						tRet = new String [] { "XX", "NX", "XW", "NW", "XD" };
					else
						if (a_period >= 7)
							tRet = new String [] { "XX", "NX", "XW" };
						else
							tRet = new String [] { "XX" };
			
		}	//	if (null == tRet)
		return tRet;
		
	}	//	getSubintervalKeys
	
	
	/**
	 * Returns the preferred subinterval key of the delegate engine, or a
	 * default chosen by the period length when none is available.
	 */
	public String
	getPreferredSubintervalKey
	(
		String	a_targetName,
		String	a_targetType,
		int		a_period
	)
	{
		String tRet = null;
		
		try
		{
			final BaselineEngine tDel = _getDelegate (a_targetName, a_targetType);
			if (this != tDel)
					tRet = tDel.getPreferredSubintervalKey (a_targetName, a_targetType, a_period);
			
		}	//	try
		catch (Exception tExc)
		{
			// Errors are logged rather than thrown, so callers always receive a non-null key.
			s_log.error (tExc.getMessage (), tExc);
			
		}	//	catch (Exception)
		
		if (null == tRet)
		{
			// The preferred default follows the same period thresholds as the key list, except
			// that periods of 7 to 20 days fall through to "XX".
			if (a_period >= 91)
				tRet = "HX";
			else
				if (a_period >= 35)
					tRet = "ND";
				else
					if (a_period >= 21)
						tRet = "NW";
					else
						tRet = "XX";
			
		}	//	if (null == tRet)
		return tRet;
		
	}	//	getPreferredSubintervalKey
	
	
	/**
	 * @param a_targetName	The target name.
	 * @param a_targetType	The target type.
	 * 
	 * @return	<B>true</B> if the privilege check reports success, false otherwise.
	 *
	 */
	public boolean
	canAdminister
	(
		final String	a_targetName,
		final String	a_targetType
	)
	{
		EMConnection	tConn		= null;
		OracleCallableStatement	tStmt		= null;
		
		try
		{
			tConn = _getConnection ();
			tStmt = (OracleCallableStatement)tConn.prepareCall (BaselineSQLList.CMD_CHECKPRIVS);
			
			tStmt.setString (1, a_targetName);
			tStmt.setString (2, a_targetType);
			tStmt.registerOutParameter (3, Types.NUMERIC);
			tStmt.execute ();
			
			// The privilege procedure reports success as 0 in its third parameter. Any other
			// value, or a SQL error, means the target cannot be administered.
			return 0 == tStmt.getInt (3);
			
		}	//	try
		catch (SQLException tExc)
		{
			s_log.error (tExc.getMessage (), tExc);
		}	//	catch (SQLException)
		finally
		{
			// The statement and connection are released on every path, including the early return
			// above.
			JDBCUtil.close (tStmt);
			_putConnection (tConn);
			
		}	//	finally
		return false;
		
	}	//	canAdminister
	
	
	public int
	getDataAvailabilityGranularity
	(
		String	a_tgtName,
		String	a_tgtType
	)
		throws Exception
	{
		// Two is the granularity used only when the delegate lookup yields this engine itself.
		int tRet = 2;
		
		BaselineEngine tDelegate = _getDelegate (a_tgtName, a_tgtType);
		if (this != tDelegate)
			tRet = tDelegate.getDataAvailabilityGranularity (a_tgtName, a_tgtType);
		
		return tRet;
		
	}	//	getDataAvailabilityGranularity	()
	
	
	/**
	 * Method to determine if metric collection is currently enabled for the
	 * supplied target.
	 *
	 * @param	a_tgtName	The target name.
	 * @param	a_tgtType	The target type.
	 *
	 * @return	<B>true</B> if metric collection is enabled, false otherwise.
	 *
	 * @exception Exception A catch-all for various problems encountered.
	 *
	 */
	public boolean
	isCollecting
	(
		String	a_tgtName,
		String	a_tgtType
	)
		throws Exception
	{
		// Collection is assumed to be enabled when no separate delegate handles the target.
		boolean tRet = true;
		
		BaselineEngine tDelegate = _getDelegate (a_tgtName, a_tgtType);
		if (this != tDelegate)
			tRet = tDelegate.isCollecting (a_tgtName, a_tgtType);
		
		return tRet;
		
	}	//	isCollecting	()
	
	
	/**
	 * @param a_targetName	The target name.
	 * @param a_targetType	The target type.
	 * 
	 */
	public void
	forgetCollecting
	(
		final String	a_targetName,
		final String	a_targetType
	)
	{
		BaselineEngine tDel = null;
		
		try
		{
			tDel = _getDelegate (a_targetName, a_targetType);
			
		}	//	try
		catch (Exception tExc)
		{
			s_log.error (tExc.getMessage (), tExc);
			
		}	//	catch (Exception)
		
		// Null means the lookup failed and was already logged, so there is nothing to forget.
		if ((null != tDel) && (this != tDel))
			tDel.forgetCollecting (a_targetName, a_targetType);
		
	}	//	forgetCollecting
	
	
	/**
	 * Registers the resource bundles of the target type and caches the
	 * metric column labels of that type.
	 */
	public void
	initializeResources
	(
		String	a_tgtType,
		String	a_rsrcA,
		String	a_rsrcB
	)
		throws Exception
	{
		// Bundles are registered before the query runs, so they stay registered even if the label
		// query fails.
		_addTargetTypeResourceBundles (a_tgtType, a_rsrcA, a_rsrcB);
		
		EMConnection		tConn	= null;
		PreparedStatement	tStmt	= null;
		ResultSet			tRset	= null;
		
		try
		{
			tConn = _getConnection ();
			
			tStmt =	tConn.prepareStatement
					("SELECT DISTINCT metric_name, metric_column, column_label_nlsid, column_label FROM mgmt_metrics WHERE target_type = ?");
			tStmt.setString (1, a_tgtType);
			
			tRset = tStmt.executeQuery ();
			while (tRset.next ())
			{
				_addMetricLabel (a_tgtType, tRset.getString (1), tRset.getString (2), tRset.getString (3), tRset.getString (4));
				
			}	//	while (tRset.next ())
			
		}	//	try
		catch (SQLException a_exc)
		{
			// SQL errors are logged and swallowed, leaving the label cache partly or wholly
			// unfilled without telling the caller.
			if (s_log.isEnabledFor (Priority.ERROR))
				s_log.error (a_exc.getMessage (), a_exc);
			
		}	//	catch (SQLException)
		finally
		{
			JDBCUtil.close (tStmt, tRset);
			_putConnection (tConn);
			
		}	//	finally
		
	}	//	initializeResources	()
	
	
	public void
	enableCollection
	(
		final String	a_targetName,
		final String	a_targetType,
		final boolean	a_enable
	)
		throws Exception
	{
		BaselineEngine engine = _getDelegate (a_targetName, a_targetType);
		if (this != engine)
				engine.enableCollection (a_targetName, a_targetType, a_enable);
		
	}	//	enableCollection
	
	
	public Baseline
	newBaseline
	(
		String	a_name,
		String	a_targetName,
		String	a_targetType
	)
	{
		Baseline tRet = null;
		
		try
		{
			BaselineEngine engine = _getDelegate (a_targetName, a_targetType);
			// Null is checked here because _getDelegate may return a null cached entry only if
			// something else put one there.
			if ((this != engine) && (null != engine))
				tRet = engine.newBaseline (a_name, a_targetName, a_targetType);
			
		}	//	try
		catch (Exception a_exc)
		{
			// Any lookup failure, including an unsupported target type, is reported as an
			// unsupported operation, and the original exception is discarded.
			throw new UnsupportedOperationException ();
		}
		
		// Without a delegate result, a plain baseline owned by this engine is returned, so the
		// result is never null.
		if (null == tRet)
			tRet = new Baseline (this, a_name, a_targetName, a_targetType);
		return tRet;
		
	}	//	newBaseline
	
	
	/**
	 * @throws UnsupportedOperationException if no delegate engine handles the target.
	 * 
	 */
	public void
	registerDataSource
	(
		DataSource	a_dSource
	)
		throws Exception
	{
		BaselineEngine engine = _getDelegate (a_dSource.getTargetName (), a_dSource.getTargetType ());
		if (this != engine)
			engine.registerDataSource (a_dSource);
		else
			throw new UnsupportedOperationException ();
		
	}	//	registerDataSource
	
	
	/**
	 * @throws UnsupportedOperationException if no delegate engine handles the target.
	 * 
	 */
	public DataSource []
	getRegisteredDataSources
	(
		final String	a_tgtName,
		final String	a_tgtType
	)
		throws Exception
	{
		DataSource [] tRet = new DataSource [0];
		
		BaselineEngine engine = _getDelegate (a_tgtName, a_tgtType);
		if (this != engine)
			return engine.getRegisteredDataSources (a_tgtName, a_tgtType);
		else
			throw new UnsupportedOperationException ();
		
	}	//	getRegisteredDataSources
	
	
	/**
	 * @throws UnsupportedOperationException	if a target type is supplied.
	 * 
	 */
	public BaselineMetric []
	getEligibleMetrics
	(
		final String	a_tgtType
	)
		throws Exception
	{
		ArrayList tList = new ArrayList (12);
		
		// Only a null type is accepted, and it yields an empty array. Any named type is rejected.
		if (null != a_tgtType)
			throw new UnsupportedOperationException ();
		
		return (BaselineMetric [])tList.toArray (new BaselineMetric [0]);
		
	}	//	 getEligibleMetrics
	
	
	/**
	 * @throws UnsupportedOperationException if no delegate engine handles the target.
	 * 
	 */
	public Baseline
	getActiveBaseline
	(
		final String	a_tgtName,
		final String	a_tgtType
	)
		throws Exception
	{
		Baseline tRet = null;
		
		BaselineEngine engine = _getDelegate (a_tgtName, a_tgtType);
		if (this != engine)
			return engine.getActiveBaseline (a_tgtName, a_tgtType);
		else
			throw new UnsupportedOperationException ();
		
	}	//	 getActiveBaseline
	
	
	/**
	 * @throws UnsupportedOperationException if no delegate engine handles the target.
	 * 
	 */
	public Baseline []
	getBaselines
	(
		final String	a_tgtName,
		final String	a_tgtType
	)
		throws Exception
	{
		Baseline [] tRet = new Baseline [0];
		
		BaselineEngine engine = _getDelegate (a_tgtName, a_tgtType);
		if (this != engine)
			return engine.getBaselines (a_tgtName, a_tgtType);
		else
			throw new UnsupportedOperationException ();
		
	}	//	getBaselines
	
	
	/**
	 * Fills in the cached labels and resource bundles for the metric.
	 * 
	 * @param	a_mMeta	The metric metadata.
	 * @param	a_reses	Receives the resource bundle names of the target type.
	 * @param	a_inStr	Receives the label message id in its first element.
	 * @param	a_briefDesc	Receives the label in its first element.
	 * 
	 */
	void
	_getMetricDisplay
	(
		final BaselineMetricMetadata	a_mMeta,
		final ArrayList					a_reses,
		final String [ ]				a_inStr,
		final String [ ]				a_briefDesc
	)
	{
		final String	tTyp	= a_mMeta.getTargetType ();
		final String	tMet	= a_mMeta.getMetricName ();
		final String	tCol	= a_mMeta.getMetricColumn ();
		
		
		// All three output holders must exist and have room for one element. Otherwise nothing is
		// written and the outputs are left untouched.
		if ((null != a_reses) && (null != a_inStr) && (0 < a_inStr.length) && (null != a_briefDesc) && (0 < a_briefDesc.length))
		{
			a_reses.clear ();
			a_inStr [0]			= null;
			// The column name is the fallback label, with no message id, when no cached labels
			// exist.
			a_briefDesc [0]	= tCol;
			
			// The key must match the "type.metric.column" form built in _addMetricLabel.
			final String [] tLbls = (String [])m_metToMsg.get (new StringBuffer (tTyp).append ('.').append (tMet).append ('.').append (tCol).toString ());
			if ((null != tLbls) && (1 < tLbls.length))
			{
				a_inStr [0]			= tLbls [0];
				a_briefDesc [0]	= tLbls [1];
				
				// Resource bundles are added only when labels were found, so a bare column label
				// never comes with bundles.
				final String [] tRess = (String [])m_typToRes.get (tTyp);
				if (null != tRess)
				{
					for (int nx = 0; nx < tRess.length; nx ++)
						a_reses.add (tRess [nx]);
					
				}	//	if (null != tRess)
				
			}	//	if ((null != tLbls) && (1 < tLbls.length))
			
		}	//	if ((null != a_reses) && (null != a_inStr) && (0 < a_inStr.length) && (null != a_briefDesc) && (0 < a_briefDesc.length))
		
	}	//	_getMetricDisplay
	
	
	//////////////////////////////////////////////////////////////////////////////////////////////////
	// ABSTRACT 'BASEDATASOURCE' METHOD OVERRIDES
	//////////////////////////////////////////////////////////////////////////////////////////////////
	
	/**
	 * @throws	UnsupportedOperationException	if no delegate engine handles the target.
	 * 
	 */
	public DataSource []
	getDefaultDataSources
	(
		final String	a_tgtName,
		final String	a_tgtType
	)
		throws Exception
	{
		DataSource [] tRet = new DataSource [0];
		
		BaselineEngine engine = _getDelegate (a_tgtName, a_tgtType);
		if (this != engine)
			return engine.getDefaultDataSources (a_tgtName, a_tgtType);
		else
			throw new UnsupportedOperationException ();
		
	}	//	getDefaultDataSources
	
	
	//////////////////////////////////////////////////////////////////////////////////////////////////
	// PROTECTED HELPER METHODS
	//////////////////////////////////////////////////////////////////////////////////////////////////
	
	/**
	 * Returns the cached delegate engine of the target, creating and caching
	 * one for database targets.
	 * 
	 * @throws	UnsupportedOperationException	if the target type is not supported.
	 * 
	 */
	protected BaselineEngine
	_getDelegate
	(
		String	a_tgtName,
		String	a_tgtType
	)
		throws Exception
	{
		BaselineEngine tEngn	= null;
		// Delegates are cached per "name.type" key, so the first call for a target builds its
		// engine and later calls reuse it. Names that contain the separator could make two targets
		// share a key. The map is not synchronized, so concurrent first calls may each build an
		// engine, and the last put wins.
		String tKey = new StringBuffer (a_tgtName).append ('.').append (a_tgtType).toString ();
		Object o = m_tgtToEngn.get (tKey);
		if (o instanceof BaselineEngine)
			tEngn = (BaselineEngine)o;
		else if (!"oracle_database".equals (a_tgtType))
			throw new UnsupportedOperationException ();
		else
		{
			EMConnection	tConn	= null;
			try
			{
				tConn = _getConnection ();
				
				BaselineEngine	tDele	= new RdbmsBaselineEngine (tConn.getDBID (), this);
				String			tInst	= null;
				int				tInNr	= -1;
				
				// A failure to read the instance from the connection is only logged. The
				// v$instance query below then serves as the fallback.
				try
				{
					tInst	= tConn.getInstanceName ();
					tInNr	= tConn.getInstanceNumber ();
					
				}	//	try
				catch (SQLException a_exc)
				{
					s_log.error (a_exc.getMessage (), a_exc);
					
				}	//	catch (SQLException)
				
				if (null == tInst)
				{
					Statement		tStmtA	= null;
					ResultSet		tRsetA	= null;
					try
					{
						tStmtA = tConn.createStatement ();
						tRsetA = tStmtA.executeQuery ("select instance_number, instance_name from v$instance");
						// If v$instance returns no row, the instance stays null and the number
						// stays -1, and the engine is registered with those values.
						if (tRsetA.next ())
						{
							tInNr	= tRsetA.getInt (1);
							tInst	= tRsetA.getString (2);
							
						}	//	if (tRsetA.next ())
						
					}	//	try
					finally
					{
						JDBCUtil.close (tStmtA, tRsetA);
						
					}	//	finally
					
				}	//	if (null == tInst)
				
				((RdbmsBaselineEngine)tDele)._registerInstance (a_tgtName, a_tgtType, tInst, tInNr);
				tEngn = tDele;
				
			}	//	try
			finally
			{
				// The connection is returned to the pool even when building the delegate throws.
				// In that case nothing is cached and the exception reaches the caller.
				_putConnection (tConn);
				
			}	//	finally
			
			// Caching happens only after successful registration, so a failed build is retried on
			// the next call.
			m_tgtToEngn.put (tKey, tEngn);
			
		}	//	else if ("oracle_database".equals (a_tgtType))
		
		return tEngn;
		
	}	//	_getDelegate
	
	
	/**
	 * @param a_tgtType		The target type.
	 * @param a_resName		The resource bundle name.
	 * @param a_baseResName	The optional base resource bundle name.
	 * 
	 */
	protected void
	_addTargetTypeResourceBundles
	(
		final String	a_tgtType,
		final String	a_resName,
		final String	a_baseResName
	)
	{
		// A null or empty type or bundle name is ignored silently, and any earlier registration
		// for the type is kept.
		if ((null != a_tgtType) && (0 < a_tgtType.length ()) && (null != a_resName) && (0 < a_resName.length ()))
		{
			String [] tRess = null;
			
			// An empty base name counts as absent, so the array then holds a single bundle.
			if ((null == a_baseResName) || (0 == a_baseResName.length ()))
				tRess = new String [] { a_resName };
			else
				tRess = new String [] { a_resName, a_baseResName };
			
			// Re-registering a type replaces its bundles rather than adding to them.
			m_typToRes.put (a_tgtType, tRess);
			
		}	//	if ((null != a_tgtType) && (0 < a_tgtType.length ()) && (null != a_resName) && (0 < a_resName.length ()))
		
	}	//	_addTargetTypeResourceBundles
	
	
	/**
	 * Caches the label message id and label under "type.metric.column".
	 * 
	 */
	private void
	_addMetricLabel
	(
		String	a_tgtTyp,
		String	a_metric,
		String	a_mtCol,
		String	a_lblMsg,
		String	a_lblKey
	)
	{
		// Rows with a null key part or an empty label field are skipped, so the display falls back
		// to the column name.
		if
		(
			(null != a_tgtTyp) &&
			(null != a_metric) &&
			(null != a_mtCol) &&
			(null != a_lblMsg) &&
			(0 < a_lblMsg.length ()) &&
			(null != a_lblKey) &&
			(0 < a_lblKey.length ())
		)
			m_metToMsg.put (new StringBuffer (a_tgtTyp).append ('.').append (a_metric).append ('.').append (a_mtCol).toString (), new String [] { a_lblMsg, a_lblKey });
			
	}	//	_addMetricLabel
	
	
	//////////////////////////////////////////////////////////////////////////////////////////////////
	// USELESS C'TOR
	//////////////////////////////////////////////////////////////////////////////////////////////////
	
	/**
	 * Useless constructor.
	 *
	 */
	private
	EmBaselineEngine ()
	{
		// A null repository connection is passed to the parent.
		this (null);
		
	}	//	ctor	()
	
	
}	//	EmBaselineEngine
