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

    String str1, str2;
    str1= (String)row1[columnIndex].data;
    str2 = (String)row2[columnIndex].data;

    // A null value sorts as an empty string, so null rows come first ascending and last
    // descending.
    if (str1 == null)
      str1 = "";    
    if (str2 == null)
      str2 = "";
    // Comparison uses String.compareTo, so it is case sensitive and orders by character code.
    if (ascending)
      return str1.compareTo(str2);
    else
      return str2.compareTo(str1);
  }
}
