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
     
     public int compare(Object row1, Object row2) 
     {
     
         String[] cells1 = (String[]) row1;
         String[] cells2 = (String[]) row2;

         String value1 = cells1[this.columnIndex];
         String value2 = cells2[this.columnIndex];

         BigDecimal number1 = null;
         BigDecimal number2 = null;

         try{
           // A null cell throws NullPointerException here, which is not caught.
           number1 = new BigDecimal(value1.trim());
         } catch(NumberFormatException e){}   
         try{
           number2 = new BigDecimal(value2.trim());
         } catch(NumberFormatException e){}   

         if(this.ascending){
           if((number1 != null) && (number2 != null)){
              return number1.compareTo(number2);
           }
           else {
             // An unparsable value sorts first; two unparsable values are equal.
             if (number1 == null && number2 == null) return 0;
             return number1 == null ? -1:1;
           }
         } // asc
         else{
           if((number2 != null) && (number1 != null)){
             return number2.compareTo(number1);
           }
           else {
             // Descending reverses this: an unparsable value sorts last.
             if (number1 == null && number2 == null) return 0;
             return number1 == null ? 1:-1;
           }
         } // dsc

     }

}
