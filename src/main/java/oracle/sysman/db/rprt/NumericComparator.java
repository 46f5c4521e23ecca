package oracle.sysman.db.rprt;

import java.math.BigDecimal;

/**
 * This class is used to sort out a numeric column in Reports page.
 */
public class NumericComparator extends BaseComparator
{
     
     /**
     * constructor
     * @param index index of column to sort on
     **/
     public NumericComparator(int index, boolean ascending) 
     {
      super(index, ascending);
     }

     /**
     * constructor
     * @param index index of column to sort on
     **/
     public NumericComparator(int index) 
     {
      super(index);
     }
     
     public int compare(Object obj1, Object obj2) 
     {
     
         String[] arg1 = (String[]) obj1;
         String[] arg2 = (String[]) obj2;

         String str1 = arg1[this.columnIndex];
         String str2 = arg2[this.columnIndex];

         BigDecimal big1 = null;
         BigDecimal big2 = null;

         try{
           // A null cell throws NullPointerException here, which is not caught.
           big1 = new BigDecimal(str1.trim());
         } catch(NumberFormatException e){}   
         try{
           big2 = new BigDecimal(str2.trim());
         } catch(NumberFormatException e){}   

         if(this.ascending){
           if((big1 != null) && (big2 != null)){
              return big1.compareTo(big2);
           }
           else {
             // An unparsable value sorts first; two unparsable values are equal.
             if (big1 == null && big2 == null) return 0;
             return big1 == null ? -1:1;
           }
         } // asc
         else{
           if((big2 != null) && (big1 != null)){
             return big2.compareTo(big1);
           }
           else {
             // Descending reverses this: an unparsable value sorts last.
             if (big1 == null && big2 == null) return 0;
             return big1 == null ? 1:-1;
           }
         } // dsc

     }

}
