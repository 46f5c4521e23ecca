package oracle.sysman.emo.util.sqlaccess;

import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
  *  Used by the SQL Access Advisor UI to provide us with a place to store information about the individual actions
  *  recommended by the advisor. Integrates with the table component framework and provides dialog validation.
  */
public class AccessRecActionsUIXDataSource extends UIXDataSource
{
	public static final int S_NAME_COLUMN_IDX =	3;
	public static final int S_OWNER_COLUMN_IDX = 7;
	public static final int S_TABLESPACE_COLUMN_IDX = 8;
	
	/* Private class attributes */
	private static final int    S_STATUS_COLUMN_IDX =		0;
	private static final int	S_DISP_RECID_COLUMN_IDX = 	1;
	private static final int	S_ACTION_COLUMN_IDX =		2;
	private static final int	S_TYPE_COLUMN_IDX =			4;
	private static final int	S_INDEX_COLS_COLUMN_IDX =	5;
	private static final int	S_TABLE_COLUMN_IDX =		6;
	private static final int	S_SIZE_COLUMN_IDX =			9;
	private static final int	S_ACTIONID_COLUMN_IDX =		10;
	private static final int	S_RECID_COLUMN_IDX =		11;
	
	private static final int 	S_NUM_COLS =				12;

	/* column types: strings, then the size (double), action id and rec id (long) */
	private static final int[]		m_columnTypes = new int[]
	{
		0, 0, 0,
		0, 0, 0,
		0, 0, 0,
		6, 5, 5
	};
	
	private static final String		S_SUCCESS_STATUS =			"SUCCESS";
	private static final String		S_FAILURE_STATUS =			"FAILED";
	
	/* Private members */
	private String			m_successIcon = null,
							m_failureIcon = null,
							m_notImplIcon = null,
							m_successDesc = null, 
							m_failureDesc = null,
							m_notImplDesc = null,
							m_rec_id = null,
							m_task_name = null,
							m_task_owner = null;
	
	private boolean 		m_bNotOwner = false,
							m_bIs10gR2OrHigher = false;

	private int				m_schemaEditCount = -1,
							m_tablespaceEditCount = -1;
  
	private ResourceBundle  m_rb = null;
  
	/* NLS strings */
	private static String	m_nameNLS = null,
							m_ownerNLS = null,
							m_tablespaceNLS = null,
							m_errNoName = null,
							m_errNoSchema = null,
							m_errNameTooLong = null,
							m_errBadSchema = null,
							m_errBadTablespace = null,
							m_generalMatch = null,
							m_exactMatch = null,
							m_partialMatch = null;
							
	private NumberFormat	m_nf_mb = null;

	/************************
	 *      PUBLIC API		*
	 ************************/
	/**
	  *  Constructor. It is assumed that the in parameter data is valid.
	  */
	public AccessRecActionsUIXDataSource( EMConnection  p_connection,
										  String		p_rec_id, 
										  String	   	p_task_id,
										  String		p_task_name, 
										  ResourceBundle p_rb,
										  String		 p_task_owner, 
										  boolean		 p_bNotOwner,
										  boolean		 p_allActions,
										  String		 p_iconDir,
										  Locale		 p_locale )
	{
		super( m_columnTypes );
		// Ten rows are shown per page.
		setBlockSize( 10 );
		setLocale( p_locale );		
		m_task_name = p_task_name;
		m_task_owner = p_task_owner;
		m_bNotOwner = p_bNotOwner;
		m_rb = p_rb;
		// The version decides whether the implementation status is read and how values are encoded
		// when written back.
		m_bIs10gR2OrHigher = p_connection.isVersionEqualOrHigher( "10.2.0.0.0" );
		loadNLSStrings();
		
		if( p_iconDir != null )
		{
			m_successIcon = new StringBuffer().append( p_iconDir ).append( "/images/okind_status.gif").toString();
			m_failureIcon = new StringBuffer().append( p_iconDir ).append( "/images/critical.gif").toString();
			m_notImplIcon = new StringBuffer().append( p_iconDir ).append( "/images/database/schema/notstartedind_status.gif").toString();
		}
		else
		{
			m_successIcon = "/images/okind_status.gif";
			m_failureIcon = "/images/critical.gif";
			m_notImplIcon = "/images/database/schema/notstartedind_status.gif";
		}
		
		// Sizes are shown in megabytes with exactly three decimals in the given locale, e.g. 1.5
		// becomes 1.500.
		m_nf_mb = DecimalFormat.getInstance( p_locale );
		m_nf_mb.setMinimumFractionDigits( 3 );
		m_nf_mb.setMaximumFractionDigits( 3 );
		getData( p_connection, p_task_id, p_rec_id, p_allActions );
	}
	
	/**
	  *  Fetches all the actions from the database. If p_recId is 0, then
	  *  all the actions of the accepted recommendations of the task will be displayed.
	  *  Otherwise, all the actions associated with the given recommendation will
	  *  be displayed.
	  */
	public void getData( EMConnection p_connection, String p_task_id, String p_recId, boolean p_allActions )
	{
		ResultSet	rs = null;
		PreparedStatement	ps = null;
		
		int					actionId = 0, clobColNo = 7, len = 0, prevActionId = 0, curPos = 0, nextReplPos = 0, recId = 0, flags = 0, commandId = 0;
		Object				tmp = null;
		String				cmd = null, cmdParams = null;
	
		m_rec_id = p_recId;
		// The rec id must parse as an integer; a non-numeric value throws before any rows are
		// cleared.
		recId	= Integer.valueOf( m_rec_id ).intValue();
		
		/* depending on if we're showing all the actions or just a single one, hide the REC_ID */
		if( recId != 0 )
			setColumnRendered( S_DISP_RECID_COLUMN_IDX, false );
		else
			setColumnRendered( S_DISP_RECID_COLUMN_IDX, true );
			
		setColumnRendered( S_INDEX_COLS_COLUMN_IDX, false );
		
		// Old rows are cleared and both edit counts reset, so the cached counts are recomputed for
		// the new data.
		removeAllRows();
		setRowCountInteger( 0 );
		for ( int i = 0; i < S_NUM_COLS; ++i )
			setColumnSortingStatus( i, 1 );

		setShowAll( false );
	
		int	rowIdx = -1;
		m_schemaEditCount = -1;
		m_tablespaceEditCount = -1;
			
		CallableStatement cs = null;
		try
		{
			/* run the SQL to get all the actions for 1 (or all) recommendations */	
			if( recId != 0 )
			{				
				if( p_allActions )
					ps = p_connection.prepareStatement( "SELECT  NVL(num_attr1 / 1024 / 1024, 0),command,action_id,command_id,attr4,flags,attr5 "
					 + " FROM  dba_advisor_actions "
					 + " WHERE  rec_id = :1 AND task_id = :2 "
					 + " ORDER BY action_id ASC" );
				else
					ps = p_connection.prepareStatement( "SELECT  NVL(num_attr1 / 1024 / 1024, 0),command,action_id,command_id,attr4,flags,attr5 "
					 + " FROM  dba_advisor_actions "
					 + " WHERE  rec_id = :1 AND task_id = :2 AND command_id NOT IN (20,21,22) "
					 + " ORDER BY action_id ASC" );	
			}
			else	// all recommendations
			{
				// The all-recommendations query adds a.rec_id as column 7, pushing attr5 (the
				// command text CLOB) to column 8.
				clobColNo = 8;
				
				if( p_allActions )
					ps = p_connection.prepareStatement( "SELECT  NVL(a.num_attr1 / 1024 / 1024, 0),a.command,a.action_id,a.command_id, a.attr4,a.flags,a.rec_id,a.attr5 "
					 + " FROM  dba_advisor_actions a, dba_advisor_recommendations r "
					 + " WHERE  a.task_id = :1  AND a.task_id = r.task_id AND a.rec_id = r.rec_id AND r.annotation_status = 'ACCEPT' "
					 + "ORDER BY a.action_id ASC" );
				else
					ps = p_connection.prepareStatement( "SELECT  NVL(a.num_attr1 / 1024 / 1024, 0),a.command,a.action_id,a.command_id, a.attr4,a.flags,a.rec_id,a.attr5 "
					 + " FROM  dba_advisor_actions a, dba_advisor_recommendations r "
					 + " WHERE  a.task_id = :1 AND a.command_id NOT IN (20,21,22) "
					 + " AND a.task_id = r.task_id AND a.rec_id = r.rec_id AND r.annotation_status = 'ACCEPT' "
					 + "ORDER BY a.action_id ASC" );
			}
				
			if( recId != 0)
			{
				ps.setInt( 1, Integer.valueOf( m_rec_id ).intValue() );
				ps.setString( 2, p_task_id );	
			}
			else
				ps.setString( 1, p_task_id );

			rs = ps.executeQuery();
					
			/* 
			 * Access the advisor views and fill in the data.
			 */
			if( m_bNotOwner )
			{
				// Parameter 6 (task owner) is passed only when the task belongs to another user;
				// the shorter call is used otherwise.
				cs = p_connection.prepareCall( new StringBuffer().append( " BEGIN \n  DBMS_ADVISOR.GET_REC_ATTRIBUTES(:1,:2,:3,:4,:5,:6); \n END;").toString() );
				cs.setString( 6, m_task_owner );
			}
			else
				cs = p_connection.prepareCall( new StringBuffer().append( " BEGIN \n  DBMS_ADVISOR.GET_REC_ATTRIBUTES(:1,:2,:3,:4,:5); \n END;").toString() );

			cs.setString( 1, m_task_name );
			if( recId != 0 )
				cs.setInt( 2, Integer.valueOf( m_rec_id ).intValue() );
			// Parameter 5 is the sole output; each attribute lookup below rebinds parameter 4 to
			// the attribute name and reads parameter 5 back.
			cs.registerOutParameter( 5, Types.VARCHAR );
			
			while( rs.next() )
			{
				/* add a row */
				++rowIdx;
				addRows( 1 );
									
				/* disk space */
				setDataAt( rowIdx, S_SIZE_COLUMN_IDX, new Double ( rs.getDouble( 1 ) ) );
				
				/* action type, with blanks replaced by underscores */
				cmd = rs.getString( 2 );
				StringBuffer strBuf = new StringBuffer( cmd );
				len = strBuf.length();
				// Every blank in the command becomes an underscore, e.g. "CREATE INDEX" gives
				// "CREATE_INDEX"; later checks such as "VIEW_LOG" rely on this form.
				for ( int i = len - 1; i >= 0; --i )
				{
					if ( strBuf.charAt( i ) == ' ' )
					{
						strBuf.setCharAt( i, '_' );
					}
				}
				setDataAt( rowIdx, S_ACTION_COLUMN_IDX, strBuf.toString() );							

				actionId = rs.getInt( 3 );
				// In the all-recommendations query column 7 is a.rec_id and the CLOB moves to
				// column 8, which is why clobColNo is 8 on that path.
				if( recId == 0 ) /* one row per action; the rec ids of an action shared by several recs are joined */
				{
					if( actionId == prevActionId )
					{
						m_rows.remove( rowIdx );
						// Rows arrive ordered by action_id, so a repeat of the previous action id
						// means the same action under another recommendation; the just-added row
						// is dropped and its rec id joined to the prior row, e.g. "3" becomes
						// "3,5".
						--rowIdx;
						// Column 7 holds the rec id only on the all-recommendations path, which is
						// the only path reaching this line.
						setDataAt( rowIdx, S_DISP_RECID_COLUMN_IDX, new StringBuffer().append( getDataAt( rowIdx, S_DISP_RECID_COLUMN_IDX ) ).append(",").append( rs.getString(7) ).toString() );
						continue;
					}
					else
						prevActionId = actionId;
				}
				
				/* actionID and recID */
				setDataAt( rowIdx, S_ACTIONID_COLUMN_IDX, new Long( actionId ) );
				cs.setInt( 3, actionId );
				if( recId == 0 )
				{
					int rowRecId = rs.getInt( 7 );
					// With no single recommendation, the rec id bound to GET_REC_ATTRIBUTES must
					// come from each row; with a single one it was bound once before the loop.
					cs.setInt( 2, rowRecId );
					setDataAt( rowIdx, S_RECID_COLUMN_IDX, new Long( rowRecId ) );
				}
				else
					setDataAt( rowIdx, S_RECID_COLUMN_IDX, Long.valueOf( m_rec_id ) );
				
				/* REC ID (for UI purposes only) */
				setDataAt( rowIdx, S_DISP_RECID_COLUMN_IDX, ((Long)getDataAt( rowIdx, S_RECID_COLUMN_IDX )).toString() );
					
				/* implementation status */
				setDataAt( rowIdx, S_STATUS_COLUMN_IDX, "NOT_ATTEMPTED" );
				// The implementation status attribute is read only on 10gR2 or later; any error
				// leaves the row as NOT_ATTEMPTED rather than aborting the fetch.
				if( m_bIs10gR2OrHigher )
				{
					try
					{
						cs.setString( 4, "IMPLEMENTATION_STATUS" );
						cs.execute();
						setDataAt( rowIdx, S_STATUS_COLUMN_IDX, cs.getString( 5 ) );
					}
					catch( Exception e )
					{
					}
				}
	
				/* schema */
				cs.setString( 4, "OWNER" );
				cs.execute();
				setDataAt( rowIdx, S_OWNER_COLUMN_IDX, prepForDisplay( cs.getString( 5 ) ) );
					
				/* get the name - not fetched for LOG actions */
				if( ((String)getDataAt( rowIdx, S_ACTION_COLUMN_IDX )).indexOf( "LOG" ) == -1 )
				{
					cs.setString( 4, "NAME" );
					cs.execute();
					setDataAt( rowIdx, S_NAME_COLUMN_IDX, prepForDisplay( cs.getString( 5 ) ) );
				}
										
				/* Additional info - type and indexed columns */
				commandId = rs.getInt( 4 );
				// Command ids 2, 17 and 20 get attr4 as their type and make the indexed-columns
				// column visible; the same ids trigger the CLOB parsing further down.
				if ( commandId == 2 || commandId == 17 || commandId == 20 )
				{
					setDataAt( rowIdx, S_TYPE_COLUMN_IDX, rs.getString(5) );				
					setColumnRendered( S_INDEX_COLS_COLUMN_IDX, true );
				}
				else if ( commandId == 3 || commandId == 18 || commandId == 21 || commandId == 23 )
				{
					flags = rs.getInt( 6 );
					// Flag bits are tested in order 2, 4, 8, so a row with several bits set shows
					// only the first match; with none set the type stays empty.
					if( ( flags & 2 ) == 2 )
						setDataAt( rowIdx, S_TYPE_COLUMN_IDX, m_exactMatch );
					else if( ( flags & 4 ) == 4 )
						setDataAt( rowIdx, S_TYPE_COLUMN_IDX, m_partialMatch );
					else if( ( flags & 8 ) == 8 )
						setDataAt( rowIdx, S_TYPE_COLUMN_IDX, m_generalMatch );
				}
					
				/* Base table */
				cs.setString( 4, "BASE_TABLE" );
				cs.execute();	
				
				tmp = cs.getString( 5 );
				if ( tmp != null && ((String)tmp).length() > 0 )
				{
					// A qualified name such as "S"."T" is split on dots, unquoted per part and
					// rejoined, giving S.T.
					StringTokenizer strTok2 = new StringTokenizer( (String)tmp, "." );
					String sep = "";
					strBuf = new StringBuffer( ((String)tmp).length() );
					while ( strTok2.hasMoreTokens() )
					{
						strBuf.append( sep );
						strBuf.append( prepForDisplay( strTok2.nextToken() ) );
						sep = ".";
					}
					setDataAt( rowIdx, S_TABLE_COLUMN_IDX, strBuf.toString() );
				}
				else
					setDataAt( rowIdx, S_TABLE_COLUMN_IDX, tmp );
									
				/* Tablespace */
				cs.setString( 4, "TABLESPACE" );
				cs.execute();
				setDataAt( rowIdx, S_TABLESPACE_COLUMN_IDX, prepForDisplay( cs.getString( 5 ) ) );
					
				/* end DB fetches - If this is a CREATE INDEX action, then do some processing on the 
				 * command text to find columns that are indexed */
				if ( commandId != 2 && commandId != 17 && commandId != 20 )
					continue;
		
				Clob clob = (Clob) rs.getObject( clobColNo );
				len = new Long( clob.length() ).intValue();
				cmdParams = clob.getSubString( 1, len );			
				curPos = cmdParams.indexOf( "(" );
				nextReplPos = cmdParams.indexOf( ")" );

				// Only the text between the first "(" and the first ")" is used, e.g. "(A,B)"
				// gives "A, B"; with no such pair the cell is an empty string.
				if ( curPos > -1 && nextReplPos > curPos )
				{
					StringTokenizer strTok2 = new StringTokenizer( cmdParams.substring( curPos + 1, nextReplPos ), "," );
					String sep = "";
					strBuf = new StringBuffer( len );
					while ( strTok2.hasMoreTokens() )
					{
						strBuf.append( sep );
						strBuf.append(
								prepForDisplay( strTok2.nextToken() ) );
						sep = ", ";
					}
					setDataAt( rowIdx, S_INDEX_COLS_COLUMN_IDX, strBuf.toString() );
				}
				else
					setDataAt( rowIdx, S_INDEX_COLS_COLUMN_IDX, "" );
				
			}
			
			// The hidden id columns are still kept in the rows for writes and event links.
			setColumnRendered( S_ACTIONID_COLUMN_IDX, false );
			setColumnRendered( S_RECID_COLUMN_IDX, false );
		}
		catch (SQLException e)
		{
		}
		catch (Exception e)
		{
		}
		finally
		{
			JDBCUtil.close( ps, rs );
			JDBCUtil.close( cs );
		}
	}

	/**
	  *  Given the current contents of the various data sources, updates the advisor tables. A
	  *  database error on a row does not stop the other rows and is rethrown unchecked at the
	  *  end. No data validation is done here - at this point, it is assumed
	  *  to be correct.
	  */
	public void setData( EMConnection p_connection )
	{
		CallableStatement cs = null;
		String			  tablespace = null;
		SQLException	  failure = null;
		int				  row = 0,
						  len = getLength();
						  
		try
		{
			cs = p_connection.prepareCall( new StringBuffer().append( " BEGIN \n DBMS_ADVISOR.UPDATE_REC_ATTRIBUTES(:1,:2,:3,:4,:5); \n END;").toString() );
			cs.setString( 1, m_task_name );
		
			for ( row = 0; row < len; ++row )
			{
				try
				{
				// Rec and action ids are stored as Long and narrowed to int for the call.
				cs.setInt( 2, ((Long)getDataAt( row, S_RECID_COLUMN_IDX )).intValue() );
				cs.setInt( 3, ((Long)getDataAt( row, S_ACTIONID_COLUMN_IDX ) ).intValue() );
				
				/* name */
				if ( !isReadOnly( row, S_NAME_COLUMN_IDX ) )
				{
					cs.setString( 4, "NAME" );
					
					// On 10gR2 or later the stored value is passed through prepForDisplay before
					// writing; older versions get the stored value as is.
					if( m_bIs10gR2OrHigher )
						cs.setString( 5, BeanUtils.prepForDisplay( (String)getDataAt( row, S_NAME_COLUMN_IDX ) ) );
					else
						cs.setString( 5, (String)getDataAt( row, S_NAME_COLUMN_IDX ) );
					
					cs.execute();
				}
												
				/* schema */
				if ( !isReadOnly( row, S_OWNER_COLUMN_IDX ) )
				{
					cs.setString( 4, "OWNER" );
				
					if( m_bIs10gR2OrHigher )
						cs.setString( 5, BeanUtils.prepForDisplay( (String)getDataAt( row, S_OWNER_COLUMN_IDX ) ) );
					else
						cs.setString( 5, (String)getDataAt( row, S_OWNER_COLUMN_IDX ) );
					
					cs.execute();
				}
					
				/* Tablespace -> a blank value is sent as an empty string (a single space before 10gR2) */
				if ( !isReadOnly( row, S_TABLESPACE_COLUMN_IDX ) )
				{
					cs.setString( 4, "TABLESPACE" );
					
					if( m_bIs10gR2OrHigher )
						tablespace = BeanUtils.prepForDisplay( (String)getDataAt( row, S_TABLESPACE_COLUMN_IDX ) );
					else
						tablespace = (String)getDataAt( row, S_TABLESPACE_COLUMN_IDX );
						
					// A blank tablespace is sent as an empty string on 10gR2 or later and as a
					// single space on older versions.
					if ( tablespace == null || tablespace.trim().length() == 0 )
					{
						if( m_bIs10gR2OrHigher )
							tablespace = "";
						else
							tablespace = " ";
					}

					cs.setString( 5, tablespace );
					cs.execute();
				}				
				}
				catch (SQLException e)
				{
					if ( failure == null )
						failure = e;
				}
			}
		}
		catch (SQLException e)
		{
			failure = e;
		}
		catch (Exception e)
		{
		}
		finally
		{
			JDBCUtil.close(cs);
		}
		if ( failure != null )
			throw new RuntimeException( failure );
	}
	
	/**
	  *  Validates all the editable fields.
	  */
	public void validateData( EMConnection p_connection, Hashtable p_errors )
	{
		Object	val = null;
		int		row = 0,
				len = getRowCount();
				
		for ( row = 0; row < len; ++row )
		{
			/* action name: may not be empty or longer than 30 chars */
			if ( !isReadOnly( row, S_NAME_COLUMN_IDX ) )
			{
				val = (String)getDataAt( row, S_NAME_COLUMN_IDX );
				// Error keys are the column label plus a 1-based row number, e.g. a name error in
				// row 0 is keyed as the name label followed by "[1]".
				if( val != null && val.toString().trim().length() > 0 )
				{
					// Names longer than 30 characters are rejected; an empty or blank name is an
					// error of its own.
					if( ((String)val).length() > 30 )
						p_errors.put( new StringBuffer().append( m_nameNLS ).append( "[" ).append( row + 1 ).append( "]" ).toString(), new StringBuffer().append( m_errNameTooLong ).append( val ).toString() );
				}
				else
					p_errors.put( new StringBuffer().append( m_nameNLS ).append( "[" ).append( row + 1 ).append( "]" ).toString(), m_errNoName ); 
			}
			
			/* owner */
			if ( !isReadOnly( row, S_OWNER_COLUMN_IDX ) )
			{
				val = (String)getDataAt( row, S_OWNER_COLUMN_IDX );
				if( val == null || val.toString().trim().length() == 0 )
					p_errors.put( new StringBuffer().append( m_ownerNLS ).append( "[" ).append( row + 1 ).append( "]" ).toString(), m_errNoSchema ); 
				else if( !isValidSchema( p_connection, (String)val ) )
					p_errors.put( new StringBuffer().append( m_ownerNLS ).append( "[" ).append( row + 1 ).append( "]" ).toString(), new StringBuffer().append( m_errBadSchema ).append( val ).toString() ); 
			}

			/* tablespace */
			if ( !isReadOnly( row, S_TABLESPACE_COLUMN_IDX ) )
			{
				val = (String)getDataAt( row, S_TABLESPACE_COLUMN_IDX );
				// An empty tablespace is allowed; only a non-blank one is checked against the
				// database.
				if( val != null && ((String)val).trim().length() > 0 )
				{
					if( !isValidTablespace( p_connection, (String)val ) )
						p_errors.put( new StringBuffer().append( m_tablespaceNLS ).append( "[" ).append( row + 1 ).append( "]" ).toString(), new StringBuffer().append( m_errBadTablespace ).append( val ).toString() ); 
				}
			}			
		}
	}

	/**
	  *  Used by the 'Apply' buttons on the tablespace/schema LOV dialogs. Input is 
	  *  a single tablespace name.
	  */
	public void setTablespaces( String p_tablespace )
	{
		int	len = getRowCount();
		
		for ( int row = 0; row < len; ++row )
		{
			if ( !isReadOnly( row, S_TABLESPACE_COLUMN_IDX ) )
				setDataAt( row, S_TABLESPACE_COLUMN_IDX, BeanUtils.prepForSQL( p_tablespace ) );
		}
	}

	/**
	  *  Used by the 'Apply' button on the schema LOV dialog and sets the schema (no input validation).
	  */
	public void setSchemas( String p_schema )
	{
		// A null or blank schema leaves all rows untouched, unlike setTablespaces, which applies
		// any value.
		if( p_schema != null && p_schema.trim().length() > 0 )
		{
			int	len = getRowCount();
			
			for ( int row = 0; row < len; ++row )
			{
				if ( !isReadOnly( row, S_OWNER_COLUMN_IDX ) )
					setDataAt( row, S_OWNER_COLUMN_IDX, BeanUtils.prepForSQL( p_schema ) );
			}
		}
	}

	/**
	  *  Returns true if more than one of the actions has an editable schema.
	  */
	public boolean getHasEditableSchema()
	{
		String val = null;
		
		if( m_bNotOwner )
			return false;
			
		// The count is computed once and cached until getData resets it to -1.
		if( m_schemaEditCount < 0 )
		{
			int len = getLength();
			m_schemaEditCount = 0;
			for ( int i = 0; i < len; ++i )
			{
				if(	!S_SUCCESS_STATUS.equals( (String)getDataAt( i, S_STATUS_COLUMN_IDX ) ) )
				{
					val = (String)getDataAt( i, S_ACTION_COLUMN_IDX );
					// Materialized view log actions are excluded here but not from the tablespace
					// count, matching isReadOnly, which lets only their tablespace be edited.
					if( val != null && !val.startsWith( "GATHER" ) && !val.startsWith( "RETAIN" )
					 && !val.startsWith( "DROP" ) && !val.startsWith( "ALTER" )
					 && val.indexOf( "REWRITE" ) == -1 && val.indexOf( "VIEW_LOG" ) == -1 )
						++m_schemaEditCount;
				}
			}
		}
		// True only when two or more rows are editable; a single editable row gives false.
		return m_schemaEditCount > 1;
	}
	
	/**
	  *  Returns true if more than one of the actions has an editable tablespace.
	  */
	public boolean getHasEditableTablespace()
	{
		String	val = null;
		
		if( m_bNotOwner )
			return false;
			
		if( m_tablespaceEditCount < 0 )
		{
			int len = getLength();
			m_tablespaceEditCount = 0;
			for ( int i = 0; i < len; ++i )
			{
				if(	!S_SUCCESS_STATUS.equals( (String)getDataAt( i, S_STATUS_COLUMN_IDX ) ) )
				{
					val = (String)getDataAt( i, S_ACTION_COLUMN_IDX );
					if( val != null && !val.startsWith( "GATHER" ) && !val.startsWith( "RETAIN" )
					 && !val.startsWith( "DROP" ) && !val.startsWith( "ALTER" ) 
					 && val.indexOf( "REWRITE" ) == -1 )
						++m_tablespaceEditCount;
				}
			}
		}
		return m_tablespaceEditCount > 1;
	}
	
	/**
	  *  Returns true if the field cannot be edited: the task is not ours, the action
	  *  succeeded, the action type is not editable or the column is not name, owner
	  *  or tablespace.
	  */
	public boolean isReadOnly( int p_row, int p_col )
	{
		String val = null;

		if( m_bNotOwner )
			return true;
		
		if( S_SUCCESS_STATUS.equals( (String)getDataAt( p_row, S_STATUS_COLUMN_IDX ) ) )
			return true;
			
		val = (String)getDataAt( p_row, S_ACTION_COLUMN_IDX );
		if( val == null )
			return true;

		// A VIEW_LOG action stays editable for its tablespace only; every other column of it is
		// read-only.
		if( val.startsWith( "GATHER" ) || val.startsWith( "RETAIN" )
		 || val.startsWith( "DROP" ) || val.startsWith( "ALTER" ) 
		 || val.indexOf( "REWRITE" ) != -1
		 || ( ( val.indexOf( "VIEW_LOG" ) != -1 ) && ( p_col != S_TABLESPACE_COLUMN_IDX ) ) )
			return true;
		
		// Only name, owner and tablespace can ever be edited.
		switch( p_col )
		{
			case S_NAME_COLUMN_IDX:
			case S_OWNER_COLUMN_IDX:
			case S_TABLESPACE_COLUMN_IDX:
				return false;
			default:
				return true;
		}
	}
	
	/**
	  *  Returns true if at least one of the actions has at least one editable field.
	  */
	public boolean haveEditableFields()
	{
		if( m_bNotOwner )
			return false;
			
		if( m_schemaEditCount < 0 )
			getHasEditableSchema();
		if( m_tablespaceEditCount < 0 )
			getHasEditableTablespace();
		
		// Both counts are forced to be computed first, since either may still be -1.
		return( ( m_schemaEditCount + m_tablespaceEditCount ) > 0 );
	}
	
	/************************
	 *     PRIVATE API		*
	 ************************/
	/**
	  *  Load the NLS translations used for display and dialog validation.
	  */
	private void loadNLSStrings()
	{
		m_nameNLS = m_rb.getString( "NAME");
		m_ownerNLS = m_rb.getString( "OPT_SCHEMA" );
		m_tablespaceNLS = m_rb.getString("OPT_TBLSPACE");

		m_errNoName = m_rb.getString("NO_NAME");
		m_errNoSchema = m_rb.getString("NO_SCHEMA");
		m_errNameTooLong = m_rb.getString("NAME_TOO_LONG");
		m_errBadSchema = m_rb.getString("INVALID_SCHEMA");
		m_errBadTablespace = m_rb.getString("INVALID_TABLESPACE");
				
		m_generalMatch = m_rb.getString("MV_GENERAL_MATCH");
		m_exactMatch = m_rb.getString("MV_EXACT_MATCH");
		m_partialMatch = m_rb.getString("MV_PARTIAL_MATCH");
		
		m_successDesc = m_rb.getString("SUCC_IMPL");
		m_failureDesc = m_rb.getString("FAIL_IMPL");
		m_notImplDesc = m_rb.getString("NOT_IMPL");
	}
	
	/**
	  *  Strips surrounding double quotes from a value and encodes it for display.
	  *  Returns an empty string for null.
	  */
	private String prepForDisplay( String p_in )
	{
		if( p_in == null )
			return "";
	
		int len = p_in.length();
		/* remove the quotes manually and save ourselves the trouble of String tokenizing it */
		if ( len > 2 && p_in.charAt(0) == '\"' && p_in.charAt( len - 1 ) == '\"' )
		{
	  		p_in = p_in.substring(1, len - 1); 
		}
		return BeanUtils.prepForDisplay( p_in );
	}

	/**
	  *  Runs a SQL statement to see if we pass in a valid tablespace.
	  *  returns true if is a valid tablespace name.
	  */
	private boolean isValidTablespace( EMConnection p_connection, String p_val )
	{
		return doesExist( p_connection, p_val, "SELECT count (*) FROM sys.dba_tablespaces where tablespace_name = ?" );
	}
	
	/**
	  *  Runs a SQL statement to see if the schema is valid.
	  *  returns true if it is a valid schema name.
	  */
	private boolean isValidSchema( EMConnection p_connection, String p_val )
	{
		return doesExist( p_connection, p_val, "SELECT count (*) FROM dba_users where username = ?" );
	}
	
	/**
	  *  Runs the provided SELECT COUNT(*) statement and weeds out invalid values. 
	  */
	private boolean doesExist( EMConnection p_connection, String p_val, String p_sql )
	{
		boolean				bExists = false;
		PreparedStatement	ps = null;
		ResultSet			rs = null;
		
		try
		{
			ps = p_connection.prepareStatement( p_sql );
			ps.setString( 1, p_val );
			rs = ps.executeQuery();
			// Any failure, including no row returned, counts as not existing.
			if( rs.next() )
				bExists = rs.getInt( 1 ) > 0;	
		}
		catch( Exception e )
		{
		}
		finally
		{
			JDBCUtil.close( ps, rs );
		}
		return bExists;
	}

	/**
	  *  Sets the data at a given row/col in the underlying model.
	  */
	public void setDataAt( int row, int col, Object obj )
	{
		// Editable columns are stored in SQL form; the selectValue keys for these columns convert
		// them back for display.
		switch( col )
		{
			case S_NAME_COLUMN_IDX:
			case S_OWNER_COLUMN_IDX:
			case S_TABLESPACE_COLUMN_IDX:
				super.setDataAt( row, col, BeanUtils.prepForSQL( (String)obj ) );
				break;
			default:
				super.setDataAt( row, col, obj );
		}
	}
	
	/**
	  *  Sets the sort index and sorts on the column. Also 
	  *  sets the offset to 1 so we start at the top of the page.
	  */
	public void sort( int column, boolean sortIsAscending )
	{
		super.sort( column, sortIsAscending );
		// After a sort the table returns to the first row.
		setStartIndex( 1 );
	}
	
	/**
	  *  Returns the value bound to the given key for the current row.
	  */
	public Object selectValue( RenderingContext rc, Object key )
	{
		String	tmp = null;
		Object  val = null;
		
		// Values the base class resolves take precedence over the keys handled here.
		val = super.selectValue( rc, key );
		if( val != null )
			return val;

		if( key.equals( "statCol" ) )
		{
			tmp = (String)getDataAt( m_rowIndex, S_STATUS_COLUMN_IDX );
			// Any status other than SUCCESS or FAILED, including null, shows the not-implemented
			// icon and text.
			if( S_SUCCESS_STATUS.equals( tmp ) )
				val = m_successIcon;
			else if( S_FAILURE_STATUS.equals( tmp ) )
				val = m_failureIcon;
			else
				val = m_notImplIcon;						
		}
		else if( key.equals( "statDesc" ) )
		{
			tmp = (String)getDataAt( m_rowIndex, S_STATUS_COLUMN_IDX );
			if( S_SUCCESS_STATUS.equals( tmp ) )
				val = m_successDesc;
			else if( S_FAILURE_STATUS.equals( tmp ) )
				val = m_failureDesc;
			else
				val = m_notImplDesc;						
		}		
		else if( key.equals( "recIdCol" ) )
			val = getDataAt( m_rowIndex, S_DISP_RECID_COLUMN_IDX );
		else if( key.equals( "actionCol" ) )
			val = getDataAt( m_rowIndex, S_ACTION_COLUMN_IDX );
		else if( key.equals( "nameCol" ) )
			val = BeanUtils.prepForDisplay( (String)getDataAt( m_rowIndex, S_NAME_COLUMN_IDX ) );
		else if( key.equals( "typeCol" ) )
			val = getDataAt( m_rowIndex, S_TYPE_COLUMN_IDX );
		else if( key.equals( "indexColsCol" ) )
			val = getDataAt( m_rowIndex, S_INDEX_COLS_COLUMN_IDX );
		else if( key.equals( "tableCol" ) )
			val = getDataAt( m_rowIndex, S_TABLE_COLUMN_IDX );
		else if( key.equals( "ownerCol" ) )
			val = BeanUtils.prepForDisplay( (String)getDataAt( m_rowIndex, S_OWNER_COLUMN_IDX ) );
		else if( key.equals( "tablespaceCol" ) )
			val = BeanUtils.prepForDisplay( (String)getDataAt( m_rowIndex, S_TABLESPACE_COLUMN_IDX ) );
		else if( key.equals( "spaceCol" ) )
			val = m_nf_mb.format( getDataAt( m_rowIndex, S_SIZE_COLUMN_IDX ) );
		else if( key.equals( "actionClick" ) )
			val = new StringBuffer().append( "submitForm('access',1,{event:'show_action" ).append( getDataAt( m_rowIndex, S_RECID_COLUMN_IDX ) ).append( ":" ).append( getDataAt( m_rowIndex, S_ACTIONID_COLUMN_IDX ) ).append( "'});return false;" ).toString();
		else if( key.equals( "statSort" ) )
			val = getColumnSortingStatusString( S_STATUS_COLUMN_IDX );
		else if( key.equals( "recIdSort" ) )
			val = getColumnSortingStatusString( S_DISP_RECID_COLUMN_IDX );
		else if( key.equals( "actionSort" ) )
			val = getColumnSortingStatusString( S_ACTION_COLUMN_IDX );
		else if( key.equals( "nameSort" ) )
			val = getColumnSortingStatusString( S_NAME_COLUMN_IDX );
		else if( key.equals( "typeSort" ) )
			val = getColumnSortingStatusString( S_TYPE_COLUMN_IDX );
		else if( key.equals( "indexColsSort" ) )
			val = getColumnSortingStatusString( S_INDEX_COLS_COLUMN_IDX );
		else if( key.equals( "tableSort" ) )
			val = getColumnSortingStatusString( S_TABLE_COLUMN_IDX );
		else if( key.equals( "ownerSort" ) )
			val = getColumnSortingStatusString( S_OWNER_COLUMN_IDX );
		else if( key.equals( "tablespaceSort" ) )
			val = getColumnSortingStatusString( S_TABLESPACE_COLUMN_IDX );
		else if( key.equals( "spaceSort" ) )
			val = getColumnSortingStatusString( S_SIZE_COLUMN_IDX );
		else if( key.equals( "allRecs" ) )
			val = new Boolean( isColumnRendered( S_DISP_RECID_COLUMN_IDX ) );
		else if( key.equals( "haveIndex" ) )
			val = new Boolean( isColumnRendered( S_INDEX_COLS_COLUMN_IDX ) );
		else if( key.equals( "nameReadOnly" ) )
			val = new Boolean( isReadOnly( m_rowIndex, S_NAME_COLUMN_IDX ) );
		else if( key.equals( "nameEdit" ) )
			val = new Boolean( !isReadOnly( m_rowIndex, S_NAME_COLUMN_IDX ) );
		else if( key.equals( "ownerReadOnly" ) )
			val = new Boolean( isReadOnly( m_rowIndex, S_OWNER_COLUMN_IDX ) );
		else if( key.equals( "ownerEdit" ) )
			val = new Boolean( !isReadOnly( m_rowIndex, S_OWNER_COLUMN_IDX ) );
		else if( key.equals( "tablespaceReadOnly" ) )
			val = new Boolean( isReadOnly( m_rowIndex, S_TABLESPACE_COLUMN_IDX ) );
		else if( key.equals( "tablespaceEdit" ) )
			val = new Boolean( !isReadOnly( m_rowIndex, S_TABLESPACE_COLUMN_IDX ) );
		else if( key.equals( "schemaLOV" ) )
			val = new StringBuffer().append( "startLov('accessRecActionsTableUI:ownerCol:" ).append( m_rowIndex )
								.append( "', 'ListSchema');return false;" ).toString();
		else if( key.equals( "tablespaceLOV" ) )
			val = new StringBuffer().append( "startLov('accessRecActionsTableUI:tablespaceCol:" ).append( m_rowIndex )
								.append( "', 'ListTablespacePerm');return false;" ).toString();

		return val;
	}
}
