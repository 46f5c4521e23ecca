package oracle.sysman.db.rprt;

/**
 * Base for report column sorters. Rows are arrays indexed by columnIndex; subclasses honour
 * ascending by swapping the operands instead of negating the result.
 */
public abstract class BaseComparator
  implements java.util.Comparator
{
   /** 
    * index of the column to sort on
    */
   protected int columnIndex;

   /**
    * ascending comparison
    */
   protected boolean ascending;

   /** 
    * constructor 
    */
   public BaseComparator(int index, boolean ascending) {  
    this.columnIndex = index;   
    this.ascending = ascending;
   }
 
   /** 
    * constructor 
    */
   public BaseComparator (int index) { 
     this(index, true);
   }

   /** 
    * set the sort order
    */
   public void setAscending(boolean asc){
       this.ascending = asc;
   }
 
   public abstract int compare(Object row1, Object row2);   

}
