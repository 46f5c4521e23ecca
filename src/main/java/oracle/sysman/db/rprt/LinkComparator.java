package oracle.sysman.db.rprt;

import oracle.sysman.emSDK.nav.Link;

/**
 * This class is used to sort link cells in Reports page.
 */
public class LinkComparator extends BaseComparator
{      
       /**
       * constructor
       * @param index index of column to sort on
       **/
       public LinkComparator(int index, boolean ascending) {
           super(index, ascending);
       }

       /**
       * constructor
       * @param index index of column to sort on
       **/
       public LinkComparator(int index) {
           super(index);
       }

       public int compare(Object obj1, Object obj2) {
             Link[] arg1 = (Link[]) obj1;
             Link[] arg2 = (Link[]) obj2;

             String str1 = ""; String str2 = ""; 

             // If either row is null, both keys stay empty and the rows compare equal.
             if((arg1 != null) && (arg2 != null)){
              // The link at columnIndex must be non-null, or getText throws.
              str1 = arg1[this.columnIndex].getText();
              str2 = arg2[this.columnIndex].getText();
             }

             // Null, blank and the literal text "null" all become "", so such cells sort first
             // ascending and last descending.
             if((str1 == null) || (str1.trim().length() == 0) || str1.trim().equals("null")) {
               str1 = "";
             }

             if((str2 == null) || (str2.trim().length() == 0) || str2.trim().equals("null")) {
               str2 = "";
             }
             
             // The comparison is plain String.compareTo: case-sensitive and untrimmed for
             // non-blank text.
             return (this.ascending ? str1.compareTo(str2) : str2.compareTo(str1));
       }

}
