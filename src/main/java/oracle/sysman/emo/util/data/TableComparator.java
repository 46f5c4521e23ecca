package oracle.sysman.emo.util.data;

import java.util.Comparator;

/**
 * Compares table names, optionally ignoring the user prefix.
 */
public class TableComparator implements Comparator {
  protected int  columnIndex;
  protected boolean ascending;
  protected boolean sortByUser;

  /**
    * Sorts by the full user.tableName by default
    *
    */
  public TableComparator(int columnIndex, boolean ascending) {
   this.columnIndex = columnIndex;
   this.ascending = ascending;
   this.sortByUser = true;
   
  }


  /**
    * The default ascending value is true
    *
    */
  public TableComparator(int columnIndex) {
   this(columnIndex, true);
  }
  
    /**
    *To set the ascending
    *
    */
  public void  setAscending(boolean v) {
   ascending = v;
  }
  /**
    *To configure if the repository table should
    *be sorted by the username
    *
    */  
  public void  setSortByUser(boolean sortByUser) {
   this.sortByUser = sortByUser;
  }

  public int compare(Object o1, Object o2) {
   // Both values must be non-null Strings, or the cast or indexOf throws.
   String v1 = (String) o1;
   String v2 = (String) o2;

   // Only a dot after the first character counts as a user prefix, so ".x" is compared whole.
   int i1 = v1.indexOf(".");
   // With sortByUser false, "SCOTT.EMP" is compared as "EMP"; columnIndex is never used here.
   if((i1 > 0) && (!sortByUser) )
   {
   	v1 = v1.substring(i1+1);
   }

   int i2 = v2.indexOf(".");
   if((i2 > 0) && (!sortByUser) )
   {
   	v2 = v2.substring(i2+1);
   }


   if (ascending)
    return v1.compareTo(v2);
   else
    return v2.compareTo(v1);
  }
}
