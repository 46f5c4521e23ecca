/*
 * Supplies a five-column table of operations, with their target, start time, duration and status,
 * to a Cabo-rendered page through the StatsUID base class. The table is filled with two hard-coded
 * sample rows. The id constructor names the columns and assigns a comparator to each, and init
 * replaces the row vector with the samples. selectValue maps the page's named keys to the row
 * count, the start index, the sort state of each column, or a cell of the row at the inherited
 * m_rowIndex.
 */
package oracle.sysman.emo.util.stats;

import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

/**
 * This class extends the <code>StatsUID</code> class and provides column headers and
 * sample data for the operations report.<br><br>
 * Please refer to <code>StatsUID.java</code> for a description of the access and
 * listener methods provided by this class.<br>
 */
public class StatsReportOperationsBean extends StatsUID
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
   private String m_colNames[] =              {  "Operation",
                                                 "Target",
                                                 "Start Time",
                                                 "Duration",
                                                 "Status"};

   // Column item count: -1 => no count
   private static int   m_colItemCount[] =    {  -1,-1,-1,-1,-1};

   // Column indexes
   public static final int SELECTION_OPERATION           = 0;
   public static final int SELECTION_TARGET              = 1;
   public static final int SELECTION_START_TIME          = 2;
   public static final int SELECTION_DURATION            = 3;
   public static final int SELECTION_STATUS              = 4;

   /**
    * Default constructor
    */
   public StatsReportOperationsBean()
   {
   }

   /**
    * Constructor that provides a bean id
    * @param id bean id
    */
   public StatsReportOperationsBean (String id)
   {  super( m_colTypes, m_colItemCount, id );

      setColumnNames(m_colNames);
      int i;
      // The loop is bounded by the five column names, so only indexes 0 to 4 get a sorting status
      // and comparator.
      for (i = 0; i< m_colNames.length; i++)
      {
         setColumnSortingStatus(i, 1);
         // Every m_colTypes entry read here is 0, so each column gets the string comparator;
         // Duration values "10" and "5" would sort with "10" first.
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
      // Replacing the vector discards earlier rows, so each init call yields exactly two rows.
      rows = new Vector<> ();

      int ii;

      addRows( 1 );
      ii = 0;

      setDataAt( ii, SELECTION_OPERATION, "gather_schema_stats" );
      setDataAt( ii, SELECTION_TARGET, "SCOTT" );
      setDataAt( ii, SELECTION_START_TIME, "Mar 10, 2004 12:20:07 PM" );
      setDataAt( ii, SELECTION_DURATION, "5" );
      setDataAt( ii, SELECTION_STATUS, "SUCCEDED" );

      // ii is set by hand to the index of the row just appended, so it must move in step with each
      // addRows call.
      addRows( 1 );
      ii = 1;

      // The second row sets no Target cell, which keeps whatever addRows puts there.
      setDataAt( ii, SELECTION_OPERATION, "gather_database_stats" );
      setDataAt( ii, SELECTION_START_TIME, "Mar 11, 2004 1:35:07 PM" );
      setDataAt( ii, SELECTION_DURATION, "2" );
      setDataAt( ii, SELECTION_STATUS, "SUCCEDED" );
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

      // Every lookup prints its key and the current row index to standard output before any key is
      // matched.
      System.out.println("###In select value " + expression + " " + m_rowIndex);

      // Keys are compared in turn and the first match decides; an unknown key returns null, and a
      // null expression throws a NullPointerException here.
      if (expression.equals ("rowData"))
      {
         val = getRowData();
      }
      else if (expression.equals ("numRows"))
      {
        // Counts and flags are boxed into Integer and Boolean objects because the method returns
        // Object.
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
        val = new Boolean (isSelected(m_rowIndex) );
      }
      else if (expression.equals ("sortOperationAttr"))
      {
        val = getColumnSortingStatusString(SELECTION_OPERATION);
      }
      else if (expression.equals ("sortTargetAttr"))
      {
        val = getColumnSortingStatusString(SELECTION_TARGET);
      }
      else if (expression.equals ("sortStartTimeAttr"))
      {
        val = getColumnSortingStatusString(SELECTION_START_TIME);
      }
      else if (expression.equals ("sortDurationAttr"))
      {
        val = getColumnSortingStatusString(SELECTION_DURATION);
      }
      else if (expression.equals ("sortStatusAttr"))
      {
        val = getColumnSortingStatusString(SELECTION_STATUS);
      }
      else if (expression.equals ("isDisabled"))
      {
         // This key and the attr keys below depend on m_rowIndex, which must already point at the
         // row being rendered.
         val = new Boolean( isDisabled(m_rowIndex) );
      }
      else if (expression.equals ("operationAttr"))
      {
        val = getDataAt( m_rowIndex, SELECTION_OPERATION );
      }
      else if (expression.equals ("targetAttr"))
      {
        val = getDataAt( m_rowIndex, SELECTION_TARGET );
      }
      else if (expression.equals ("startTimeAttr"))
      {
        val = getDataAt( m_rowIndex, SELECTION_START_TIME );
      }
      else if (expression.equals ("durationAttr"))
      {
        val = getDataAt( m_rowIndex, SELECTION_DURATION );
      }
      else if (expression.equals ("statusAttr"))
      {
        val = getDataAt( m_rowIndex, SELECTION_STATUS );
      }

      return val;
   }
}
