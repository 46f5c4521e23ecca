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

       public int compare(Object row1, Object row2) {
             Link[] links1 = (Link[]) row1;
             Link[] links2 = (Link[]) row2;

             String text1 = ""; String text2 = ""; 

             // If either row is null, both keys stay empty and the rows compare equal.
             if((links1 != null) && (links2 != null)){
              // The link at columnIndex must be non-null, or getText throws.
              text1 = links1[this.columnIndex].getText();
              text2 = links2[this.columnIndex].getText();
             }

             // Null, blank and the literal text "null" all become "", so such cells sort first
             // ascending and last descending.
             if((text1 == null) || (text1.trim().length() == 0) || text1.trim().equals("null")) {
               text1 = "";
             }

             if((text2 == null) || (text2.trim().length() == 0) || text2.trim().equals("null")) {
               text2 = "";
             }
             
             // The comparison is plain String.compareTo: case-sensitive and untrimmed for
             // non-blank text.
             return (this.ascending ? text1.compareTo(text2) : text2.compareTo(text1));
       }

}
