/*
 * Supplies a six-column table of objects with their last-analyzed time and an error value to a
 * Cabo-rendered page through the StatsUID base class. The table is filled with two hard-coded
 * sample rows. The id constructor registers the column names and one comparator per column, and
 * init rebuilds the row vector. selectValue answers the page's named lookups from that data,
 * reading the inherited m_rowIndex for any per-row value.
 */
package oracle.sysman.emo.util.stats;

import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

/**
 * This class extends the <code>StatsUID</code> class and provides column headers and
 * sample data for the stale statistics report.<br><br>
 * Please refer to <code>StatsUID.java</code> for a description of the access and
 * listener methods provided by this class.<br>
 */
public class StatsReportObjStaleStatsBean extends StatsUID
{
   // Logging
   private static final Category m_log = Category.getInstance (StatsSchemaObjectsBean.class);

   private String m_searchSchema;
   private String m_searchObjectName;
   private String m_searchPartitionName;

   // Column types (1 => numeric sorting, otherwise string sorting)
   private static int   m_colTypes[]        = {  0,
                                                 0,
                                                 0,
                                                 0,
                                                 0,
                                                 0};

   // Column names
   private String m_colNames[] =              {  "Schema",
                                                 "Object",
                                                 "Partition",
                                                 "Subpartition",
                                                 "Last Analyzed",
                                                 "Error"};

   // Column item count: -1 => no count
   private static int   m_colItemCount[] =    {  -1,-1,-1,-1,-1,-1};

   // Column indexes
   public static final int SELECTION_SCHEMA              = 0;
   public static final int SELECTION_OBJECT              = 1;
   public static final int SELECTION_PARTITION           = 2;
   public static final int SELECTION_SUBPARTITION        = 3;
   public static final int SELECTION_LAST_ANALYZED       = 4;
   public static final int SELECTION_ERROR               = 5;

   /**
    * Default constructor
    */
   public StatsReportObjStaleStatsBean()
   {
   }

   /**
    * Constructor that provides a bean id
    * @param id bean id
    */
   public StatsReportObjStaleStatsBean (String id)
   {  super( m_colTypes, m_colItemCount, id );

      // Names are set before the loop so each index i below lines up with a header, and the loop
      // visits all six of them.
      setColumnNames(m_colNames);
      int i;
      for (i = 0; i< m_colNames.length; i++)
      {
         // Every column starts with sorting status 1 and gets a comparator bound to its own index,
         // so the base class can sort on any header.
         setColumnSortingStatus(i, 1);
         // All six m_colTypes entries are 0, so every column gets the string comparator, Error
         // included; "1078" and "999" compare by characters, putting "1078" first.
         if( m_colTypes[i] == 1 )
           setComparator( i, new StatsUIDComparatorNumeric(i) );
         else
           setComparator( i, new StatsUIDComparatorString(i) );
      }
   }

   /**
    * Fills the table with sample data
    * @param pageInfo page info
    */
   public void init (PageInfo pageInfo)
   {
      // A fresh vector drops rows from any earlier call, so repeated init calls leave exactly the
      // two sample rows.
      rows = new Vector<> ();

      int ii;

      // ii is set by hand to the row just added, 0 after the first addRows on the emptied vector
      // and 1 after the second, so it must move in step with each addRows call.
      addRows( 1 );
      ii = 0;

      // This row sets no Partition or Subpartition cell, and the next sets no Subpartition or
      // Error cell; those cells keep whatever addRows puts there.
      setDataAt( ii, SELECTION_SCHEMA, "SCOTT" );
      setDataAt( ii, SELECTION_OBJECT, "BONUS" );
      setDataAt( ii, SELECTION_LAST_ANALYZED, "Mar 5, 2004 12:20:07 PM" );
      setDataAt( ii, SELECTION_ERROR, "1078" );

      addRows( 1 );
      ii = 1;

      setDataAt( ii, SELECTION_SCHEMA, "ASSM1" );
      setDataAt( ii, SELECTION_OBJECT, "TEST1" );
      setDataAt( ii, SELECTION_PARTITION, "PART1" );
      setDataAt( ii, SELECTION_LAST_ANALYZED, "Mar 6, 2004 12:20:07 PM" );
   }

   /**
    * Select values to display
    * @param context Cabo rendering context
    * @param expression name of value to select
    * @return value of selected value
    */
   public Object selectValue (RenderingContext context, Object expression)
   {
      Object val = null;

      // Keys are tested in turn and the first match wins; an unlisted key leaves val null, and a
      // null expression throws a NullPointerException on this first equals call.
      if (expression.equals ("rowData"))
      {
         val = getRowData();
      }
      else if (expression.equals ("numRows"))
      {
        val = new Integer (getLength ());
      }
      else if (expression.equals ("startIndex"))
      {
        val = new Integer (getStartIndex ());
      }
      else if (expression.equals ("selectType"))
      {
        val = getSelectType ();
      }
      else if (expression.equals ("selected"))
      {
        // Per-row keys such as selected, isDisabled and the attr cell lookups read m_rowIndex, so
        // the current row must be positioned before they are asked for.
        val = new Boolean (isSelected(m_rowIndex) );
      }
      else if (expression.equals ("sortObjectAttr"))
      {
        // Each sort key returns the sorting status text of one column index, here column 1, so the
        // page can show the sort state of every header.
        val = getColumnSortingStatusString(SELECTION_OBJECT);
      }
      else if (expression.equals ("sortSchemaAttr"))
      {
        val = getColumnSortingStatusString(SELECTION_SCHEMA);
      }
      else if (expression.equals ("sortPartitionAttr"))
      {
        val = getColumnSortingStatusString(SELECTION_PARTITION);
      }
      else if (expression.equals ("sortSubPartitionAttr"))
      {
        val = getColumnSortingStatusString(SELECTION_SUBPARTITION);
      }
      else if (expression.equals ("sortLastAnalyzedAttr"))
      {
        val = getColumnSortingStatusString(SELECTION_LAST_ANALYZED);
      }
      else if (expression.equals ("sortErrorAttr"))
      {
        val = getColumnSortingStatusString(SELECTION_ERROR);
      }
      else if (expression.equals ("isDisabled"))
      {
         val = new Boolean( isDisabled(m_rowIndex) );
      }
      else if (expression.equals ("objectAttr"))
      {
        val = getDataAt( m_rowIndex, SELECTION_OBJECT );
      }
      else if (expression.equals ("schemaAttr"))
      {
        val = getDataAt( m_rowIndex, SELECTION_SCHEMA );
      }
      else if (expression.equals ("partitionAttr"))
      {
        val = getDataAt( m_rowIndex, SELECTION_PARTITION );
      }
      else if (expression.equals ("subPartitionAttr"))
      {
        val = getDataAt( m_rowIndex, SELECTION_SUBPARTITION );
      }
      else if (expression.equals ("lastAnalyzed"))
      {
        val = getDataAt( m_rowIndex, SELECTION_LAST_ANALYZED );
      }
      else if (expression.equals ("errorAttr"))
      {
        val = getDataAt( m_rowIndex, SELECTION_ERROR );
      }

      return val;
   }
}
