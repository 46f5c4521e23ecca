package oracle.sysman.dbTarget.db.changemgr.emo.comm;

/**
 * A Comparator class<br/>
 * This class is used to compare string values
 */
public class StringComparator extends ColumnComparator
{
   /**
    * Initializes the comparator using the given parameters
    * 
    * @param column     - the column this comparator will be used on.
    * @param ascending  - true if the comparator sorts in ascending order.
    */
   public StringComparator(int column, boolean ascending)   {  super(column, ascending);   }
   
   /**
    * Initializes the comparator using the given parameters
    * 
    * @param column     - the column this comparator will be used on.
    */
   public StringComparator(int column)   {  super(column);   }

   /**
    * Both strings must be non-null, since compareTo throws on a null argument or receiver.
    * Swapping the arguments reverses the order for descending sorts.
    */
   public int compareDataBy(String data1, String data2)
   {
      return ascending  ? data1.compareTo(data2) : data2.compareTo(data1);
   }

}
