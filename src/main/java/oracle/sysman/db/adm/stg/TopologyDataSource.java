package oracle.sysman.db.adm.stg;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class TopologyDataSource {

	// ------------------------------------------------------------------------
	// Types
	// ------------------------------------------------------------------------

	/** Constant: for an oracle datafile */
	public static final int DATAFILE_TYPEID = 1;
	/** Constant: for an oracle controlfile */
	public static final int CONTROLFILE_TYPEID = 2;
	/** Constant: for an oracle redolog */
	public static final int REDOLOG_TYPEID = 3;
	/** Constant: for an oracle tempfile */
	public static final int TEMPFILE_TYPEID = 4;
	/** Constant: for represents a table */
	public static final int TABLE_TYPEID = 5;
	/** Constant: for represents a index */
	public static final int INDEX_TYPEID = 6;

	/** use a Category */
	private static Category s_log = Category.getInstance( TopologyDataSource.class.getName() );

	private EMConnection m_connection = null;

	private String m_name;
	private LayoutItemList m_data = null;
	private String m_fileMapIdx = "";
	private boolean m_bDisplayOnlyNonZeroSize = false;
	private boolean m_bIsFile = true;
	private int m_objType;
	String m_objName;
	String m_owner;

	public static TopologyDataSource getInstanceForOraFiles( EMConnection conn, String fileName, String objType )
	{
		// create the instance
		TopologyDataSource obj = new TopologyDataSource( conn, fileName, objType );

		return obj;
	}

	private TopologyDataSource( EMConnection conn, String name, String objType )
	{
		// do some checks on what was passed in the arguments
		// then do the actual initialization.
		if ( conn == null || name == null || objType == null )
		{
			s_log.error( " getInstanceForOraFiles():  Invalid input params. " );
			return; /* return early if errors */
		}

		m_connection = conn;
		m_name = name;
		m_bIsFile = true;
		m_bDisplayOnlyNonZeroSize = false;

		if ( objType.equals( "DATAFILE" ) )
		{
			m_objType = DATAFILE_TYPEID;
		}
		else if ( objType.equals( "CONTROLFILE" ) )
		{
			m_objType = CONTROLFILE_TYPEID;
		}
		else if ( objType.equals( "REDOLOG" ) )
		{
			m_objType = REDOLOG_TYPEID;
		}
		else if ( objType.equals( "TEMPFILE" ) )
		{
			m_objType = TEMPFILE_TYPEID;
		}

		initializeDataForFilesOptimized();
	}

	public static TopologyDataSource getInstanceForSchemaObjects( EMConnection conn, String owner, String objName, String objType )
	{

		TopologyDataSource obj = new TopologyDataSource( conn, owner, objName, objType );

		return obj;
	}

	private TopologyDataSource( EMConnection conn, String objOwner, String objName, String objType )
	{
		// do some checks on what was passed in the arguments
		// then do the actual initialization.
		if ( conn == null || objOwner == null || objName == null || objType == null )
		{
			s_log.error( " getInstanceForSchemaObjects():  Invalid input params. Unable to initialize" );
			return; /* return early if errors */
		}

		m_connection = conn;
		m_objName = objName;

		m_owner = objOwner;
		m_name = new StringBuffer().append( objOwner ).append( "." ).append( objName ).toString();

		m_bIsFile = false;
		m_bDisplayOnlyNonZeroSize = true;

		if ( objType.equals( "TABLE" ) )
		{
			m_objType = TABLE_TYPEID;
		}
		else if ( objType.equals( "INDEX" ) )
		{
			m_objType = INDEX_TYPEID;
		}

		initializeDataForObjectsOptimized();
	}

	public void setName( String name )
	{
		m_name = name;
	}

	public void setObjectType( int type )
	{
		m_objType = type;
	}

	public EMConnection getEMConnection()
	{
		return m_connection;
	}

	public void setConnection( EMConnection conn )
	{
		m_connection = conn;
	}

	public void displayOnlyNonZeroSize( boolean doDisplay )
	{
		m_bDisplayOnlyNonZeroSize = doDisplay;
	}

	public void setIsFile( boolean doDisplay )
	{
		m_bIsFile = doDisplay;
	}

	public static void refreshMap( EMConnection conn, String fileName, String objName, Hashtable errorInfo )
	{
		if ( conn == null || fileName == null || objName == null || fileName.length() == 0 || objName.length() == 0 )
		{
			return;
		}

		// refresh the map under SYSDBA ONLY
		if ( !conn.getConnectingRole().equalsIgnoreCase( "SYSDBA" ) )
		{
			return;
		}

		// The mapping call expects LOGFILE where the rest of this class uses REDOLOG, so the name
		// is translated before binding.
		if ( objName.equals( "REDOLOG" ) )
		{
			objName = "LOGFILE";
		}

		/* 1. Build the refresh map SQL. */
		StringBuffer mapSQL = new StringBuffer( refreshMapFirstClause );
		mapSQL.append( "(?, ?, false, 0, true );" ).append( mapEndClause );

		// 2. create a callable statement.
		OracleCallableStatement cstmtMap = null;
		PreparedStatement pstmtFileNexts = null;
		ResultSet rsFileNexts = null;
		try
		{

			cstmtMap = ( OracleCallableStatement ) conn.prepareCall( mapSQL.toString() );
			cstmtMap.clearParameters();
			cstmtMap.setString( 1, fileName.trim() );
			cstmtMap.setString( 2, objName.trim().toUpperCase() );
			cstmtMap.execute();

			// Closed here because cstmtMap is reassigned at step 4; the finally block would only
			// close the second statement.
			JDBCUtil.close( cstmtMap );

			// 3. Build the SQL to find out the number of extents
			StringBuffer fileNextsSQL = new StringBuffer( fileNextsFirstClause ).append( "?" );

			String sLatestExtents = "";
			pstmtFileNexts = conn.prepareStatement( fileNextsSQL.toString() );
			pstmtFileNexts.setString( 1, fileName );
			rsFileNexts = pstmtFileNexts.executeQuery();

			boolean bNextRow = rsFileNexts.next();
			if ( bNextRow )
			{
				sLatestExtents = rsFileNexts.getString( 1 );
			}
			// Closing now and again in finally relies on JDBCUtil.close tolerating an already
			// closed statement.
			JDBCUtil.close( pstmtFileNexts, rsFileNexts );

			// 4. Refresh the map again this time with what's returned from step 3
			StringBuffer mapRefreshSQL = new StringBuffer( refreshMapFirstClause );
			// sLatestExtents is spliced into the PL/SQL text rather than bound, so it must be a
			// plain number; if step 3 found no row it stays empty and the call text becomes "(?,
			// ?, true, , true );", which fails and is reported through errorInfo.
			mapRefreshSQL.append( "(?, ?, true, " ).append( sLatestExtents ).append( ", true );" ).append( mapEndClause );

			cstmtMap = ( OracleCallableStatement ) conn.prepareCall( mapRefreshSQL.toString() );
			cstmtMap.clearParameters();
			cstmtMap.setString( 1, fileName.trim() );
			cstmtMap.setString( 2, objName.trim().toUpperCase() );
			cstmtMap.execute();
		}
		catch ( SQLException e )
		{
			s_log.error( new StringBuffer().append( " refreshMap():  SQL Exception: " ).append( e.getMessage() ).toString() );

			errorInfo.put( "titleText", "SQL Exception" );
			errorInfo.put( "mainText", e.getMessage() );

			return;
		}
		finally
		{
			JDBCUtil.close( cstmtMap );
			JDBCUtil.close( pstmtFileNexts, rsFileNexts );
		}
	}

	public static void dropMap( EMConnection conn, String fileName, Hashtable errorInfo )
	{

		if ( conn == null || fileName == null || fileName.length() == 0 )
		{
			return;
		}

		// drop the map under SYSDBA ONLY
		if ( !conn.getConnectingRole().equalsIgnoreCase( "SYSDBA" ) )
		{
			return;
		}

		/* 1. Build the drop map SQL. */
		StringBuffer mapSQL = new StringBuffer( dropMapFirstClause );
		mapSQL.append( "(?, true );" ).append( mapEndClause );

		// 2. create a callable statement.
		OracleCallableStatement cstmtMap = null;
		try
		{
			cstmtMap = ( OracleCallableStatement ) conn.prepareCall( mapSQL.toString() );
			cstmtMap.clearParameters();
			cstmtMap.setString( 1, fileName.trim() );
			cstmtMap.execute();
		}
		catch ( SQLException e )
		{
			s_log.error( new StringBuffer().append( " dropMap():  SQL Exception: " ).append( e.getMessage() ).toString() );

			errorInfo.put( "titleText", "SQL Exception" );
			errorInfo.put( "mainText", e.getMessage() );
			return;
		}
		finally
		{
			JDBCUtil.close( cstmtMap );
		}
	}

	public static void getFileMapInfo( EMConnection conn, String fileName, String[] retVals, Hashtable errorInfo )
	{
		// retVals must hold exactly five slots, one per column of fileInfoSql; any other length
		// returns without touching retVals or errorInfo.
		if ( conn == null || fileName == null || fileName.length() == 0 || retVals.length != 5 )
		{
			return; /* return early ... if checks failed */
		}

		String fileInfoSql = TopologyDataSource.fileInfoSql;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try
		{
			pstmt = conn.prepareStatement( fileInfoSql );
			pstmt.setString( 1, fileName );
			rs = pstmt.executeQuery();

			if ( rs.next() )
			{
				// If no row matches, retVals keeps whatever the caller put there.
				for ( int i = 0; i < retVals.length; i++ )
				{
					/* Populate the items into the return string array .. */
					retVals[ i ] = rs.getString( i + 1 );
				}
			}
		}
		catch ( Exception e )
		{
			s_log.error( new StringBuffer().append( " getFileMapInfo(): Exception " ).append( e.getMessage() ).toString() );

			errorInfo.put( "titleText", "File Info Error" );
			errorInfo.put( "mainText", e.getMessage() );
			return;
		}
		finally
		{
			JDBCUtil.close( pstmt, rs );
		}

	}

	IOLayoutItem initializeDataForFilesOptimized()
	{
		return initializeDataForFilesOptimized( m_name, true, -1 );
	}

	/**
	 * The file is looked up by name. bCreate true starts a fresh m_data and records its
	 * file_map_idx; false appends to the existing list and reuses m_fileMapIdx in the extent
	 * query, which the caller must already have filled. negIndex becomes the root's index so
	 * several file roots can coexist without clashing with real element indexes, which come from
	 * v$map_element.
	 */
	IOLayoutItem initializeDataForFilesOptimized( String name, boolean bCreate, int negIndex )
	{
		IOLayoutItem root = null;
		if ( bCreate )
		{
			m_data = new LayoutItemList();
		}

		if ( m_connection == null )
		{
			// With no connection m_data is still replaced when bCreate is set, so getData never
			// returns a stale list.
			return root; /* return early if needed */
		}

		try
		{
			// query to retrieve the stripe level childen ..
			StringBuffer mapSQL = new StringBuffer();

			// comma separated list of element ids matching the file of interest ..
			StringBuffer matchingIdSql = new StringBuffer();

			// vector to keep the children file map indexes
			Vector childrenIdxVect = new Vector();
			int idx = 0;
			// get all the children under the map
			mapSQL.append( "select distinct elem_idx,file_map_idx from v$map_file_extent " + "where file_map_idx in " );
			mapSQL.append( "(select distinct file_map_idx from v$map_file " + "where file_name='" ).append( quoteLiteral( name ) ).append( "')" );

			List results = m_connection.executeQuery( mapSQL.toString(), 2 );

			int len = results.size();

			String[] sa;
			for ( int i = 0; i < len; i++ )
			{
				sa = ( String[] ) results.get( i );

				if ( matchingIdSql.length() != 0 )
				{
					matchingIdSql.append( "," );
				}
				else if ( bCreate )
				{
					// remember the file map index of the first row
					m_fileMapIdx = sa[ 1 ];
				}

				matchingIdSql.append( sa[ 0 ] );
				childrenIdxVect.addElement( Integer.valueOf( sa[ 0 ] ) );
			}

			// No extents means no root is built and null is returned;
			// initializeDataForObjectsOptimized then calls setSize on that null and the whole loop
			// stops in its catch.
			if ( matchingIdSql.length() == 0 )
			{
				return root; /* return early if needed */
			}

			StringBuffer semSQL = new StringBuffer();
			semSQL.append( "select /*+ no_filtering */parent_idx, child_idx,level " ).append(
			    "from v$map_subelement " + "where level =1 start with parent_idx in (" ).append( matchingIdSql.toString() ).append( ") " ).append(
			    " connect by prior child_idx=parent_idx" + " order by parent_idx" );

			// get the hierarchy info one level below the matching elements
			List semRes = m_connection.executeQuery( semSQL.toString(), 2 );

			// keep track of the levels .. set the current level to default
			int currentParentId = -1;
			// variables to keep the parent, child id
			int parentId = 0, childId = 0;

			IOLayoutItem parentItem = null, childItem = null;
			StringBuffer allChildrenSQL = new StringBuffer();

			len = semRes.size();
			for ( int i = 0; i < len; i++ )
			{
				sa = ( String[] ) semRes.get( i );
				parentId = Integer.valueOf( sa[ 0 ] );
				childId = Integer.valueOf( sa[ 1 ] );

				// if the parent was the same, we already have the required parent item
				// in hand. If not:
				// first check in the list of current objects returned
				// remove the parent items from this list.
				if ( parentId != currentParentId )
				{
					parentItem = m_data.findLayoutItemWithIndex( parentId );
					// A parent not yet in the list is added and queued for the detail query
					// together with the new children.
					if ( parentItem == null )
					{
						// if still null, create a new layout object
						parentItem = new IOLayoutItem( parentId );
						m_data.addElement( parentItem );

						// construct comma separated list of children to pass to SQL
						// to retrieve data from fileMap table
						if ( allChildrenSQL.length() != 0 )
						{
							allChildrenSQL.append( "," );
						}
						allChildrenSQL.append( sa[ 0 ] );
					}
				}

				// check whether this child was already added by checking the list
				// of present objects and also check whether the parent
				childItem = m_data.findLayoutItemWithIndex( childId );
				if ( childItem == null )
				{
					// add the list to the list first
					// add to the global list
					childItem = new IOLayoutItem( childId );
					m_data.addElement( childItem );
					// construct the list of children comma separated to query
					if ( allChildrenSQL.length() != 0 )
					{
						allChildrenSQL.append( "," );
					}
					allChildrenSQL.append( sa[ 1 ] );
				}

				currentParentId = parentId;

				// make parent-child linkage
				if ( !parentItem.isChild( childId ) )
				{
					parentItem.addChild( childId );
					childItem.addParent( parentId );
				}
			}

			// get the size of the newly added elements
			if ( allChildrenSQL.length() != 0 )
			{

				StringBuffer allSQL = new StringBuffer( mapElementSelectClause );
				// append the query information
				if ( m_bIsFile )
				{
					allSQL.append( mapQueryFromClauseDF );
				}
				else
				{
					allSQL.append( mapQueryFromClauseObject );
				}

				allSQL.append( mapQueryWhereClause );

				if ( !m_bIsFile )
				{
					// in addition to this, append the owner and type information
					if ( m_objName != null && !m_objName.equals( "" ) )
					{
						allSQL.append( " and fs.object_name(+)='" ).append( quoteLiteral( m_objName ) ).append( "'" );
					}

					if ( m_owner != null && !m_owner.equals( "" ) )
					{
						allSQL.append( " and fs.object_owner(+)='" ).append( quoteLiteral( m_owner ) ).append( "'" );
					}
				}

				// the file map indexes
				// append the children information ..
				// comma separated file map indexes in the where clause in order to
				// eliminate those
				// row source operations which have a different file_map_idx value
				allSQL.append( " and (fs.file_map_idx in (" ).append( m_fileMapIdx ).append( ") or fs.file_map_idx is NULL) " ).append(
				    "and fm.elem_idx in (" ).append( allChildrenSQL.toString() ).append( ")" ).append( mapQueryGroupByClause );

				List eres = m_connection.executeQuery( allSQL.toString(), 8 );
				len = eres.size();

				for ( int i = 0; i < len; i++ )
				{
					sa = ( String[] ) eres.get( i );

					idx = Integer.valueOf( sa[ 1 ] );

					IOLayoutItem layoutItem = m_data.findLayoutItemWithIndex( idx );
					if ( layoutItem != null )
					{
						String name_ = sa[ 0 ];
						String elType = sa[ 2 ];
						String description = sa[ 3 ];
						String nSubElement = sa[ 4 ];
						String size = sa[ 5 ];
						String stripeSize = sa[ 6 ];
						String elemSize = sa[ 7 ];

						// actual removal ....
						if ( invalidElement( m_bDisplayOnlyNonZeroSize, size ) )
						{
							m_data.removeElementWithIndex( idx );
						}
						else
						{
							layoutItem.setName( name_ );
							layoutItem.setType( elType );
							layoutItem.setDescription( description );
							layoutItem.setNumSubElements( nSubElement );
							if ( size != null )
							{
								layoutItem.setSize( size.trim() );
							}
							else
							{
								layoutItem.setSize( "" );
							}
							layoutItem.setStripeSize( stripeSize );
							layoutItem.setElementSize( elemSize );
						}
					}
				}
			}

			// The root is added after the child elements, so lookups by index find children first;
			// for files this index is -1, and getChildrenAtAllLevel looks the root up by that
			// value.
			root = new IOLayoutItem( name, negIndex );
			// add the root item first
			m_data.addElement( root );

			if ( bCreate )
			{
				m_data.setRoot( root );
			}

			/*
			 * traverse the call map index vector and add the childen to the root
			 */

			len = childrenIdxVect.size();
			IOLayoutItem tempItem;
			Integer tempIdx;
			// Only the extent elements found in the first query become direct children of the
			// root, and only those still in the list after the removals above.
			for ( int i = 0; i < len; i++ )
			{
				tempIdx = ( Integer ) childrenIdxVect.elementAt( i );
				tempItem = m_data.findLayoutItemWithIndex( tempIdx );

				if ( tempItem != null && !root.isChild( tempItem.getIndex() ) )
				{
					root.addChild( tempItem.getIndex() );
				}
			}
			// mark that the data related to fetching the data related to children
			// till 1 level down is already done
			root.setGrandChildrenDataAvailable( true );
			// filter the elements
			filterInvalidMembers( m_data );
		}
		/* Handle the exceptions ... */
		catch ( Exception e )
		{
			s_log.error( new StringBuffer().append( " initializeDataForFilesOptimized(): " ).append( e.getMessage() ).toString() );
		}

		return root;
	}

	/**
	 * Walks depth first, loading each node's next level only when it is not already marked as
	 * loaded. A value in getNumSubElements that does not parse counts as zero, so such a node is
	 * descended only if it already has children.
	 */
	public void addAllChildrenNodeInfo( IOLayoutItem layoutItem )
	{
		if ( m_data == null || m_data.size() == 0 || layoutItem == null )
		{
			/* simply return if data cannot be used ... */
			return;
		}

		int nSubElement = 0;
		try
		{
			nSubElement = Integer.parseInt( layoutItem.getNumSubElements() );
		}
		catch ( NumberFormatException exp )
		{
			s_log.error( " addAllChildrenNodeInfo(): NumberFormatException " );
		}

		if ( nSubElement > 0 || layoutItem.getChildrenCount() > 0 )
		{
			// fetch only those items whose children are not already there ...
			if ( !layoutItem.getGrandChildrenDataAvailable() )
			{
				addChildNodeInfo( layoutItem );
			}

			for ( int i = 0, len = layoutItem.getChildrenCount(); i < len; i++ )
			{
				IOLayoutItem temp = m_data.findLayoutItemWithIndex( layoutItem.getChildAt( i ) );
				addAllChildrenNodeInfo( temp );
			}
		}
	}

	public void getChildrenAtAllLevel()
	{
		// Assumes a file root built with index -1; on an object data source or an empty m_data,
		// temp is null and this throws before the try block.
		IOLayoutItem temp = m_data.findLayoutItemWithIndex( -1 );

		String allChildren = "", children = "";

		for ( int i = 0, len = temp.getChildrenCount(); i < len; i++ )
		{
			if ( !allChildren.equals( "" ) )
				allChildren += ",";
			allChildren += temp.getChildAt( i );
		}

		if ( allChildren.equals( "" ) )
		{
			return;
		}

		// get the list of all children at each level ...
		String hierarchySql = new StringBuffer().append(
		    "select /*+ no_filtering */ parent_idx, child_idx, level " + "from v$map_subelement sub start with parent_idx in (" ).append( allChildren ).append(
		    ") " + "connect by prior child_idx=parent_idx " + "order by level, parent_idx" ).toString();

		// execute the query here
		try
		{
			// get the list
			List semRes = m_connection.executeQuery( hierarchySql.toString(), 2 );

			String[] sa;
			// keep track of the levels .. set the current level to default
			int currentParentId = -1;
			// variables to keep the parent, child id
			int parentId = 0, childId = 0;

			IOLayoutItem parentItem = null, childItem = null;

			// holds the list of children to get the data last ...
			String allChildSql = "";

			// loop around the list and build the data
			for ( int i = 0; i < semRes.size(); i++ )
			{
				sa = ( String[] ) semRes.get( i );
				parentId = Integer.valueOf( sa[ 0 ] );
				childId = Integer.valueOf( sa[ 1 ] );

				// if the parent was the same, we already have the required parent item
				// in hand. If not:
				// first check in the list of current objects returned
				// remove the parent items from this list.
				if ( parentId != currentParentId )
				{
					parentItem = m_data.findLayoutItemWithIndex( parentId );
				}

				// check whether this child was already added by checking the list
				// of present objects and also check whether the parent
				childItem = m_data.findLayoutItemWithIndex( childId );
				if ( childItem == null )
				{
					// add the list to the list first
					// add to the global list
					childItem = new IOLayoutItem( childId );
					m_data.addElement( childItem );
					// construct the list of children comma separated to query
					if ( !allChildSql.equals( "" ) )
					{
						allChildSql += ",";
					}
					allChildSql += sa[ 1 ];
				}
				currentParentId = parentId;

				// make parent-child linkage
				if ( !parentItem.isChild( childId ) )
				{
					parentItem.addChild( childId );
					childItem.addParent( parentId );
				}
			}

			// check whether the allChildSql is empty
			if ( allChildSql.equals( "" ) )
			{
				// mark that this level is done ...
				temp.setGrandChildrenDataAvailable( true );
				return;
			}

			String allSql;

			if ( m_bIsFile )
			{
				allSql = new StringBuffer( mapElementSelectClause ).append( mapQueryFromClauseDF ).toString();
			}
			else
			{
				allSql = new StringBuffer( mapElementSelectClause ).append( mapQueryFromClauseObject ).toString();
			}

			allSql = new StringBuffer( allSql ).append( mapQueryWhereClause ).toString();

			if ( !m_bIsFile )
			{
				// in addition to this, append the owner and type information
				if ( m_objName != null && !m_objName.equals( "" ) )
				{
					allSql = new StringBuffer( allSql ).append( " and fs.object_name(+)='" ).append( quoteLiteral( m_objName ) ).append( "'" ).toString();
				}

				if ( m_owner != null && !m_owner.equals( "" ) )
				{
					allSql = new StringBuffer( allSql ).append( " and fs.object_owner(+)='" ).append( quoteLiteral( m_owner ) ).append( "'" ).toString();
				}
			}

			// the file map indexes
			allSql = new StringBuffer( allSql ).append( " and (fs.file_map_idx in (" ).append( m_fileMapIdx ).append( ") or fs.file_map_idx is NULL) " ).append(
			    "and fm.elem_idx in (" ).append( allChildSql ).append( ")" ).append( mapQueryGroupByClause ).toString();

			// execute this and populate the remaining part of the data
			semRes = m_connection.executeQuery( allSql.toString(), 8 );

			for ( int i = 0, len = semRes.size(); i < len; i++ )
			{
				sa = ( String[] ) semRes.get( i );

				int idx = Integer.valueOf( sa[ 1 ] );

				IOLayoutItem layoutItem = m_data.findLayoutItemWithIndex( idx );
				if ( layoutItem != null )
				{
					String name_ = sa[ 0 ];
					String elType = sa[ 2 ];
					String descr = sa[ 3 ];
					String nSubElem = sa[ 4 ];
					String size = sa[ 5 ];
					String stripeSize = sa[ 6 ];
					String elemSize = sa[ 7 ];

					// actual removal ....
					if ( invalidElement( m_bDisplayOnlyNonZeroSize, size ) )
					{
						m_data.removeElementWithIndex( idx );
					}
					else
					{
						layoutItem.setName( name_ );
						layoutItem.setType( elType );
						layoutItem.setDescription( descr );
						layoutItem.setNumSubElements( nSubElem );
						if ( size != null )
						{
							layoutItem.setSize( size.trim() );
						}
						else
						{
							layoutItem.setSize( "" );
						}
						layoutItem.setStripeSize( stripeSize );
						layoutItem.setElementSize( elemSize );

						// mark that the grand children are already present
						layoutItem.setGrandChildrenDataAvailable( true );
					}
				}
			}

			// filter the invalid members
			filterInvalidMembers( m_data );

		}
		catch ( Exception exp )
		{
			s_log.error( new StringBuffer().append( " getChildrenAtAllLevel():  Exception " ).append( exp.getMessage() ).toString() );
			return;
		}

	}

	/**
	 * The object root uses index -2, and each datafile of the object gets a root of -1, -3, -4 and
	 * so on from dummyIdx, skipping the -2 of the object root.
	 */
	void initializeDataForObjectsOptimized()
	{
		m_data = new LayoutItemList();

		if ( m_connection == null )
		{
			return; /* return early .. if connection is null */
		}

		int dummyIdx = -1;

		// add the root item with a negative index
		IOLayoutItem objParent = new IOLayoutItem( m_name, -2 );
		m_data.addElement( objParent );
		m_data.setRoot( objParent );

		// 1. map the object
		OracleCallableStatement cstmtMapObjects = null;

		try
		{

			// 2. call dbms_storage_map.map_object ()
			// get the SQL statement to be passed in
			String objTypeName = "";
			if ( m_objType == TABLE_TYPEID )
			{
				// The upper-casing has no effect on these literals; the value is bound as the
				// object type argument of map_object.
				objTypeName = "TABLE".toUpperCase();
			}
			else if ( m_objType == INDEX_TYPEID )
			{
				objTypeName = "INDEX".toUpperCase();
			}

			StringBuffer objSql = new StringBuffer( "BEGIN dbms_storage_map.map_object(?,?,?); END;" );

			cstmtMapObjects = ( OracleCallableStatement ) m_connection.prepareCall( objSql.toString() );
			cstmtMapObjects.clearParameters();
			cstmtMapObjects.setString( 1, m_objName );
			cstmtMapObjects.setString( 2, m_owner );
			cstmtMapObjects.setString( 3, objTypeName );

			cstmtMapObjects.execute();

			// 3. execute a query to fetch all the files owned by the object and
			// store them in a String[]
			StringBuffer fileSql = new StringBuffer( "select df.file_name, " + "TO_CHAR(seg.bytes/(1024*1024),'99999999.999') " );
			fileSql.append( "from sys.dba_segments seg," + "sys.dba_data_files df " + "where seg.relative_fno=df.file_id " );
			// m_owner is never null here because the constructor rejects a null owner before
			// calling this method.
			if ( !m_owner.equals( "" ) )
			{
				fileSql.append( " and seg.owner='" ).append( quoteLiteral( m_owner ) ).append( "' " );
			}
			fileSql.append( "and seg.segment_name='" ).append( quoteLiteral( m_objName ) ).append( "'" );

			// Sizes come from dba_segments as megabytes and replace the size computed for each
			// file root.
			List fileList = m_connection.executeQuery( fileSql.toString(), 2 );
			String[] files = new String[ fileList.size() ];
			String[] fileSize = new String[ fileList.size() ];

			StringBuffer allFiles = new StringBuffer();

			int len = fileList.size();
			for ( int i = 0; i < len; i++ )
			{
				files[ i ] = ( ( String[] ) fileList.get( i ) )[ 0 ].trim();
				fileSize[ i ] = ( ( String[] ) fileList.get( i ) )[ 1 ].trim();

				if ( allFiles.length() != 0 )
				{
					allFiles.append( "," );
				}

				allFiles.append( "'" ).append( quoteLiteral( files[ i ] ) ).append( "'" );
			}

			// get all the file map indexes
			StringBuffer fileIndexSQL = new StringBuffer( "select distinct file_map_idx from v$map_file where file_name in (" );
			fileIndexSQL.append( allFiles.toString() ).append( ")" );

			List idxList = m_connection.executeQuery( fileIndexSQL.toString(), 1 );

			len = idxList.size();
			for ( int i = 0; i < len; i++ )
			{
				// construct the SQL with the comma separated list of file map indexes
				if ( !m_fileMapIdx.equals( "" ) )
				{
					m_fileMapIdx += ",";
				}
				m_fileMapIdx += ( ( String[] ) idxList.get( i ) )[ 0 ];
			}

			for ( int i = 0, len_ = files.length; i < len_; i++ )
			{
				String filename_ = files[ i ];
				// call the usual method to get the file layout
				IOLayoutItem tempItem = initializeDataForFilesOptimized( files[ i ], false, dummyIdx );

				/*
				 * file size information is available through the dba_segments table query .. Use
				 * it!
				 */
				tempItem.setSize( fileSize[ i ] );

				// link the file item under the object root
				objParent.addChild( tempItem.getIndex() );
				dummyIdx -= ( dummyIdx == -1 ) ? 2 : 1;
			}
		}
		// catch and log any SQL exceptions ....
		catch ( Exception exp )
		{
			s_log.error( new StringBuffer().append( " initializeDataForObjectsOptimized(): Exception " ).append( exp.getMessage() ).toString() );
		}
		finally
		{
			JDBCUtil.close( cstmtMapObjects );
		}
		// Set even when mapping failed, so no further fetch is attempted for the object root.
		objParent.setGrandChildrenDataAvailable( true );
	}

	/**
	 * Looks up the file map indexes of the selected element and returns one String[] row of file
	 * name and file id per datafile.
	 */
	public Vector getDatafilesForMap( IOLayoutItem select )
	{
		Vector datafiles = new Vector();

		try
		{
			String fileMapIdx = "";
			String[] sa;

			Vector idxVect = new Vector();

			// get the file map indexes of the selected element ...
			StringBuffer fIdxSql = new StringBuffer( "select distinct file_map_idx from v$map_file_io_stack where elem_idx=" ).append( select.getIndex() );
			List fileIdxRes = m_connection.executeQuery( fIdxSql.toString(), 1 );

			String mapSQL;
			for ( int i = 0, len = fileIdxRes.size(); i < len; i++ )
			{
				sa = ( String[] ) fileIdxRes.get( i );
				if ( !fileMapIdx.equals( "" ) )
				{
					fileMapIdx += ",";
				}

				fileMapIdx += sa[ 0 ];
				idxVect.addElement( Integer.valueOf( sa[ 0 ] ) );
			}

			if ( fileMapIdx.equals( "" ) )
			{
				return datafiles;
			}

			// run just one query ..
			mapSQL = new StringBuffer( "select distinct m.file_name,f.file_id " + "from v$map_file m, " + "dba_data_files f " + " where m.file_map_idx in (" )
			    .append( fileMapIdx ).append( ") " + "and m.file_name=f.file_name" ).toString();

			datafiles.addAll( m_connection.executeQuery( mapSQL, 2 ) );
		}
		catch ( Exception exp )
		{
			s_log.error( new StringBuffer().append( " getDatafilesForMap():  Exception " ).append( exp.getMessage() ).toString() );
		}
		return datafiles;
	}

	/**
	 * Loads one level below each current child of item, restricted to elements in m_fileMapIdx or
	 * with no I/O stack entry, then fetches details for children not seen before. Children already
	 * in m_data are linked but not queried again.
	 */
	public void addChildNodeInfo( IOLayoutItem item )
	{
		try
		{
			StringBuffer semSQL = new StringBuffer();
			StringBuffer allChildSQL = new StringBuffer();
			int idx = 0;

			// construct comma separated list of children/parents of the item
			int len = item.getChildrenCount();
			for ( int i = 0; i < len; i++ )
			{
				if ( allChildSQL.length() != 0 )
				{
					allChildSQL.append( "," );
				}
				allChildSQL.append( item.getChildAt( i ) );
			}

			if ( allChildSQL.length() == 0 )
			{
				return;
			}

			// Get all the lower levels for which the data is not there.
			semSQL.append( "select /*+ no_filtering */ fm.parent_idx, fm.child_idx,level " ).append(
			    " from v$map_subelement fm, v$map_file_io_stack fs where " + " fs.elem_idx (+) = fm.child_idx and" + " ( fs.file_map_idx in (" ).append(
			    m_fileMapIdx ).append( ") or fs.file_map_idx IS NULL ) and " ).append( " level =1 start with parent_idx in (" ).append(
			    allChildSQL.toString() ).append( ") " ).append( "connect by prior child_idx=parent_idx order by parent_idx" );

			List semRes = m_connection.executeQuery( semSQL.toString(), 2 );

			// keep track of the levels .. set the current level to default
			int currentParentId = -1;
			// variables to keep the parent, child id
			int parentId = 0, childId = 0;

			IOLayoutItem parentItem = null, childItem = null;
			StringBuffer allChildrenSQL = new StringBuffer();

			len = semRes.size();
			for ( int i = 0; i < len; i++ )
			{
				String[] sa = ( String[] ) semRes.get( i );
				// comma separate list of all the children whose layout info needs to be
				// retrieved
				parentId = Integer.valueOf( sa[ 0 ] );
				childId = Integer.valueOf( sa[ 1 ] );

				// if the parent was the same, we already have the required parent item
				// in hand. If not:
				// first check in the list of current objects returned
				// remove the parent items from this list.
				if ( parentId != currentParentId )
				{
					parentItem = m_data.findLayoutItemWithIndex( parentId );
				}

				// check whether this child was already added by checking the list
				// of present objects and also check whether the parent
				childItem = m_data.findLayoutItemWithIndex( childId );
				if ( childItem == null )
				{
					// add the list to the list first
					// add to the global list
					childItem = new IOLayoutItem( childId );
					m_data.addElement( childItem );
					// construct the list of children comma separated to query
					if ( allChildrenSQL.length() != 0 )
					{
						allChildrenSQL.append( "," );
					}
					allChildrenSQL.append( sa[ 1 ] );
				}

				currentParentId = parentId;

				// make parent-child linkage
				if ( !parentItem.isChild( childId ) )
				{
					parentItem.addChild( childId );
					childItem.addParent( parentId );
				}
			}

			// Every child was already known, so only the loaded flag changes.
			if ( allChildrenSQL.length() == 0 )
			{
				item.setGrandChildrenDataAvailable( true );
				return;
			}

			StringBuffer allSQL = new StringBuffer( mapElementSelectClause );
			// append the query information
			if ( m_bIsFile )
			{
				allSQL.append( mapQueryFromClauseDF );
			}
			else
			{
				allSQL.append( mapQueryFromClauseObject );
			}

			allSQL.append( mapQueryWhereClause );

			if ( !m_bIsFile )
			{
				// in addition to this, append the owner and type information
				if ( m_objName != null && !m_objName.equals( "" ) )
				{
					allSQL.append( " and fs.object_name(+)='" ).append( quoteLiteral( m_objName ) ).append( "'" );
				}

				if ( m_owner != null && !m_owner.equals( "" ) )
				{
					allSQL.append( " and fs.object_owner(+)='" ).append( quoteLiteral( m_owner ) ).append( "'" );
				}
			}

			// the file map indexes
			allSQL.append( " and (fs.file_map_idx in (" ).append( m_fileMapIdx ).append( ") or fs.file_map_idx is NULL) " ).append(
			    "and fm.elem_idx in (" ).append( allChildrenSQL.toString() ).append( ")" ).append( mapQueryGroupByClause );

			List eres = m_connection.executeQuery( allSQL.toString(), 8 );
			for ( int i = 0; i < eres.size(); i++ )
			{
				String[] sa = ( String[] ) eres.get( i );
				idx = Integer.valueOf( sa[ 1 ] );

				IOLayoutItem layoutItem = m_data.findLayoutItemWithIndex( idx );
				if ( layoutItem != null )
				{
					String name_ = sa[ 0 ];
					String elType = sa[ 2 ];
					String descr = sa[ 3 ];
					String nSubElem = sa[ 4 ];
					String size = sa[ 5 ];
					String stripeSize = sa[ 6 ];
					String elemSize = sa[ 7 ];

					// actual removal ....
					if ( invalidElement( m_bDisplayOnlyNonZeroSize, size ) )
					{
						m_data.removeElementWithIndex( idx );
					}
					else
					{
						layoutItem.setName( name_ );
						layoutItem.setType( elType );
						layoutItem.setDescription( descr );
						layoutItem.setNumSubElements( nSubElem );
						if ( size != null )
						{
							layoutItem.setSize( size.trim() );
						}
						else
						{
							layoutItem.setSize( "" );
						}
						layoutItem.setStripeSize( stripeSize );
						layoutItem.setElementSize( elemSize );
					}
				}
			}

			// mark this node as having grand children data set ... no harm in
			// setting for a leaf node
			item.setGrandChildrenDataAvailable( true );
		}

		// handle exception ...
		catch ( Exception exp )
		{
			s_log.error( new StringBuffer().append( " addChildNodeInfo():  Exception " ).append( exp.getMessage() ).toString() );
			return;
		}
	}

	public LayoutItemList getData()
	{
		return m_data;
	}

	public int getObjectType()
	{
		return m_objType;
	}

	public String getObjectName()
	{
		return m_objName;
	}

	public boolean getIsFile()
	{
		return m_bIsFile;
	}

	public String getName()
	{
		return m_name;
	}

	public String getOwner()
	{
		return m_owner;
	}

	/**
	 * Removes items whose name is null, blank or the text "null", which includes items never
	 * filled by a detail query. The list is walked from the end, so removals do not shift elements
	 * still to be checked.
	 */
	private static void filterInvalidMembers( LayoutItemList ll )
	{
		if ( ll == null )
		{
			return;
		}

		IOLayoutItem elem = null;
		String name = null;
		int len = ll.size();
		for ( int i = len - 1; i >= 0; i-- )
		{
			elem = ( IOLayoutItem ) ll.elementAt( i );
			if ( elem != null )
			{
				int idx = elem.getIndex();
				name = elem.getName();
				if ( name == null || "".equals( name.trim() ) || "null".equals( name.trim() ) )
				{
					ll.removeElementWithIndex( idx );
				}
			}
		}
	}

	/**
	 * Doubles each single quote so the value can sit inside a SQL string literal; every name,
	 * owner and file name concatenated into query text goes through this. Null stays null.
	 */
	private static String quoteLiteral( String value )
	{
		return value == null ? null : value.replace( "'", "''" );
	}

	/**
	 * Only removes when doRemove is set; then a size that is null, empty, the text "null" or
	 * exactly "0" marks the element for removal. A size such as "0.000" is not caught here.
	 */
	private static boolean invalidElement( boolean doRemove, String size )
	{
		boolean removeElement = false;

		if ( doRemove )
		{
			// The size column arrives as text from TO_CHAR, so "0" is only matched when the driver
			// returns it without padding or decimals.
			if ( size == null || size.equals( "" ) || size.equals( "null" ) || size.equals( "0" ) )
			{
				// update state to indicate that the removal must take place.
				removeElement = true;
			}
		}

		return removeElement;
	}

	// ------------------------------------------------------------------------
	// Private Data Members
	// ------------------------------------------------------------------------

	/**
	 * Constant: select clause for the topology query of the map elements
	 */
	private static String mapElementSelectClause = "select"
	    + " fm.elem_name, fm.elem_idx,"
	    + "fm.elem_type, fm.elem_descr,fm.ELEM_NSUBELEM, TO_CHAR(sum((fs.cu_size * fs.num_cu - decode(fs.parity_period,"
	    + " 0, 0, (fs.cu_size*fs.num_cu / fs.parity_period)))/2048),'99999999.999'), fm.stripe_size/2, fm.elem_size/2048 ";

	private static String mapQueryFromClauseDF = " from v$map_file_io_stack fs, v$map_element fm ";

	private static String mapQueryFromClauseObject = " from map_object fs, v$map_element fm ";

	private static String mapQueryWhereClause = " where fs.elem_idx (+) = fm.elem_idx ";

	private static String mapQueryGroupByClause = " group by "
	    + "fs.elem_idx,fm.elem_name,fm.elem_idx,fm.elem_type, fm.elem_descr,fm.ELEM_NSUBELEM,fm.elem_size, "
	    + "fm.stripe_size";

	private static String refreshMapFirstClause = "BEGIN dbms_storage_map.map_file";

	private static String dropMapFirstClause = "BEGIN dbms_storage_map.drop_file";

	private static String mapEndClause = " END;";

	private static String fileNextsFirstClause = "select " + "file_nexts from v$map_file where file_name=";

	/**
	 * The five columns fill retVals in getFileMapInfo in this order; the extent size sum is
	 * halved, which gives kilobytes if ext_size counts 512 byte blocks.
	 */
	private static String fileInfoSql = "select " + "f.file_status,"
	    + "f.file_structure, f.file_nexts,f.file_type, sum(x.ext_size)/(2) "
	    + "from v$map_file f, v$map_file_extent x " + "where f.file_map_idx=x.file_map_idx "
	    + "and f.file_name= ? group by f.file_status,f.file_structure, f.file_nexts, f.file_type";
}
