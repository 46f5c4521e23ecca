/*
 * Orders rows by the String in one column using String.compareTo, with the operands swapped for
 * descending order.
 */
package oracle.sysman.emo.util.shrinkAdv;

public class ShrinkAdvUIDComparatorString extends ShrinkAdvUIDComparatorBase
{
  public ShrinkAdvUIDComparatorString(int columnIndex, boolean ascending)
  {
    super(columnIndex, ascending);
  }

  public ShrinkAdvUIDComparatorString(int columnIndex)
  {
    super(columnIndex);
  }

  public int compare(Object obj1, Object obj2)
  {
    ShrinkAdvUIDCell[] row1 = (ShrinkAdvUIDCell[])obj1;
    ShrinkAdvUIDCell[] row2 = (ShrinkAdvUIDCell[])obj2;

    String value1, value2;
    value1= (String)row1[columnIndex].data;
    value2 = (String)row2[columnIndex].data;

    // Null cells count as empty strings, so null against "a" returns negative when ascending and
    // positive when descending.
    if (value1 == null)
      value1 = "";    
    if (value2 == null)
      value2 = "";
    if (ascending)
      return value1.compareTo(value2);
    else
      return value2.compareTo(value1);
  }
}
