package oracle.sysman.db.rprt;

/**
 * This class is used to sort out a date column in Reports page.
 */
public class DateComparator extends BaseComparator
{
     /**
     * constructor
     * @param index index of column to sort on
     **/ 
     public DateComparator(int index, boolean ascending)
     {
      super(index, ascending);
     }

     /**
     * constructor
     * @param index index of column to sort on
     **/ 
     public DateComparator(int index)
     {
      super(index);
     }

     public int compare(Object row1, Object row2)
     {
     
         // Each row must be a String array; any other type raises ClassCastException.
         String[] cells1 = (String[]) row1;
         String[] cells2 = (String[]) row2;

         String value1 = cells1[this.columnIndex];
         String value2 = cells2[this.columnIndex];

         // create date objects from the yyyy-mm-dd strings and compare.
         java.sql.Date date1 = java.sql.Date.valueOf(value1);
         // The column must hold yyyy-mm-dd, e.g. "2004-03-07". A null or other format makes
         // valueOf throw, so the sort fails rather than placing the row.
         java.sql.Date date2 = java.sql.Date.valueOf(value2);
         
         // Descending swaps the operands, so equal dates still return 0.
         return (this.ascending ? date1.compareTo(date2) : date2.compareTo(date1));
     }

}
