/*
 * Builds a statistics report table of tables, indexes and their partitions from the database's
 * table and index statistics views, one row per object, for a page to render. init turns the
 * user's search choices from a StatsBean into a SQL query with positional binds, reads at most
 * 2000 rows into the inherited StatsUID row store, and sorts them by full name. selectValue then
 * serves the rendering layer by key, reading cell values for the current m_rowIndex.
 * convertTypeToCode maps a displayed type label back to a search-type code. Locale and number
 * format are set only by the two-argument constructor, which must be used before init or
 * selectValue.
 */
package oracle.sysman.emo.util.stats;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class StatsReportObjAnalyzedBean extends StatsUID
{
	// cached class objects, resolved lazily by name
	static Class statsReportObjAnalyzedBeanClass;
	/**
	 * Each of these class objects is cached in its field the first time classForName resolves it,
	 * and reused after that.
	 */
	static Class statsMsgClass;
	static Class dbObjectMsgClass;

	/**
	 * Logger category keyed by this class, resolved through classForName while the class
	 * initializes.
	 */
	private static final Category s_log = Category.getInstance(statsReportObjAnalyzedBeanClass == null ? (statsReportObjAnalyzedBeanClass = classForName("oracle.sysman.emo.util.stats.StatsReportObjAnalyzedBean")) : statsReportObjAnalyzedBeanClass);  
	// alternate text to display if no objects are found
	private String m_alternateText;
	private Locale m_locale = null;
	private NumberFormat m_numberFormat = null;

	/**
	 * Column kinds by index: only column 5, the sample percentage, is 1 and so gets the numeric
	 * comparator; the rest are compared as strings.
	 */
	private static int[] m_colTypes = { 0, 0, 0, 0, 0, 1 };
	
	private String[] m_colNames =
	{
		"Object Type",
		"Name",
		"Object Status",
		"Locked",
		"Last Analyzed",
		"Sample PCT Used"
	};


	// item count for each column , this should always be -1
	private static int[] m_colItemCount = { -1, -1, -1, -1, -1, -1 };
	
	/**
	 * Column indexes into each row, in the same order as m_colNames.
	 */
	public static final int SELECTION_OBJECT_TYPE = 0;
	public static final int SELECTION_NAME = 1;
	public static final int SELECTION_OBJECT_STATUS = 2;
	public static final int SELECTION_OBJECT_LOCKED = 3;
	public static final int SELECTION_LAST_ANALYZED = 4;
	public static final int SELECTION_SAMPLE_PCT_USED = 5;
	
	/**
	*  Constructor
	*/
	public StatsReportObjAnalyzedBean()
	{
		// The no-arg constructor sets only the block size; it leaves locale, number format, column
		// names and comparators unset.
		super();
		m_blockSize = 25;
	}

	/**
	*  Constructor 
	*/
	public StatsReportObjAnalyzedBean( String pbName, Locale locale )
	{
		// Hands the six-entry type and item-count arrays to StatsUID, so these arrays and
		// m_colNames must stay the same length.
		super( m_colTypes, m_colItemCount, pbName );
		m_blockSize = 25;
		m_locale = locale;
		m_numberFormat = NumberFormat.getNumberInstance( m_locale );
		// Two fixed fraction digits, so a sample percentage of 33.333 is shown as 33.33 in an
		// English locale.
		m_numberFormat.setMinimumFractionDigits( 2 );
		m_numberFormat.setMaximumFractionDigits( 2 );
		setColumnNames( m_colNames );

		// Gives every column sorting status 1 and picks a comparator from m_colTypes; after init,
		// the name column is changed to status 2.
		for ( int i = 0; i < m_colNames.length; i++ )
		{
			setColumnSortingStatus( i, 1 );

			if ( m_colTypes[i] == 1 )
			{
				setComparator( i, new StatsUIDComparatorNumeric( i ) );
			}
			else
			{
				setComparator( i, new StatsUIDComparatorString( i ) );
			}
		}
		// End for.
	}

	//  
	//      StatsReportObjAnalyzedBean
	//      init
	//
	//  Initializes the object analyzed data. Executes the sql 
	//		to get data about all analyzed objects.
	//
	//  Parameters:
	//		PageInfo	-PageInfo of the calling jsp
	//		mainHash	-receives the message texts for the page
	//		statsBean	-StatsBean containing user selections
	//	
	//
	//  Returns:
	//      String		-"warning" if result set size exceeded, "error" on a
	//					 database error, null otherwise 
	//
	public String init( PageInfo info, Hashtable mainHash, StatsBean statsBean )
	{
		EMConnection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		String schema = null;
		String objectName = null;
		String partitionName = null;
		String subPartitionName = null;
		String searchType = null;
		String returnCode = null;
		boolean fOneTableOrIndex = false;
		String reportLast = null;
		String reportLastUnit = null;
		String objectStatus = null;

		StringBuffer bufQuery = null;
		// values bound to the partition filters, in the order they appear in the query
		ArrayList<String> partitionBinds = new ArrayList<String>();
		// number of days bound to the last analyzed filter, if any
		BigDecimal reportLastDays = null;

		info.getServletRequest();
      // Each call starts over with a new, empty selected-rows list and a new rows Vector, so
      // nothing from an earlier call survives.
      m_selectedRowsList = new ArrayList<Object>();

		// Replaces any text set earlier through setAlternateText with the bundle's NO_OBJECT_FOUND
		// message.
		m_alternateText = statsBean.getMessage( "NO_OBJECT_FOUND" );

		rows = new Vector();

		try
		{
			// Obtain EM Connection
			conn = getEMConnection( info );

			// The four single-type values set fOneTableOrIndex, which pins the object type and
			// partition level in the query; any other value filters only by partition names that
			// are present.
			searchType = statsBean.getSearchType();

			// If only 1 object of a certain type is selected
			if ( searchType.equals( "tables" ) || searchType.equals( "tableParts" )
				|| searchType.equals( "indexes" ) || searchType.equals( "indexParts" ) )
			{
				fOneTableOrIndex = true;

			}

			// Converted search keys are bound as LIKE patterns; the raw getters are still used
			// below to decide whether a partition filter is added at all.
			schema = SearchKeyUtils.convertSearchKey( statsBean.getSearchSchema() );
			objectName = SearchKeyUtils.convertSearchKey( statsBean.getSearchObjectName() );
			partitionName = SearchKeyUtils.convertSearchKey( statsBean.getSearchPartitionName() );
			subPartitionName = SearchKeyUtils.convertSearchKey( statsBean.getSearchSubPartitionName() );
			reportLast = statsBean.getReportLast();
			reportLastUnit = statsBean.getReportLastUnit();

			objectStatus = statsBean.getObjectStatus();

			//set up the query to get all tables,table partitions.indexes
			bufQuery = new StringBuffer(" select * from (")
						.append( "select 'TABLE' object_type, owner object_owner, table_name object_name, " )
						.append( "partition_name, subpartition_name, owner table_owner, table_name, stattype_locked, nvl2(last_analyzed, 'NO','YES') missing_stats, " )
						.append( "stale_stats, last_analyzed, decode(num_rows, 0, 100, sample_size*100/num_rows) sample_pct " )
						.append( "from dba_tab_statistics ")
						.append( "union all ")
						.append( "select 'INDEX' object_type, owner object_owner, index_name object_name, " )
						.append( "partition_name, subpartition_name, table_owner, table_name, stattype_locked, nvl2(last_analyzed, 'NO','YES') missing_stats ," )
						.append( "stale_stats, last_analyzed, decode(num_rows, 0, 100, sample_size*100/num_rows) sample_pct " )						
						.append( "from dba_ind_statistics) st " )
						.append("where not exists (select /*+ unnest */ * from  (" )
						.append("select tab.owner, tab.table_name from dba_tables tab where tab.temporary = 'Y' or ")
						.append("tab.dropped  = 'YES' or tab.iot_type = 'IOT_MAPPING' or tab.iot_type = 'IOT_OVERFLOW' or ")
						.append("tab.table_name like 'DR$%' or tab.table_name like 'DR#%' or ")
						.append("(tab.owner = 'SYS' and tab.table_name = 'SUMDELTA$') ")
						.append( "union all " )
						.append("select mowner, log from sys.mlog$ where mowner is not null and log is not null " )
						.append("union all " )
						.append("select mowner, temp_log from sys.mlog$ where mowner is not null and temp_log is not null) v " )
						.append("where st.table_owner = v.owner and st.table_name = v.table_name)" )
						.append(" and object_owner LIKE ?")
						.append(" and object_name LIKE ? ");

			// If only 1 object of a certain type is selected
			if ( fOneTableOrIndex )
			{
				// Tables
				if ( searchType.equals( "tables" ) )
				{
					// Whole tables only: the null partition and subpartition checks leave out the
					// per-partition statistics rows.
					bufQuery.append( " and object_type LIKE 'TABLE'" );
					bufQuery.append( " and partition_name IS NULL " );
					bufQuery.append( " and subpartition_name IS NULL " );
				}
				// Table Parts
				else if ( searchType.equals( "tableParts" ) )
				{
					bufQuery.append( " and object_type LIKE 'TABLE'" );
					// Each placeholder added here is matched by a value appended to
					// partitionBinds, so the list order equals the placeholder order.
					bufQuery.append( " and partition_name LIKE ?" );
					partitionBinds.add( partitionName );
					// The subpartition filter is added only when the raw search value is
					// non-blank, but the converted value is what gets bound.
					if ( statsBean.getSearchSubPartitionName() != null
						&& !statsBean.getSearchSubPartitionName().equals( "" ) )
					{
						bufQuery.append( " and subpartition_name LIKE ?" );
						partitionBinds.add( subPartitionName );
					}
				}
				// Indexes
				else if ( searchType.equals( "indexes" ) )
				{
					bufQuery.append( " and object_type LIKE 'INDEX'" );
					bufQuery.append( " and partition_name IS NULL " );
					bufQuery.append( " and subpartition_name IS NULL " );
				}
				// Index Parts
				else if ( searchType.equals( "indexParts" ) )
				{
					bufQuery.append( " and object_type LIKE 'INDEX'" );
					bufQuery.append( " and partition_name LIKE ?" );
					partitionBinds.add( partitionName );
					if ( statsBean.getSearchSubPartitionName() != null
						&& !statsBean.getSearchSubPartitionName().equals( "" ) )
					{
						bufQuery.append( " and subpartition_name LIKE ?" );
						partitionBinds.add( subPartitionName );
					}
				}
			}
			// Get tables,table partitions.indexes
			else
			{
				// With no single type chosen, each partition-level filter is added only when its
				// search value is non-blank.
				if (  statsBean.getSearchPartitionName() != null &&
				!statsBean.getSearchPartitionName().equals( "" ) )
				{
					bufQuery.append( " and partition_name LIKE ?" );
					partitionBinds.add( partitionName );
				}

				if ( statsBean.getSearchSubPartitionName() != null &&
				!statsBean.getSearchSubPartitionName().equals( "" ) )
				{
					bufQuery.append( " and subpartition_name LIKE ?" );
					partitionBinds.add( subPartitionName );
				}
			}

			// If locked, missing, or stale stats selected
			if ( objectStatus != null &&
			objectStatus.equals( "locked" ) )
			{
				// Only one status filter is applied, tested in the order locked, missing, stale,
				// analyzed; any other status adds none.
				bufQuery.append(" and stattype_locked IS NOT NULL ");
			}
			else if ( objectStatus != null &&
			objectStatus.equals( "missing" ) )
			{
				// missing_stats is computed in the inner query from last_analyzed, not read from a
				// column.
				bufQuery.append(" and missing_stats LIKE 'YES' ");
			}
			else if ( objectStatus != null &&
			objectStatus.equals( "stale" ) )
			{
				bufQuery.append(" and stale_stats LIKE 'YES' ");
			}
			// If analyzed within the last n days
			else if ( objectStatus != null &&
			objectStatus.equals( "analyzed" ) )
			{
				//Hours to days
				if ( reportLastUnit != null &&
				reportLastUnit.equals( "hours" ) )
				{
					// Turns hours into days for the sysdate arithmetic, for example "12" hours
					// becomes "0.5" days.
					reportLast = Float.toString( Float.parseFloat( reportLast ) / 24 );
				}

				bufQuery.append( " and last_analyzed > sysdate - ?" );
				// reportLastDays is set only in the analyzed case, so the trailing bind below is
				// added only when this placeholder exists.
				reportLastDays = new BigDecimal( reportLast.trim() );
			}

			String queryString = bufQuery.toString();
			ps = conn.prepareStatement( queryString );
			ps.setFetchSize( 100 );
			
			// Binds are positional: 1 is schema, 2 is object name, then partition binds from 3.
			// For example, table partitions with a subpartition bind 3 and 4, and an analyzed
			// filter then takes position 5.
			ps.setString(1, schema);
			ps.setString(2, objectName);
			// partition filters follow the schema and object name parameters
			for ( int k = 0; k < partitionBinds.size(); k++ )
			{
				ps.setString( k + 3, partitionBinds.get( k ) );
			}
			if ( reportLastDays != null )
			{
				// The day count always follows the last partition bind, at position
				// partitionBinds.size() + 3.
				ps.setBigDecimal( partitionBinds.size() + 3, reportLastDays );
			}
			rs = ps.executeQuery();

			int j = -1;

         // Type, lock and status labels come from the StatsMsg bundle in m_locale, which only the
         // two-argument constructor sets.
         ResourceBundle stats_bundle = ResourceBundle.getBundle((statsMsgClass == null ? (statsMsgClass = classForName("oracle.sysman.db.rsc.stats.StatsMsg")) : statsMsgClass).getName(), m_locale);

			while ( rs != null && rs.next() )
			{
				j++;

				// allow only the maximum number of rows
				if ( (j + 1) > 2000 )
				{
					String str = statsBean.getMessage( "RESULTSET_SIZE_EXCEEDED" );
					Object args[] =
					{
						Integer.toString( 2000 ),
						Integer.toString( 2000 )
					};
					MessageFormat fmt = new MessageFormat( str );
					String strFmt = fmt.format( args );
					mainHash.put( "mainText", strFmt );
					returnCode = "warning";
					break;
				}

				//	One complete row
				addRows( 1 );
				
            /*
        	   	 *  Column Breakdown
        	   	 *  1		=> 	Object_Type
        	   	 *  2		=>	Schema
        	   	 *  3		=>	Object
        	   	 *  4		=> 	Partition
        	   	 *  5		=> 	subpartition
        	   	 *  6		=> 	Table Owner
        	   	 *  7		=> 	Table Name 
        	   	 *  8		=>	stats_type_lock
        	   	 *  9		=>	missing_stats
        	   	 *  10		=> 	stale_stats
        	   	 *  11		=>	last analyzed
        	   	 *  12		=>	sample pct
        	   	 */
				 String stObjectType = rs.getString( 1 );
				 // Names containing a dot are passed through BeanUtils.addQuotes before joining,
				 // since the full name below uses dots as separators.
				 String stObject = rs.getString( 3 );
				 if(stObject != null && stObject.indexOf(".")>= 0)
				 	stObject = BeanUtils.addQuotes(stObject);
				 String stOwner = rs.getString( 2 );
				 if(stOwner != null && stOwner.indexOf(".")>= 0)
				 	stOwner = BeanUtils.addQuotes(stOwner);
				 String stPartition = rs.getString( 4 );
				 if(stPartition != null && stPartition.indexOf(".")>= 0)
				 	stPartition = BeanUtils.addQuotes(stPartition);
				 String stSubPartition = rs.getString( 5 );
				 if(stSubPartition != null && stSubPartition.indexOf(".")>= 0)
				 	stSubPartition = BeanUtils.addQuotes(stSubPartition);
				 String stStatsLocked = rs.getString( 8 );
				 String stMissingStats = rs.getString( 9 );
				 String stStaleStats = rs.getString( 10 );
				 Timestamp dtLastAnalyzed = rs.getTimestamp( 11 );
				 float fSamplePCT = rs.getFloat( 12 );

				 //construct name with owner+name+partition+sub-partition
				 StringBuffer sbFinalObjectString = new StringBuffer( stOwner );
				 // The full name joins owner, object and any non-empty partition and subpartition,
				 // for example HR.EMP.P1.SP1 for a table subpartition.
				 sbFinalObjectString.append( "." );
				 sbFinalObjectString.append( stObject );
				 if ( stPartition != null &&
          !stPartition.equals( "" ) )
				 {
					 sbFinalObjectString.append( "." );
					 sbFinalObjectString.append( stPartition );
				 }

				 if ( stSubPartition != null &&
					 !stSubPartition.equals( "" ) )
				 {
					 sbFinalObjectString.append( "." );
					 sbFinalObjectString.append( stSubPartition );
				 }

				 // j matches the index of the row just added because rows was emptied at the start
				 // of init.
				 setDataAt( j, SELECTION_NAME, sbFinalObjectString.toString() );

				 // Determine object type
				 if ( stObjectType != null && stObjectType.equals( "TABLE" ) )
				 {
					 // Table
					 if ( stSubPartition != null && !stSubPartition.equals("") )
					 		 setDataAt( j, SELECTION_OBJECT_TYPE, stats_bundle.getString("TABLE_SUB_PARTS"));
					 else if ( stPartition != null && !stPartition.equals("") )
					 		 setDataAt( j, SELECTION_OBJECT_TYPE, stats_bundle.getString("TABLE_PARTS"));
					 else
							 setDataAt( j, SELECTION_OBJECT_TYPE, stats_bundle.getString("TABLES"));
				 }

				 // The type label depends on the deepest level present: a subpartition gives the
				 // sub-parts label, a partition alone gives the parts label, and neither gives the
				 // plain tables or indexes label.
				 if ( stObjectType != null && stObjectType.equals( "INDEX" ) )
				 {
					 // Indexes
					 if ( stSubPartition != null && !stSubPartition.equals("") )
					 		 setDataAt( j, SELECTION_OBJECT_TYPE, stats_bundle.getString("INDEX_SUB_PARTS"));
					 else if ( stPartition != null && !stPartition.equals("") )
					 		 setDataAt( j, SELECTION_OBJECT_TYPE, stats_bundle.getString("INDEX_PARTS"));
					 else
							 setDataAt( j, SELECTION_OBJECT_TYPE, stats_bundle.getString("INDEXES"));
				 }

				// Any non-empty stattype_locked value shows as the YES label; null or empty shows
				// as NO.
				if ( stStatsLocked != null && !stStatsLocked.equals("") )
            setDataAt( j, SELECTION_OBJECT_LOCKED, stats_bundle.getString("YES"));
          else
					  setDataAt( j, SELECTION_OBJECT_LOCKED, stats_bundle.getString("NO"));

				// Status is chosen in priority order missing, stale, then analyzed; a row that
				// fits none keeps an empty status cell.
				if ( stMissingStats != null && (stMissingStats.equals("YES")) )
					setDataAt( j, SELECTION_OBJECT_STATUS, stats_bundle.getString("REPORT_OBJECT_MISSING"));
				else if (stStaleStats != null && (stStaleStats.equals("YES")) )
					setDataAt( j, SELECTION_OBJECT_STATUS, stats_bundle.getString("REPORT_OBJECT_STALE"));
				else if ( dtLastAnalyzed != null ) 
					setDataAt( j, SELECTION_OBJECT_STATUS, stats_bundle.getString("REPORT_OBJECT_ANALYZED"));

				// Create a fomatted date string as specified by 
				// the locale for which the UI is rendered
				if ( dtLastAnalyzed != null ) 
				{
					// Dates are formatted with the StatsBean's locale, which may differ from
					// m_locale used for the labels.
					String strTime = NLSUtil.getFormattedDate( statsBean.getLocale(), dtLastAnalyzed );
					setDataAt( j, SELECTION_LAST_ANALYZED, strTime );
				}
				else
					setDataAt( j, SELECTION_LAST_ANALYZED, dtLastAnalyzed);

				// The sample percentage is stored as a Float only for analyzed rows, which the
				// numeric comparator and the samplePctUsedAttr cast rely on.
				if ( dtLastAnalyzed != null )
					setDataAt( j, SELECTION_SAMPLE_PCT_USED, new Float(fSamplePCT) );
				
         }// end while

         // Rows are sorted by full name, and the name column is marked with status 2, unlike the 1
         // each column got in the constructor.
         sort( SELECTION_NAME, true );
         setColumnSortingStatus( SELECTION_NAME, 2 );

         return returnCode;
      }
      catch ( SQLException e )
      {
         // On a database error the partial rows are kept, the error title and message go into
         // mainHash, and "error" is returned.
         s_log.error( e.getMessage() );

         ResourceBundle dbObject_bundle = ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), m_locale);
         
         // Put error title, error text in hash
         mainHash.put( "titleText", dbObject_bundle.getString("ERRORS") );
         mainHash.put( "mainText", e.getMessage() );

         return "error";
      }
      finally
      {
         // Statement and result set are closed on every path, including the early returns.
         JDBCUtil.close( ps, rs );
      }
   }

   /**
    *  Sets the message to be displayed on the page in case no objects are 
    *  found.
    *
    *  @param  alternateText    The text to be set as the alternate message.
    */
   public void setAlternateText( String alternateText )
   {
      // init overwrites this value, so a custom text must be set after init to take effect.
      m_alternateText = alternateText;

   }

   /**
   *  Selects and returns the attribute from this bean with the key specified.
   *
   *  @param  context  The model rendering context.
   *  @param  key   The key with which the attribute is looked up
   *
   *  @return  The attribute corresponding to the key.
   */
   public Object selectValue( RenderingContext context, Object key )
   {
      Object value = null;

      // Table-level keys return counts, selection and sorting state; row-level keys read the cell
      // at the inherited m_rowIndex. A key that matches nothing yields null.
      if ( key.equals( "rowData" ) )
      {
         value = getRowData();
      }
      else if ( key.equals( "numRows" ) )
      {
         value = new Integer( getLength() );
      }
      else if ( key.equals( "startIndex" ) )
      {
         value = new Integer( getStartIndex() );
      }
      else if ( key.equals( "selectType" ) )
      {
         value = getSelectType();
      }
      else if ( key.equals( "selected" ) )
      {
         value = new Boolean( isSelected( m_rowIndex ) );
      }
      else if ( key.equals( "selectedIndex" ) )
      {
         value = new Integer( getSelectedRowIndex() );
      }
      else if ( key.equals( "sortSchemaAttr" ) )
      {
         value = getColumnSortingStatusString( SELECTION_NAME );
      }
      else if ( key.equals( "sortLastAnalyzedAttr" ) )
      {
         value = getColumnSortingStatusString( SELECTION_LAST_ANALYZED );
      }
      else if ( key.equals( "sortObjectTypeAttr" ) )
      {
         value = getColumnSortingStatusString( SELECTION_OBJECT_TYPE );
      }
      else if ( key.equals( "sortSamplePctUsedAttr" ) )
      {
         value = getColumnSortingStatusString( SELECTION_SAMPLE_PCT_USED );
      }
      else if ( key.equals( "sortObjectLockedAttr" ) )
      {
         value = getColumnSortingStatusString( SELECTION_OBJECT_LOCKED );
      }
      else if ( key.equals( "sortObjectStatusAttr" ) )
      {
         value = getColumnSortingStatusString( SELECTION_OBJECT_STATUS );
      }
      else if ( key.equals( "isDisabled" ) )
      {
         value = new Boolean( isDisabled( m_rowIndex ) );
      }
      else if ( key.equals( "schemaAttr" ) )
      {
         value = getDataAt( m_rowIndex, SELECTION_NAME );
      }
      else if ( key.equals( "lastAnalyzed" ) )
      {
         value = getDataAt( m_rowIndex, SELECTION_LAST_ANALYZED );
      }
      else if ( key.equals( "objectTypeAttr" ) )
      {
         value = getDataAt( m_rowIndex, SELECTION_OBJECT_TYPE );
      }
      else if ( key.equals( "objectLockedAttr" ) )
      {
         value = getDataAt( m_rowIndex, SELECTION_OBJECT_LOCKED  );
      }
      else if ( key.equals( "objectStatusAttr" ) )
      {
         value = getDataAt( m_rowIndex, SELECTION_OBJECT_STATUS );
      }
      else if ( key.equals( "samplePctUsedAttr" ) )
      {
         // Null for rows never analyzed, in which case no text is produced; otherwise the value is
         // formatted to two decimals.
         Float value1 = (Float )getDataAt( m_rowIndex, SELECTION_SAMPLE_PCT_USED );
         if(value1 != null)
         	value = m_numberFormat.format( value1 );
      }
      else if ( key.equals( "alternateText" ) )
      {
		  // Returned directly rather than through value, with the same result.
		  return m_alternateText;
      }
      return value;
    }

   /**
    *  To convert the Type label to coded values, which can be used to 
    *  load the property bundle. The coded values should remain constant
    *  irrespective of the locale.
    *
    *  @param type  The Type label as displayed
    *  @return  The type value in coded form
    */
	public String convertTypeToCode( String type, StatsBean statsBean )
	{
        // Compares the label with the StatsBean's message texts and returns null for null or
        // unmatched labels.
        if ( type == null )
        {
			return null;
		}
        if ( type.equals(statsBean.getMessage( "TABLES" )) )
        {
			return "tables";
		}
		if ( type.equals(statsBean.getMessage( "INDEXES" )) )
        {
			return "indexes";
        }
        if ( type.equals(statsBean.getMessage( "TABLE_PARTS" )) )
        {
		    return "tableParts";
        }
        if ( type.equals(statsBean.getMessage( "INDEX_PARTS" )) )
        {
		    return "indexParts";
        }
        // Subpartition labels map to the same codes as partition labels, so both search at the
        // parts level.
        if ( type.equals(statsBean.getMessage( "TABLE_SUB_PARTS" )) )
        {
		    return "tableParts";
        }
        if ( type.equals(statsBean.getMessage( "INDEX_SUB_PARTS" )) )
        {
		    return "indexParts";
		}
        return null;
    }
    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError, so it can be called from
     * static field initializers.
     */
    static Class classForName(String s)
    {
       try
        {
            return Class.forName(s);
        }
       catch(ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
// End StatsReportObjAnalyzedBean.
