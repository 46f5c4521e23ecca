/*
 * Serves the rows of a SQL set's contents to a table, each row an Object[] read by index in the
 * order of columnNames. The constructor sorts the given list in place on column 2, descending.
 * After that, sort reorders that same list with RowComparator and records the sorted column and
 * direction in sortingStatus, which getColumnSortingStatus reports back. getDataAt turns numeric
 * cells into two-decimal text and passes text cells through. getColumnNames localizes the header
 * keys through the DBMsg bundle.
 */
package oracle.sysman.emo.adm.instance.sqlset;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

/**
 * STS Content Data Source
 */
public class STSContentDataSource extends AbstractTwoDDataSource {



   /**
    * One type code per column; its length also sets getColumnCount to nine.
    */
   private int [] columnTypes = {
      100,
      0,
      1,
      1,
      1,
      1,
      1,
      1,
      0};

   /**
    * Stays 1 everywhere except the column last sorted, which sort sets to 2 when ascending and 3
    * when descending.
    */
   private int[] sortingStatus = { 
         1, 
         1, 
         1, 
         1, 
         1,
         1,
         1,
         1,
         1, 
      };

   /**
    * Resource keys for the headers, in row-cell order; an empty key would give an empty header
    * with no bundle lookup.
    */
   private String [] columnNames = {
      "TSQL_TEXT",
      "PARSING_USER",
      "2443",
      "2442",
      "TSQL_EXECS",
      "OPTIMIZER_COST",
      "TSQL_BUFFER_GETS",
      "TSQL_DISK_READS",
      "TSQL_MODULE",
   };

   /**
    * Held by reference, so sorting here also reorders the caller's list.
    */
   private ArrayList m_objects;

   /**
    * Constructor giving the list of rows to display.
    * @param objects an order list of objects
    */
   public STSContentDataSource(ArrayList objects)
   {
      m_objects = objects;
      // sort descending on the third column as the initial sort
      if ( m_objects != null )
      {
         // A null list is skipped because Collections.sort would fail on it; with data, this
         // leaves sortingStatus[2] at 3.
         sort( 2, false );  
      }
   }

   /**
    * To be able to reset the data to be displayed
    * @param objects an arraylist of rows in sts
    */
   public void setObjects(ArrayList objects)
  {
     // Replaces the rows without re-sorting or resetting sortingStatus, so the marker from the
     // last sort stays while the new list keeps its own order.
     m_objects = objects;
  }

   public int getColumnCount()
   {
      return columnTypes.length;
   }

   public int getColumnType(int column)
   {
      return columnTypes[column];
   }

   public String[] getColumnNames()
   {
      ResourceBundle rb = ResourceBundle.getBundle(
          oracle.sysman.db.rsc.inst.DBMsg.class.getName(), getLocale());
      String [] headers = new String[columnNames.length];
      for (int i = 0; i< columnNames.length; i++)
      {
         if (columnNames[i].equals(""))
         {
            headers[i] = "";
         }
         else
         {
            headers[i] = rb.getString(columnNames[i]);
         }
      }

      return headers;
   }

   public int getColumnSortingStatus(int column)
   {
      return sortingStatus[column];
   }

   public int getRowCount()
   {
      return (m_objects == null) ? 0 : m_objects.size();
   }


   public Object getDataAt(int rowToQuery, int columnWithInQuery)
   {
      // Columns other than 0, 1 and 8 are numeric and go through a new DecimalFormat, so a Double
      // of 1234.5 shows as 1234.50 and 0 as 0.00.
      if ( columnWithInQuery != 0 && columnWithInQuery != 1
           && columnWithInQuery != 8 && columnWithInQuery != 9 )
      {
         DecimalFormat nf = new DecimalFormat( "#0.00" );
         return nf.format( getObjectAt( rowToQuery )[ columnWithInQuery ] );
      }
      else
      {
         return getObjectAt( rowToQuery )[ columnWithInQuery ];
      }
   }

   public Object[] getObjectAt(int row)
   {
      return (Object[]) m_objects.get(row);
   }

   public boolean isReadOnly( int rowToQuery, int columnToQuery )
   {
      return true;
   }

   public void sort( int column, boolean acending )
   {
      Collections.sort(m_objects, new RowComparator(column, acending));
      // Every marker is reset to 1 first so that only the column just sorted is flagged; sort(4,
      // true) leaves 2 at index 4 and 1 elsewhere.
      for (int i = 0; i < sortingStatus.length; i++)
      {
         sortingStatus[i] = 1;
      }
      sortingStatus[column] =acending ? 2 :  3;

   }

   class RowComparator implements Comparator
   {
      private int columnIndex;
      private boolean ascending;
      public RowComparator ( int columnIndex, boolean ascending )
      {
         this.columnIndex = columnIndex;
         this.ascending = ascending;
      }

      public boolean equals( Object other )
      {
         if ( !( other instanceof RowComparator ) )
         {
            return false;
         }
         RowComparator otherComparator = ( RowComparator ) other;
         return otherComparator.columnIndex == this.columnIndex
            && otherComparator.ascending == this.ascending;
      }
      public int compare( Object object1, Object object2 )
      {
         Object[] client1 = (Object[]) object1;
         Object[] client2 = (Object[]) object2;
         // Columns 0, 1 and 8 are compared as String; every other column is cast to Double, so the
         // sorted column's cells must be non-null values of that type.
         if ( columnIndex == 0 || columnIndex == 1 || columnIndex == 8 )
         {
            Object value1 = client1[columnIndex];
            Object value2 = client2[columnIndex];
            return ascending ? ( ((String) value1).compareTo(  (String) value2 ) )
                          : ( ((String) value2).compareTo(  (String) value1 ) ) ;
         }
         else
         {
            Object value1 = client1[columnIndex];
            Object value2 = client2[columnIndex];
            return ascending ? ( ((Double) value1).compareTo( (Double) value2 ) )
                          : ( ((Double) value2).compareTo( (Double) value1 ) ) ;
         }
      }
   }
   /** Get the Sql Name. */
   public static String getName( Object[] member ){
      return  (String)member[0];
   }
   /** Get the creation time. */
   public static java.sql.Timestamp getCreationTime( Object[] member ){
      return  (java.sql.Timestamp)member[3];
   }
   /** Get the id. */
   public static int getID( Object[] member ){
      // The Double is truncated toward zero, so 42.9 gives 42.
      return  ((Double)member[5]).intValue();
   }

   
}
