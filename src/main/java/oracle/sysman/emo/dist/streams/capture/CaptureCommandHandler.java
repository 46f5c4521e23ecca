/*
 * Administers database capture processes through a caller-supplied EMConnection. It reads capture
 * definitions, runtime statistics, parameters and rules from dictionary and dynamic views, and
 * runs PL/SQL blocks that create a negative rule set, set parameters, change SCNs, and start, stop
 * or drop a capture. One lazily created instance is shared by all callers, and many of its methods
 * synchronize on it, so calls through those methods run one at a time. Generic SQL text enters
 * through commandIssued, which recognizes fixed rule queries by exact text and otherwise binds the
 * context's captureName and turns the rows into vectors of strings. Readers fill beans and vectors
 * by column position, so a query's select list and the code reading it must change together. The
 * connection is never closed here; it stays with the caller.
 */
package oracle.sysman.emo.dist.streams.capture;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.emo.dist.streams.StreamsRemoteHelper;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class CaptureCommandHandler extends DBObjectCommandHandler 
{

	/**
	 * Holds the one shared handler; it stays null until the first getInstance call creates it.
	 */
	private static CaptureCommandHandler instance;
	/**
	 * Log4j category used only for debug messages, each guarded by isDebugEnabled so the message
	 * strings are built only when debug output is on.
	 */
	private static final Category log = 
		Category.getInstance( "eml.streams.capture");

	/**
	 * Private so that getInstance is the only way to obtain a handler.
	 */
	private CaptureCommandHandler() { }

	/**
	 * Synchronized on the class so two threads racing on the first call cannot both see null and
	 * create separate instances; every later call returns the same object.
	 */
	public static synchronized CaptureCommandHandler getInstance()
	{
		if ( instance == null )
		{
			instance = new CaptureCommandHandler();
		}
		return instance;
	}

	/**
	 * Creates a negative rule set and assigns it to the given capture.
	 */
	public int createNegRuleSet(
		String     sNegRuleSetName,
		String     sCaptureName   ,
		EMConnection  conn           
	)
	throws SQLException
	{
		int iCount = -1;
		PreparedStatement pps = null;

		// Qualifies the rule set with the connection's user name, e.g. user STRM and name NEG1
		// give STRM.NEG1; the same qualified name is bound to both calls so the capture is pointed
		// at the set just created.
		String sNegRuleSetNameWithSchema = 
			new StringBuffer().append( conn.getUsername() ).append( "." ).
				append( sNegRuleSetName ).toString();

		try {

			// One anonymous PL/SQL block creates the rule set and then alters the capture, so both
			// run in a single round trip and the alter is reached only if creation raised no
			// error.
			String sqlString = 
				" BEGIN \n DBMS_RULE_ADM.CREATE_RULE_SET( " +
				"   rule_set_name  => ? ); " +
				"\n  DBMS_CAPTURE_ADM.ALTER_CAPTURE( " +
				"   capture_name           => ? , " +
				"   negative_rule_set_name => ? ); " +
				"\n  END; \n";

			pps = conn.prepareStatement( sqlString );

			// Placeholders are bound in text order: 1 and 3 take the qualified rule set name, 2
			// takes the capture name as given.
			pps.setString( 1, sNegRuleSetNameWithSchema );   // string
			pps.setString( 2, sCaptureName    );   // string
			pps.setString( 3, sNegRuleSetNameWithSchema );   // string

			iCount = pps.executeUpdate();
			pps.close();
		} 
		catch ( SQLException e )
		{
			throw e;
		}
		finally
		{
			if ( pps != null )
			{
				pps.close();
			}
		}
		// Returns the count reported by executeUpdate; any SQL failure propagates to the caller
		// instead.
		return iCount;
	}

	/**
	 * Dispatches the given SQL command to the matching rule search
	 * or to the generic query execution.
	 */
	public synchronized Object commandIssued(
		String             sSQLCMD , 
		EMConnection          conn,
		AdminObjectContext oaCntxt
	)
	throws SQLException, DBObjectCommandException, AdminObjectException
	{
		// Dispatch is by exact string equality, so a command that differs from these literals in
		// spacing, case or column order is not recognized and falls through to executeQuery.
		if ( sSQLCMD.equals( 
			" SELECT SCHEMA_NAME, OBJECT_NAME, RULE_SET_TYPE," + 
			" RULE_TYPE, RULE_OWNER, RULE_NAME, STREAMS_RULE_TYPE," + 
			" SAME_RULE_CONDITION FROM ALL_STREAMS_RULES WHERE " + 
			" STREAMS_RULE_TYPE = ? AND STREAMS_TYPE = 'CAPTURE'" + 
			" AND STREAMS_NAME = ? "
		) ) 
		{
			// These first two shapes filter a rule type column with '=', so the context's search
			// string must equal the column value exactly; it is bound before the capture name.
			return onSearchCaptureObject( sSQLCMD, conn, oaCntxt );
		}

		else if ( sSQLCMD.equals( 
			" SELECT SCHEMA_NAME, OBJECT_NAME, RULE_SET_TYPE, RULE_TYPE," + 
			" RULE_OWNER,RULE_NAME, STREAMS_RULE_TYPE," + 
			" SAME_RULE_CONDITION FROM ALL_STREAMS_RULES WHERE " + 
			" RULE_TYPE = ? AND STREAMS_TYPE = 'CAPTURE' AND " +
			"STREAMS_NAME = ? "
		) ) 
		{
			return onSearchCaptureObject( sSQLCMD, conn, oaCntxt );
		}

		else if ( sSQLCMD.equals(
			" SELECT SCHEMA_NAME, OBJECT_NAME, RULE_SET_TYPE, RULE_TYPE, " + 
			"RULE_OWNER, RULE_NAME, STREAMS_RULE_TYPE, SAME_RULE_CONDITION " + 
			"FROM ALL_STREAMS_RULES WHERE  RULE_SET_TYPE = 'POSITIVE' AND" + 
			" STREAMS_TYPE = 'CAPTURE' AND STREAMS_NAME = ?"            
		) 
		|| sSQLCMD.equals( 
			" SELECT SCHEMA_NAME, OBJECT_NAME, RULE_SET_TYPE, RULE_TYPE, " + 
			"RULE_OWNER, RULE_NAME, STREAMS_RULE_TYPE, SAME_RULE_CONDITION " + 
			"FROM ALL_STREAMS_RULES WHERE  RULE_SET_TYPE = 'POSITIVE' AND " + 
			"STREAMS_TYPE = 'CAPTURE' AND STREAMS_NAME = ? AND RULE_NAME LIKE ?"            
		)
		) 
		{
			// Both positive-set shapes, with or without the LIKE filter, go to one method that
			// ignores the passed text and builds its own query according to whether a search
			// string is present.
			return onSearchCaptureObjectPositive( conn, oaCntxt );
		}

		else if ( sSQLCMD.equals( 
			" SELECT SCHEMA_NAME, OBJECT_NAME, RULE_SET_TYPE, RULE_TYPE, " + 
			"RULE_OWNER, RULE_NAME, STREAMS_RULE_TYPE, SAME_RULE_CONDITION " + 
			"FROM ALL_STREAMS_RULES WHERE  RULE_SET_TYPE = 'NEGATIVE' AND " + 
			"STREAMS_TYPE = 'CAPTURE' AND STREAMS_NAME = ?"            
		)   
		|| sSQLCMD.equals( 
			" SELECT SCHEMA_NAME, OBJECT_NAME, RULE_SET_TYPE, RULE_TYPE, " + 
			"RULE_OWNER, RULE_NAME, STREAMS_RULE_TYPE, SAME_RULE_CONDITION " + 
			"FROM ALL_STREAMS_RULES WHERE  RULE_SET_TYPE = 'NEGATIVE' AND " + 
			"STREAMS_TYPE = 'CAPTURE' AND STREAMS_NAME = ? AND RULE_NAME LIKE ?"             
		) 
		)
		{
			// Same routing as the positive case, for rules in the capture's negative rule set.
			return onSearchCaptureObjectNegative( conn, oaCntxt );
		}

		else
		{
			// Any other text is run with the context's captureName bound to placeholder 1, so it
			// must take the capture name as its only parameter; rows come back through toVector.
			return executeQuery( sSQLCMD, conn, oaCntxt );
		}
	}

	/**
	 * Executes the SQL statement
	 */
	public Vector executeQuery(
		String             sSQLCMD , 
		EMConnection          conn,
		AdminObjectContext oaCntxt
	)
	throws SQLException
	{
		String sCaptureName = 
			(String) oaCntxt.getContextAttribute( "captureName" );
		ResultSet rs = null;

		PreparedStatement pps  = conn.prepareStatement( sSQLCMD );

		pps.setString( 1, sCaptureName );

		rs = pps.executeQuery();

		// The result set and statement are closed only after toVector has copied every row, so the
		// caller receives plain strings with no open cursor behind them.
		Vector vToReturn = toVector( rs );

		if ( rs != null )
		{
			rs.close();
		}

		if ( pps != null )
		{
			pps.close();
		}

		return vToReturn;
	}

	/**
	 * For the given CaptureName and SearchString searches the rules.
	 */
	public Vector onSearchCaptureObject(
		String             sSQLCMD , 
		EMConnection          conn,
		AdminObjectContext oaCntxt
	)
	throws SQLException
	{
		// Both values come from the context; the search string fills placeholder 1 because both
		// recognized shapes put the rule type filter before STREAMS_NAME.
		String  sCaptureName       =    
			(String) oaCntxt.getContextAttribute( "captureName" );
		String sSearchString       =    
			(String) oaCntxt.getContextAttribute( "searchString" );
		PreparedStatement pps = null;
		ResultSet rs          = null;
		Vector retVal         = null;

		try 
		{
			pps = conn.prepareStatement( sSQLCMD );

			pps.setString( 1, sSearchString );
			pps.setString( 2, sCaptureName  );

			rs = pps.executeQuery();
			// toSearchVector expects the eight ALL_STREAMS_RULES columns in the fixed order used
			// by every dispatched rule query.
			retVal = toSearchVector( rs ); 
		} 
		finally
		{
			if ( rs != null )
			{
				rs.close();
			}
			if ( pps != null )
			{  
				pps.close( );
			}
		}    
		return retVal;
	}

	/**
	 * For the given CaptureName and SearchString searchs the 
	 * ALL_STREAMS_RULES table for Positive RuleSet type
	 */
	public Vector onSearchCaptureObjectPositive(
		EMConnection          conn,
		AdminObjectContext oaCntxt
	)
	throws SQLException
	{
		String  sCaptureName       =    
			(String) oaCntxt.getContextAttribute( "captureName" );
		String  sSearchString     =    
			(String) oaCntxt.getContextAttribute( "searchString" );
		PreparedStatement pps = null;
		ResultSet        rs = null;
		Vector retVal       = null;

		try 
		{

			// A null or empty search string selects the query without the RULE_NAME filter, so
			// every rule of the capture's positive set is returned.
			if ( sSearchString != null && !sSearchString.equals( "" ) )
			{
				pps = conn.prepareStatement( 
					" SELECT SCHEMA_NAME, OBJECT_NAME, RULE_SET_TYPE, RULE_TYPE," +
					 " RULE_OWNER, RULE_NAME, STREAMS_RULE_TYPE," +
					 " SAME_RULE_CONDITION FROM ALL_STREAMS_RULES WHERE " + 
					 " RULE_SET_TYPE = 'POSITIVE' AND STREAMS_TYPE = 'CAPTURE'" + 
					 " AND STREAMS_NAME = ? AND RULE_NAME LIKE ?"            
				);

				pps.setString( 1, sCaptureName  );
				// The search string is bound unchanged to LIKE, so partial matching depends on the
				// caller's wildcards, e.g. 'EMP%' matches rule names starting with EMP while 'EMP'
				// matches only that exact name.
				pps.setString( 2, sSearchString );
			}
			else
			{
				pps = conn.prepareStatement( 
					" SELECT SCHEMA_NAME, OBJECT_NAME, RULE_SET_TYPE, RULE_TYPE," +
					 " RULE_OWNER, RULE_NAME, STREAMS_RULE_TYPE," +
					 " SAME_RULE_CONDITION FROM ALL_STREAMS_RULES WHERE " + 
					 " RULE_SET_TYPE = 'POSITIVE' AND STREAMS_TYPE = 'CAPTURE'" + 
					 " AND STREAMS_NAME = ?"            
				);

				pps.setString( 1, sCaptureName  );
			}

			rs = pps.executeQuery();
			retVal = toSearchVector( rs );  
		} 
		finally 
		{
			if ( rs != null )
			{
				rs.close( );
			}
			if ( pps != null )
			{  
				pps.close( );
			}
		}    
		return retVal;
	}

	/**
	 * For the given CaptureName and SearchString searchs the 
	 * ALL_STREAMS_RULES table for Negative Ruleset type
	 */
	public Vector onSearchCaptureObjectNegative(
		EMConnection          conn,
		AdminObjectContext oaCntxt
	)
	throws SQLException
	{
		String  sCaptureName       =    
			(String) oaCntxt.getContextAttribute( "captureName" );
		String  sSearchString     =    
			(String) oaCntxt.getContextAttribute( "searchString" );
		PreparedStatement pps = null;
		ResultSet        rs = null;
		Vector retVal       = null;

		try 
		{

			// Mirrors the positive search, differing only in RULE_SET_TYPE = 'NEGATIVE'; a null or
			// empty search string lists the whole negative set.
			if ( sSearchString != null && !sSearchString.equals( "" ) )
			{
				pps = conn.prepareStatement( 
					" SELECT SCHEMA_NAME, OBJECT_NAME, RULE_SET_TYPE, RULE_TYPE," +
					 " RULE_OWNER, RULE_NAME, STREAMS_RULE_TYPE," +
					 " SAME_RULE_CONDITION FROM ALL_STREAMS_RULES WHERE " + 
					 " RULE_SET_TYPE = 'NEGATIVE' AND STREAMS_TYPE = 'CAPTURE'" + 
					 " AND STREAMS_NAME = ? AND RULE_NAME LIKE ?"            
				);

				pps.setString( 1, sCaptureName  );
				pps.setString( 2, sSearchString );
			}
			else
			{
				pps = conn.prepareStatement( 
					" SELECT SCHEMA_NAME, OBJECT_NAME, RULE_SET_TYPE, RULE_TYPE," +
					 " RULE_OWNER, RULE_NAME, STREAMS_RULE_TYPE," +
					 " SAME_RULE_CONDITION FROM ALL_STREAMS_RULES WHERE " + 
					 " RULE_SET_TYPE = 'NEGATIVE' AND STREAMS_TYPE = 'CAPTURE'" + 
					 " AND STREAMS_NAME = ?"            
				);

				pps.setString( 1, sCaptureName  );
			}

			rs = pps.executeQuery();
			retVal = toSearchVector( rs );  
		} 
		finally 
		{
			if ( rs != null )
			{
				rs.close( );
			}
			if ( pps != null )
			{  
				pps.close( );
			}  
		}    
		return retVal;
	}

	/**
	 * Puts the resulset into vectors of vectors.
	 */
	public Vector toVector( ResultSet rs ) throws SQLException
	{
		// The column count comes from the metadata, so each row vector holds one string per
		// selected column whatever query produced the result set.
		int iColCount         = rs.getMetaData().getColumnCount();
		Vector vMain          = new Vector();
		String sValueString   = null;

		while ( rs.next() )
		{
			Vector vHelper = new Vector();
			for ( int k = 1; k <= iColCount; k++ )
			{
				sValueString = rs.getString( k );
				// Null and empty column values both become the text n/a, so callers never see null
				// elements and cannot tell an empty value from a missing one.
				if ( sValueString == null )
				{
					sValueString = "n/a";
				}
				else
				{
					if ( sValueString.equals( "" ) 
					|| sValueString.equals( null ) )
					{
						sValueString = "n/a";
					}
				}
				vHelper.addElement ( sValueString );
			}
			// Rows keep the order in which the result set delivers them.
			vMain.addElement( vHelper );
		}
		return vMain;
	}

	/**
	 * Puts the resulset into vecotrs of vectors.
	 * Used in case of displaying Search results
	 */
	public Vector toSearchVector( ResultSet rs ) throws SQLException
	{
		// Each output row has six strings reshaped from eight columns: object qualified by schema,
		// rule set type, rule name qualified by owner, then rule type, streams rule type and rule
		// condition.
		Vector vMainRet          = new Vector();
		while ( rs.next() )
		{
			Vector vInt            = new Vector();
			String  sSchemaName    = rs.getString( 1 );
			String  sObjName       = rs.getString( 2 );
			String  sRuleSetType   = rs.getString( 3 );
			String  sRuleType      = rs.getString( 4 );
			String  sRuleOwner     = rs.getString( 5 );
			String  sRuleName      = rs.getString( 6 );
			String  sRuleType1     = rs.getString( 7 );
			String  sRuleCondition = rs.getString( 8 );

			// When OBJECT_NAME is null or empty only the schema is shown, e.g. HR and EMP give
			// HR.EMP while HR with no object gives HR.
			if ( sObjName != null && !sObjName.equals( "" ) )
			{
				vInt.addElement( 
					new StringBuffer().append( sSchemaName ).
						append( "." ).append( sObjName ).toString()
				);
			}
			else
			{
				vInt.addElement( sSchemaName );
			}
			vInt.addElement( sRuleSetType );
			// No emptiness check applies to the rule name; StringBuffer appends the word null for
			// a null part, e.g. owner null and rule R1 give null.R1.
			vInt.addElement( 
				new StringBuffer().append( sRuleOwner   ).
					append( "." ).append( sRuleName ).toString()
			);
			vInt.addElement( sRuleType      );
			vInt.addElement( sRuleType1     );
			vInt.addElement( sRuleCondition );

			vMainRet.addElement( vInt );
		}
		return vMainRet;
	}

	public String getDeleteSQL( AdminObjectContext oaCntxt )
	{
		return null;
	}   

	/**
	 * Gets the detailed information about the capture
	 */
	public synchronized void populateCaptureDetailsBean(
		CaptureDetailsBean      capDBean,
		EMConnection               conn,
		String           sCaptureName  
	)
	throws SQLException, DBObjectCommandException, AdminObjectException
	{
		// The NVL calls turn missing rule set names and owners into n/a inside the database, and
		// the cast lets getTimestamp read STATUS_CHANGE_TIME for locale formatting.
		String sQuery = 
			" SELECT CAPTURE_NAME, QUEUE_NAME, QUEUE_OWNER, STATUS, " +
			"ERROR_MESSAGE, cast(STATUS_CHANGE_TIME as TIMESTAMP), " +
			"SOURCE_DATABASE, SOURCE_DBID, CAPTURE_TYPE, USE_DATABASE_LINK, " +
			"LOGFILE_ASSIGNMENT, LOGMINER_ID, " +
			"NVL(RULE_SET_NAME, 'n/a' ), NVL(RULE_SET_OWNER, 'n/a' ), " +
			"NVL(NEGATIVE_RULE_SET_NAME, 'n/a' ), " +
			"NVL(NEGATIVE_RULE_SET_OWNER, 'n/a' )," +
			"FIRST_SCN, START_SCN, CAPTURED_SCN, APPLIED_SCN, " + 
			"MAX_CHECKPOINT_SCN,REQUIRED_CHECKPOINT_SCN " +
			"FROM DBA_CAPTURE WHERE CAPTURE_NAME = ?";

		// Without a connection the bean is left untouched and no query runs.
		if ( conn == null )
		{
			return;
		}

		ResultSet rs = null;
		PreparedStatement pps = null;

		try 
		{
			pps          = conn.prepareStatement( sQuery );
			pps.setString( 1, sCaptureName );
			rs           = pps.executeQuery( );

			// Only the first matching row is used, and if the capture does not exist the bean
			// keeps its previous values; setters follow the select list by position, so adding or
			// reordering columns means renumbering every index below.
			if ( rs.next() ) 
			{
				capDBean.setCaptureName    ( rs.getString( 1 ) );
				capDBean.setQueueName      ( rs.getString( 2 ) );
				capDBean.setQueueSchema  ( rs.getString( 3 ) );
				capDBean.setStatus         ( rs.getString( 4 ) );
				capDBean.setErrorno        ( rs.getString( 5 ) );
				// The timestamp is formatted in the bean's locale with DateFormat.LONG, so the
				// bean must carry its locale before this call.
				capDBean.setStatusChangeTime( 
					NLSUtil.getFormattedDate(
						capDBean.getLocale(),
						rs.getTimestamp( 6 ),
						DateFormat.LONG
					)
				);
				capDBean.setSrcDb          ( rs.getString( 7 ) );
				capDBean.setSrcDbID        ( rs.getString( 8 ) );
				capDBean.setCaptureType    ( rs.getString( 9 ) );
				capDBean.setUseDbLink      ( rs.getString( 10 ) );
				capDBean.setLogFileAssg    ( rs.getString( 11 ) );
				capDBean.setLogMinerID     ( rs.getString( 12 ) );
				capDBean.setPveRuleSetName( rs.getString( 13 ) );
				capDBean.setPveRuleSetOwner( rs.getString( 14 ) );
				capDBean.setNveRuleSetName( rs.getString( 15 ) );
				capDBean.setNveRuleSetOwner( rs.getString( 16 ) );
				capDBean.setFirstSCN         ( rs.getString( 17 ) );
				capDBean.setStartSCN         ( rs.getString( 18 ) );
				capDBean.setCapturedSCN     ( rs.getString( 19 ) );
				capDBean.setAppliedSCN      ( rs.getString( 20 ) );
				capDBean.setMaxChkptSCN   ( rs.getString( 21 ) );
				capDBean.setReqChkptSCN     ( rs.getString( 22 ) );
			}       
		} 
		finally 
		{ 
			if ( rs != null )
			{
				rs.close( );
			}
			if ( pps != null )
			{
				pps.close( );
			}
		}           
		// Logged only after a normal exit; an exception from the query skips this message.
		if ( log.isDebugEnabled() )
		{
			log.debug( "CaptureCommandHandler.populateCaptureDetailsBean() -> OUT" );
		}
	}

	/**
	 * Gets the runtime information about the capture
	 */
	public synchronized void populateCaptureStatsBean(
		CaptureStatsBean       capStatBean,
		EMConnection              conn,
		AdminObjectContext     oaCntxt 
	)
	throws SQLException
	{
		// The connection and capture name are stored on the bean first, and the query later binds
		// the name back from the bean, so the context's captureName attribute decides which
		// capture is read.
		capStatBean.setEMConnection( conn );
		capStatBean.setCaptureName((String)oaCntxt.getContextAttribute("captureName"));

		PreparedStatement pps = null;
		ResultSet rs          = null;
		try 
		{
			// Each time column is cast to TIMESTAMP so getTimestamp can read it for formatting; if
			// no row matches, the statistic fields are left as they were.
			pps = conn.prepareStatement(
				" SELECT cast(CAPTURE_TIME as TIMESTAMP)," +
				 "cast(ENQUEUE_TIME as TIMESTAMP) , cast(STARTUP_TIME as TIMESTAMP), " +
				 "ELAPSED_CAPTURE_TIME, ELAPSED_RULE_TIME," + 
				 " ELAPSED_LCR_TIME, SID, SERIAL#, CAPTURE#," +
				 "TOTAL_MESSAGES_CAPTURED, CAPTURE_MESSAGE_NUMBER,  " + 
				 "cast(CAPTURE_MESSAGE_CREATE_TIME as TIMESTAMP) , " + 
				 "AVAILABLE_MESSAGE_NUMBER, " +
				 "cast(AVAILABLE_MESSAGE_CREATE_TIME as TIMESTAMP), " +
				 "TOTAL_MESSAGES_ENQUEUED, ENQUEUE_MESSAGE_NUMBER, " + 
				 "cast(ENQUEUE_MESSAGE_CREATE_TIME as TIMESTAMP) " +
				 "FROM v$streams_capture WHERE capture_name = ?"
			);

			pps.setString( 1, capStatBean.getCaptureName() );
			rs = pps.executeQuery();

			// Positions 1 to 3, 12, 14 and 17 are the timestamp columns and are formatted with the
			// bean's locale; the rest are copied as strings by position.
			if ( rs.next() ) 
			{
				capStatBean.setCaptureTime( 
					NLSUtil.getFormattedDate(
						capStatBean.getLocale(),
						rs.getTimestamp( 1 ),
						DateFormat.LONG
					)
				);
				capStatBean.setEnqueueTime( 
					NLSUtil.getFormattedDate(
						capStatBean.getLocale(),
						rs.getTimestamp( 2 ),
						DateFormat.LONG
					)
				);
				capStatBean.setStartupTime( 
					NLSUtil.getFormattedDate(
						capStatBean.getLocale(),
						rs.getTimestamp( 3 ),
						DateFormat.LONG
					)
				);
				capStatBean.setElapCapTime              ( rs.getString( 4 ) );
				capStatBean.setElapRulTime             ( rs.getString( 5 ) );
				capStatBean.setElapLCRTime              ( rs.getString( 6 ) );
				capStatBean.setSessionID                 ( rs.getString( 7 ) );
				capStatBean.setSerialNo                 ( rs.getString( 8 ) );
				capStatBean.setCaptureProcessNo         ( rs.getString( 9 ) );
				capStatBean.setTotalMessagesCaptured    ( rs.getString( 10 ) );
				capStatBean.setCapturedMessageNo        ( rs.getString( 11 ) );
				capStatBean.setCapturedMessageCreateTime( 
					NLSUtil.getFormattedDate(
						capStatBean.getLocale(),
						rs.getTimestamp( 12 ),
						DateFormat.LONG
					)
				);
				capStatBean.setAvailableMessageNo( rs.getString( 13 ) );
				capStatBean.setAvailableMessageCreateTime( 
					NLSUtil.getFormattedDate(
						capStatBean.getLocale(),
						rs.getTimestamp( 14 ),
						DateFormat.LONG
					)
				);
				capStatBean.setTotalMessageEnqd     ( rs.getString( 15 ) );
				capStatBean.setEnqdMessageNo        ( rs.getString( 16 ) );
				capStatBean.setEnqdMessageCreateTime( 
					NLSUtil.getFormattedDate(
						capStatBean.getLocale(),
						rs.getTimestamp( 17 ),
						DateFormat.LONG
					)
				);
			}   
		} 
		finally
		{
			if ( rs != null )
			{
				rs.close();
			}
			if ( pps != null )
			{
				pps.close();
			}
		}
		if ( log.isDebugEnabled() )
		{
			log.debug( "CaptureCommandHandler.populateCaptureDetailsBean() -> OUT" );
		}
	}

	/**
	 * Populates the Capture attributes bean with the
	 * values for the given capture.
	 */
	public synchronized void populateCaptureAttributes( 
		CaptureAttributes      capAttBean,
		EMConnection              conn,
        AdminObjectContext     oaCntxt  
	)
	throws 
		SQLException, DBObjectCommandException, AdminObjectException, 
		ParseException 
	{
		// This text matches none of the dispatch literals in commandIssued, so it runs through
		// executeQuery with the context's captureName bound, and a null or empty VALUE arrives
		// already turned into n/a.
		Vector vParams = (Vector)commandIssued(
			" SELECT PARAMETER, VALUE, SET_BY_USER FROM " +
			 "DBA_CAPTURE_PARAMETERS WHERE CAPTURE_NAME = ?",
			conn,
			oaCntxt
		);      

		// Rows are applied in result order, names compare without regard to case, and a parameter
		// name that matches none of the branches below is ignored.
		for ( int i = 0; i < vParams.size(); i++ )
		{
			Vector vParamSetting = (Vector) vParams.elementAt( i ) ;

			// each row holds PARAMETER, VALUE and SET_BY_USER
			if ( vParamSetting.size() < 2 ) 
			{
			  continue;
			}                                                                                                    

			String sParamName  = (String) vParamSetting.elementAt(0);
			String sParamValue = (String) vParamSetting.elementAt(1);

			if ( sParamName.equalsIgnoreCase( "PARALLELISM" ) )
			{
				capAttBean.setParallelism( sParamValue );
			} 
			else if ( sParamName.equalsIgnoreCase( "DISABLE_ON_LIMIT" ) ) 
			{
				capAttBean.setDisableOnLimit( sParamValue );
			}
			else if ( sParamName.equalsIgnoreCase( "MAXIMUM_SCN" ) ) 
			{
				// INFINITE in any case becomes mode INFINITE with an empty value; anything else,
				// including n/a from toVector, becomes FINITE with the raw text, e.g. 5000 gives
				// FINITE and 5000.
				if ( sParamValue.equalsIgnoreCase( "INFINITE" ) )
				{
					capAttBean.setMaxSCN( "INFINITE" );
					capAttBean.setMaxSCNValue( "" );
				} 
				else 
				{
					capAttBean.setMaxSCN( "FINITE" );
					capAttBean.setMaxSCNValue( sParamValue );
				}
			}
			else if ( sParamName.equalsIgnoreCase( "MESSAGE_LIMIT" ) )
			{
				if ( log.isDebugEnabled() )
				{
					log.debug( 
						new StringBuffer().
							append(
								"CaptureCommandHandler.populateCaptureAttributes" + 
								"() : sParamName " 
							).append( sParamName  ).
							append( "\tsParamValue"  ).
							append( sParamValue  ).
							toString()
					);
				}

				// Same INFINITE or FINITE split as MAXIMUM_SCN, applied to the message limit pair.
				if ( sParamValue.equalsIgnoreCase( "INFINITE" ) ) 
				{
					capAttBean.setMsgLimit( "INFINITE" );
					capAttBean.setMsgLimitValue( "" );
				} 
				else 
				{
					capAttBean.setMsgLimit( "FINITE" );
					capAttBean.setMsgLimitValue( sParamValue );
				}
			}
			else if ( sParamName.equalsIgnoreCase( "TIME_LIMIT" ) )
			{
				if ( sParamValue.equalsIgnoreCase( "INFINITE" ) ) 
				{
					capAttBean.setTimeLimit( "INFINITE" );
					capAttBean.setTimeLimitValue( "");
				} 
				else 
				{
					capAttBean.setTimeLimit( "FINITE" );
					capAttBean.setTimeLimitValue( sParamValue );
				}
			} 
			else if ( sParamName.equalsIgnoreCase( "TRACE_LEVEL" ) )
			{
				capAttBean.setTraceLevel( sParamValue );
			}
			else if ( sParamName.equalsIgnoreCase( "WRITE_ALERT_LOG" ) )
			{
				capAttBean.setWriteAlertLog( sParamValue );
			} 
		}   
	}

	/**
	 * This method updates the Capture process.
	 */
	public synchronized int updateCaptureParameters( 
		EMConnection  emConn,
		String     sCaptureName,
		String     sParamName,
		String     sValue
	) 
	throws SQLException
	{
		if ( log.isDebugEnabled() )
		{
			log.debug( 
				new StringBuffer().
					append( "CaptureAdminObject.executeUpdate() ->  captureName: " ).
					append( sCaptureName ).append( ", paramName:" ).
					append( sParamName   ).append( ", value"      ).
					append( sValue       ).
					toString()
			);
		}
		PreparedStatement pps = null;
		// One PL/SQL block calls SET_PARAMETER with three bound values, all bound as strings, so
		// numeric parameter values travel as text.
		String sqlString =
			" BEGIN \n DBMS_CAPTURE_ADM.SET_PARAMETER( " +
			"   capture_name  => ? , " +
			"   parameter   => ? ,    value   => ? ); "+ 
			" END; \n";

		try 
		{
			pps = emConn.prepareStatement( sqlString );

			// Only the capture name goes through StreamsRemoteHelper.prepForSQL; the parameter
			// name and value are bound exactly as given.
			pps.setString( 1, StreamsRemoteHelper.prepForSQL( sCaptureName, false ) ); // string 
			pps.setString( 2, sParamName  ); // string
			pps.setString( 3, sValue      ); // string
			// Returns the executeUpdate count; the statement is closed in finally even when the
			// call fails.
			return pps.executeUpdate(  ); 
		} 
		finally 
		{
			if ( pps != null )
			{
				pps.close( );
			}  
		}
	}

	/**
	 * Gets the smaller of the parallel_max_servers and processes values.
	 */
	public synchronized int getParallelServerMaxValue(
	   EMConnection conn
	)
	throws SQLException
	{
		PreparedStatement pps = null;
		ResultSet rs          = null;
		try 
		{
			// The query yields one row per parameter name with no ORDER BY; the code reads the
			// first row into iVal and the second into iValProcesses without checking which name
			// each row carries.
			String sSelectStmnt = 
				"SELECT VALUE FROM v$parameter WHERE NAME='parallel_max_servers'" +
				 " OR NAME='processes'";

			pps = conn.prepareStatement( sSelectStmnt );
			rs = pps.executeQuery();

			// The value -1 marks a missing row, and min keeps it: rows 40 and 300 give 40, while a
			// single row 40 gives min(40, -1) = -1.
			int iVal = -1;
			if ( rs.next() )
			{
				iVal = rs.getInt( 1 );
			}

			int iValProcesses = -1;
			if ( rs.next() )
			{
				iValProcesses = rs.getInt( 1 );   
			}

			iVal = Math.min( iVal, iValProcesses );
			return iVal;
		}
		finally
		{
			if ( rs != null )
			{
				rs.close();
			}
			if ( pps != null )
			{
				pps.close();
			}
		}
	}

	/**
	 * returns all captures as vector of elements from the 
	 * DBA_CAPTURE table.
	 */
	public synchronized Vector getStrmCaptureData( 
		EMConnection  conn
	) 
	throws SQLException
	{
		PreparedStatement pps = null;
		PreparedStatement pps2 = null;
		ResultSet rs = null;
		ResultSet rs2 = null;
		try
		{   
			// Eleven columns are read per capture; position 10 is ERROR_NUMBER.
			pps = conn.prepareStatement(
				" SELECT CAPTURE_NAME, SOURCE_DATABASE, RULE_SET_NAME, " +
				 "NEGATIVE_RULE_SET_NAME, QUEUE_NAME, STATUS, FIRST_SCN, " +
				 "START_SCN, CAPTURE_TYPE, ERROR_NUMBER,QUEUE_OWNER " +
				 "FROM DBA_CAPTURE "
			);
			// This second statement is prepared once and rebound for each capture to look up its
			// runtime STATE.
			pps2 = conn.prepareStatement( " SELECT STATE FROM V$STREAMS_CAPTURE WHERE CAPTURE_NAME = ?" );
			rs = pps.executeQuery();
			ResultSetMetaData rsMetaData = rs.getMetaData();
			int colCount  = rsMetaData.getColumnCount();   
			Vector vAll = new Vector();
			while ( rs.next() )
			{
				Vector vTemp  = new Vector();
				for ( int i = 1; i <= colCount; i++ )
				{
					String sValueString = rs.getString( i );
					// Missing values become n/a, except ERROR_NUMBER at position 10, which becomes
					// an empty string.
					if ( sValueString == null 
						|| sValueString.equals( "" )
						|| sValueString.equals( null )
					)
					{
						if ( i == 10 )
						{
							sValueString = "";
						}
						else
						{
							sValueString = "n/a";
						}
					}
					vTemp.addElement( sValueString );
				}
				vAll.addElement( vTemp );
			}
			// Lookups start only after every capture row has been read from the first result set.
			for ( int i = 0; i < vAll.size(); i++ )
			{
				Vector vInt = (Vector) vAll.elementAt( i );
				// Binds element 0, the capture name as read, which is n/a if the column was null.
				pps2.setString( 1, (String) vInt.elementAt( 0 ) );
				rs2 = pps2.executeQuery();
				if ( rs2.next() )
				{
					// Inserting at index 5 shifts STATUS and later columns right by one, giving
					// twelve elements: name, source database, rule set, negative rule set, queue,
					// STATE, STATUS, first SCN, start SCN, capture type, error number, queue
					// owner.
					vInt.insertElementAt( rs2.getString( 1 ), 5 );
				} 
				else
				{
					// A capture with no runtime row gets an empty STATE, so every row still has
					// twelve elements.
					vInt.insertElementAt( "", 5 );
				}
				// ignores rs2.next() if there are more than one rows for the Captures
				rs2.close();
			}
			return vAll;
		} 
		finally 
		{
			if ( rs != null )
			{
				rs.close();
			}
			if ( rs2 != null ) {
			   rs2.close();
			} 
			if ( pps != null ) 
			{
			   pps.close();
			}
			if ( pps2 != null ) 
			{
				pps2.close();
			}
		}
	}

	/**
	 * Updates the Start SCN and First SCN.
	 */
	public synchronized int updateSCNs( 
		EMConnection  emConn,
		String     sCaptureName,
		String     sStartSCN,
		String     sFirstSCN
	) 
	throws SQLException
	{
		PreparedStatement pps = null;
		String sqlString = 
			" BEGIN\n DBMS_CAPTURE_ADM.ALTER_CAPTURE( " +
			"  capture_name => ?, " +
			"  start_scn    => ?, " +
			"  first_scn    => ?);" + 
			" END; \n";

		try 
		{
			pps = emConn.prepareStatement( sqlString );

			// The capture name is bound after StreamsRemoteHelper.prepForSQL; the two SCNs are
			// bound as numbers below.
			pps.setString( 1, StreamsRemoteHelper.prepForSQL( sCaptureName , false ) );

			// A null SCN is sent as SQL NULL of type NUMERIC; otherwise the text is parsed as a
			// long, e.g. "1048576" binds 1048576, while an empty or non-numeric string throws
			// NumberFormatException before the block runs.
			if ( sStartSCN == null ) 
			{
				pps.setNull( 2, Types.NUMERIC, null );
			}
			else
			{
				long lStartSCN = Long.parseLong( sStartSCN );
				pps.setLong( 2, lStartSCN ); // number
			}

			if ( sFirstSCN == null ) 
			{
				pps.setNull( 3, Types.NUMERIC, null );
			}
			else
			{
				long lFirstSCN = Long.parseLong( sFirstSCN );
				pps.setLong( 3, lFirstSCN ); // number
			}
			return pps.executeUpdate( ); 
		}
		finally 
		{
			if ( pps != null )
			{
			   pps.close();
			}
		}
	}

	/**
	 * Starts the Capture if it is not started.
	 */
	public synchronized void startCapture( 
		EMConnection   emConn   , 
		String      sCaptureName
	) 
	throws SQLException
	{
		// A missing capture yields N/A from checkCaptureStatus, which is not ENABLED, so
		// START_CAPTURE is still attempted and the database reports the error.
		String sStatus = checkCaptureStatus( emConn, sCaptureName );
		if ( log.isDebugEnabled() )
		{
			log.debug( 
				new StringBuffer().
					append( "CaptureCmmandHandler : startCapture -> status : " ).
					append( sStatus ).toString()
			);
		}
		// The comparison ignores case; any status other than ENABLED leads to a start call, and an
		// enabled capture is left alone.
		if ( !sStatus.equalsIgnoreCase( "ENABLED" ) ) 
		{
			PreparedStatement pps = null;
			String sqlString = 
				" BEGIN\n DBMS_CAPTURE_ADM.START_CAPTURE( " +
				"  capture_name => ?);\n" + " END; \n";

			try 
			{
				pps = emConn.prepareStatement( sqlString );
				// The start call binds the name after StreamsRemoteHelper.prepForSQL, while the
				// status lookup above bound it unchanged.
				pps.setString( 1, StreamsRemoteHelper.prepForSQL( sCaptureName , false ) );
				pps.executeUpdate(); 
			}
			finally 
			{
				if ( pps != null )
				{
					pps.close();
				}
			}
		}
	}

	/**
	 * Stops the Capture Process
	 */
	public synchronized void stopCapture(
			EMConnection  emConn   ,
			String     sCaptureName
	)
	throws SQLException
	{
		checkCaptureStatus( emConn, sCaptureName );
		PreparedStatement pps = null;
		// STOP_CAPTURE is issued for any status the lookup returned.
		String sqlString      =
			" BEGIN\n DBMS_CAPTURE_ADM.STOP_CAPTURE( " + 
			"  capture_name => ?);\n END; \n";

		try 
		{
			pps = emConn.prepareStatement( sqlString );

			pps.setString( 1, StreamsRemoteHelper.prepForSQL( sCaptureName, false ) );
			pps.executeUpdate();
		}
		finally 
		{
			if ( pps != null )
			{
				pps.close();
			}
		}
	}

	/**
	 * Returns the status of the given Capture, or "N/A" if it is not found.
	 */
	public synchronized String checkCaptureStatus( 
		EMConnection  emConn   ,
		String     sCaptureName
	)
	throws SQLException
	{
		PreparedStatement pps = null;
		ResultSet rs = null;
		try
		{
			pps = emConn.prepareStatement( 
				"SELECT STATUS FROM DBA_CAPTURE WHERE " +
				 "CAPTURE_NAME = ?"
			);
			pps.setString( 1, sCaptureName  );
			rs = pps.executeQuery();
			// N/A is returned when no DBA_CAPTURE row has this name; otherwise the STATUS column
			// value is returned for callers to compare without case.
			String ret = "N/A";
			if ( rs.next() )
			{
				ret = rs.getString( 1 );
			}
			return ret;
		} 
		finally 
		{
			if ( rs != null )
			{
				rs.close();
			}
			if ( pps != null )
			{
				pps.close();
			}
		}
	}

	/**
	 * Retrieves the First, Start, Applied and Required Checkpoint SCN values.
	 */
	public void getSCNs(
		EMConnection       conn   ,
		CaptureParamsList oParamsBean,
		String         sCaptureName
	)
	throws AdminObjectException
	{
		PreparedStatement pps = null;
		ResultSet rs          = null;
		Vector vRetVal        = new Vector();

		try 
		{      
			String sql = 
				" SELECT FIRST_SCN, START_SCN, CAPTURED_SCN, APPLIED_SCN, " +
				"MAX_CHECKPOINT_SCN,REQUIRED_CHECKPOINT_SCN FROM" +
				" DBA_CAPTURE WHERE CAPTURE_NAME = ?";

			pps = conn.prepareStatement( sql );
			pps.setString( 1, sCaptureName );
			rs = pps.executeQuery();

			// Values are taken by position: 1 is the first SCN, 2 the start SCN, 4 the applied SCN
			// and 6 the required checkpoint SCN; with no matching row the bean is unchanged.
			if ( rs.next() )
			{
				oParamsBean.setFirstSCN       ( rs.getString( 1 ) );
				oParamsBean.setStartSCN       ( rs.getString( 2 ) );
				oParamsBean.setAppliedSCN    ( rs.getString( 4 ) );
				oParamsBean.setReqCheckPointSCN( rs.getString( 6 ) );
			}
		}
		catch ( SQLException e ) 
		{ 
			// A SQL failure is rethrown as AdminObjectException carrying the text of the original
			// exception; errors while closing are swallowed so they cannot replace it.
			if ( log.isDebugEnabled() )
			{
				log.debug( "Exception gettting streams capture errors" );
			}
			throw new AdminObjectException( e.toString() );
		} 
		finally	
		{
			 try 
			 {
				if ( rs != null )
				{
					rs.close( );
				}
				 if ( pps != null )
				 {
					pps.close( );
				 }
			 }
			 catch ( SQLException e1 ) { }
		}
	}

	/**
	 * Deletes the given capture from the database.
	 */
	public void deleteCapture(
		EMConnection emConn      ,
		String    sCaptureName      
	) 
	throws SQLException
	{
		PreparedStatement pps = null;
		// drop_unused_rule_sets is passed as true, so the drop also covers the capture's rule sets
		// that nothing else uses.
		String sSQL = 
			" BEGIN\n  DBMS_CAPTURE_ADM.DROP_CAPTURE( " +
			"    capture_name          => ?, " +
			"    drop_unused_rule_sets => true);\n" +
			"  END;";

		try
		{
			pps = emConn.prepareStatement( sSQL );
			// The capture name is bound after StreamsRemoteHelper.prepForSQL, as in the other
			// DBMS_CAPTURE_ADM calls here.
			pps.setString( 1, StreamsRemoteHelper.prepForSQL( sCaptureName , false ) );

			if ( log.isDebugEnabled() )
			{
				log.debug( 
					new StringBuffer().append( "DELETE ST CAPTURE : " ).
						append( sCaptureName ).toString()
				);
			}
			pps.executeUpdate(); 
		}
		finally 
		{
			if ( pps != null )
			{
				pps.close();
			}
		}
	}

	/**
	 * Gets the error details about the capture
	 */
	public synchronized String[] getErrorDetails(
		EMConnection    conn,
		String  sapturename
	)
	throws SQLException
	{
		PreparedStatement pps = null;
		ResultSet         rs  = null;
		String sQuery = 
			" SELECT ERROR_NUMBER, NVL(ERROR_MESSAGE,'n/a') " +
			"FROM SYS.DBA_CAPTURE WHERE CAPTURE_NAME = ?";

		// Element 0 holds ERROR_NUMBER and element 1 ERROR_MESSAGE or n/a; if no row matches both
		// stay null, and if several matched the last row's values would win.
		String[]        sheading    = new String[ 2 ];

		try 
		{      
			pps = conn.prepareStatement( sQuery );
			pps.setString( 1, sapturename );
			rs = pps.executeQuery( );

			while ( rs.next() ) 
			{
				sheading[ 0 ] = rs.getString( 1 );
				sheading[ 1 ] = rs.getString( 2 );
			}
			rs.close( );
			pps.close( );
		} 
		catch ( SQLException e ) 
		{
			if ( log.isDebugEnabled() ) 
			{
				log.debug( "Exception getting streams capture errors" );
			}
			// The exception is rethrown unchanged; failures from the close calls in finally are
			// swallowed.
			throw ( e );
		} 
		finally	
		{
			 try 
			 {
				if ( rs != null )
				{
					rs.close( );
				}
				 if ( pps != null )
				 {
					pps.close( );
				 }
			 }
			 catch ( SQLException e1 ) { }
		}
		return sheading;
	}

	/**
	 * Gets the parameter name, value and set-by-user flag for the capture.
	 * Hidden parameters (starting with "_") are only included when set by the user.
	 */
	public Vector getParamsList( EMConnection conn, String sCaptureName ) 
	{
		PreparedStatement pps = null;
		ResultSet         rs  = null;
		String sQuery = 
			" SELECT PARAMETER, VALUE, SET_BY_USER FROM " +
			"DBA_CAPTURE_PARAMETERS WHERE CAPTURE_NAME = ?";

		// Each element is a String[3] of parameter name, value and set-by-user flag.
		Vector vRetVal = new Vector();

		try 
		{
			pps = conn.prepareStatement( sQuery );
			pps.setString( 1, sCaptureName );
			rs = pps.executeQuery();

			while ( rs.next() )
			{
				String[] sElement = new String[ 3 ];
				sElement[ 0 ] = rs.getString( 1 );
				sElement[ 1 ] = rs.getString( 2 );
				sElement[ 2 ] = rs.getString( 3 );
				                                    
				// Names beginning with an underscore are kept only when SET_BY_USER equals yes
				// ignoring case, e.g. a row _X with NO is dropped while PARALLELISM with NO is
				// kept.
				if ( sElement[ 0 ].startsWith( "_" ) )
				{
					if ( sElement[ 2 ].equalsIgnoreCase( "yes" ) )
					vRetVal.addElement( sElement );
				}  
				else                                                  
				{
					vRetVal.addElement( sElement );
				}
			}
		} catch ( SQLException e ) 
		{
			// A SQL failure is logged at debug level and not rethrown, so the caller receives the
			// rows collected so far, possibly none, with no sign of the error.
			if ( log.isDebugEnabled() ) 
			{
				log.debug(
					new StringBuffer().
						append( "Exception gettting streams capture parameters info =>" ).
						append( e.toString() ).toString()
				);
			}
		}
		finally
		{
			try 
			{
				if ( rs  != null ) rs .close(); 
				if ( pps != null ) pps.close(); 
			} catch ( SQLException e2 ) {}
		}
		return vRetVal;
	}
}
