/*
 * Serves a six-column report table of locked statistics, with schema, object, partition,
 * subpartition, lock type and last analyzed time, to a rendering layer through the inherited
 * StatsUID row store. init fills it with two fixed rows instead of reading the database.
 * selectValue answers rendering keys, reading cells at the inherited m_rowIndex. Every column is
 * typed as a string, so the constructor gives each one a string comparator.
 */
package oracle.sysman.emo.util.stats;

import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

public class StatsReportObjLockedStatsBean extends StatsUID
{
    // cached class object, resolved lazily by name
    static Class statsSchemaObjectsBeanClass;

    /**
     * The logger category is keyed by the StatsSchemaObjectsBean class, resolved once by name
     * through classForName.
     */
    private static final Category m_log = Category.getInstance(statsSchemaObjectsBeanClass == null ? (statsSchemaObjectsBeanClass = classForName("oracle.sysman.emo.util.stats.StatsSchemaObjectsBean")) : statsSchemaObjectsBeanClass);  

	// schema and objectname search keys in oracle format.
    private String m_searchSchema;
    private String m_searchObjectName;
    private String m_searchPartitionName;

    /**
     * All zeros, so each column gets the string comparator, the Last Analyzed text included.
     */
    private static int[] m_colTypes = { 0, 0, 0, 0, 0, 0 };
    private String[] m_colNames =
                {
                    "Schema",
                    "Object",
                    "Partition",
                    "Subpartition",
                    "Stats Type",
                    "Last Analyzed"
                };


    // item count for each column , this should always be -1
    private static int[] m_colItemCount = { -1, -1, -1, -1, -1, -1 };

    /**
     * Column indexes into each row, in the same order as m_colNames.
     */
    public static final int SELECTION_SCHEMA = 0;
    public static final int SELECTION_OBJECT = 1;
    public static final int SELECTION_PARTITION = 2;
    public static final int SELECTION_SUBPARTITION = 3;
    public static final int SELECTION_LOCK_TYPE = 4;
    public static final int SELECTION_LAST_ANALYZED = 5;

    /**
     *  Constructor
     */
    public StatsReportObjLockedStatsBean()
    {
        // The no-arg constructor sets no column names, sorting status or comparators.
        super();
    }

    /**
     *  Constructor 
     */
    public StatsReportObjLockedStatsBean( String pbName )
    {
        // Passes the six-entry type and item-count arrays to StatsUID, so they must stay the same
        // length as m_colNames.
        super( m_colTypes, m_colItemCount, pbName );
        setColumnNames( m_colNames );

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
	//      StatsReportObjLockedStatsBean
	//      init
	//
	//  Fills the table with fixed sample rows of locked statistics.
	//
	//  Parameters:
	//		PageInfo	-PageInfo of the calling jsp
	//

    public void init( PageInfo info )
    {
        // Replaces any earlier rows. Cells not set here, such as both partition columns of row 0,
        // stay empty. Last Analyzed is stored as preformatted text, not a timestamp.
        rows = new Vector();
        addRows(1);
        setDataAt( 0, SELECTION_SCHEMA, "SCOTT");
        setDataAt( 0, SELECTION_OBJECT, "BONUS");
        setDataAt( 0, SELECTION_LOCK_TYPE, "DATA");
        setDataAt( 0, SELECTION_LAST_ANALYZED, "Mar 6, 2004 12:20:07 PM");

        // Each addRows(1) call must come before setDataAt is used for that row index.
        addRows(1);
        setDataAt( 1, SELECTION_SCHEMA, "ASSM1");
        setDataAt( 1, SELECTION_OBJECT, "TEST1");
        setDataAt( 1, SELECTION_PARTITION, "PART1");
        setDataAt( 1, SELECTION_LOCK_TYPE, "CACHE");
        setDataAt( 1, SELECTION_LAST_ANALYZED, "Mar 12, 2004 12:20:07 PM");
    }

    /**
     *  Selects and returns the attribute from the Statistics Bean with the key specified.
     *
     *  @param  context  The model rendering context.
     *  @param  key   The key with which the attribute is looked up
     *
     *  @return  The attribute corresponding to the key.
     */
    public Object selectValue( RenderingContext context, Object key )
    {
        Object value = null;

        // Writes the key and current row index to standard output on every call.
        System.out.println("###In select value " + key + " " + m_rowIndex);
        // Row-level keys read cells at m_rowIndex; a key that matches nothing returns null.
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
        else if ( key.equals( "sortObjectAttr" ) )
        {
            value = getColumnSortingStatusString( SELECTION_OBJECT );
        }
        else if ( key.equals( "sortSchemaAttr" ) )
        {
            value = getColumnSortingStatusString( SELECTION_SCHEMA );
        }
        else if ( key.equals( "sortPartitionAttr" ) )
        {
            value = getColumnSortingStatusString( SELECTION_PARTITION );
        }
        else if ( key.equals( "sortSubPartitionAttr" ) )
        {
            value = getColumnSortingStatusString( SELECTION_SUBPARTITION );
        }
        else if ( key.equals( "sortLockTypeAttr" ) )
        {
            value = getColumnSortingStatusString( SELECTION_LOCK_TYPE );
        }
        else if ( key.equals( "sortLastAnalyzedAttr" ) )
        {
            value = getColumnSortingStatusString( SELECTION_LAST_ANALYZED );
        }
        else if ( key.equals( "isDisabled" ) )
        {
            value = new Boolean( isDisabled( m_rowIndex ) );
        }
        else if ( key.equals( "objectAttr" ) )
        {
            value = getDataAt( m_rowIndex, SELECTION_OBJECT );
        }
        else if ( key.equals( "schemaAttr" ) )
        {
            value = getDataAt( m_rowIndex, SELECTION_SCHEMA );
        }
        else if ( key.equals( "partitionAttr" ) )
        {
            value = getDataAt( m_rowIndex, SELECTION_PARTITION );
        }
        else if ( key.equals( "subPartitionAttr" ) )
        {
            value = getDataAt( m_rowIndex, SELECTION_SUBPARTITION );
        }
        else if ( key.equals( "lockTypeAttr" ) )
        {
            value = getDataAt( m_rowIndex, SELECTION_LOCK_TYPE );
        }
        else if ( key.equals( "lastAnalyzed" ) )
        {
            value = getDataAt( m_rowIndex, SELECTION_LAST_ANALYZED );
        }

        return value;
   }
   /**
    * Wraps the checked ClassNotFoundException in NoClassDefFoundError, so the static logger
    * initializer can call it.
    */
   static Class classForName(String s)
	{
	  try{
		  return Class.forName(s);
	  }catch(ClassNotFoundException ex){
		  throw new NoClassDefFoundError(ex.getMessage());
	  }
	}

}
