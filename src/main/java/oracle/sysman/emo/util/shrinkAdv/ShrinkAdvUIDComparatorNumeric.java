package oracle.sysman.emo.util.shrinkAdv;

public class ShrinkAdvUIDComparatorNumeric extends ShrinkAdvUIDComparatorBase
{
  public ShrinkAdvUIDComparatorNumeric(int columnIndex, boolean ascending)
  {
    super(columnIndex, ascending);
  }

  public ShrinkAdvUIDComparatorNumeric(int columnIndex)
  {
    super(columnIndex);
  }

  public int compare(Object obj1, Object obj2)
  {
    ShrinkAdvUIDCell[] row1 = (ShrinkAdvUIDCell[])obj1;
    ShrinkAdvUIDCell[] row2 = (ShrinkAdvUIDCell[])obj2;

    Object value1 = row1[columnIndex].data;
    Object value2 = row2[columnIndex].data;

    // A pair is compared as numbers only when both values are numbers or one is null, which
    // then counts as 0; e.g. null and 3 sort as 0 and 3.
    if (value1 instanceof Float && value2 instanceof Float
      || value1 instanceof Float && value2 == null
      || value2 instanceof Float && value1 == null)
    { 
      Float f1 = (Float)row1[columnIndex].data;
      Float f2 = (Float)row2[columnIndex].data;

      // use 0 if null
      if(f1 == null)
        f1 = new Float(0);
      if(f2 == null)
        f2 = new Float(0);

      if (ascending)
        return f1.compareTo(f2);
      return f2.compareTo(f1);
    }

    else if (value1 instanceof Integer && value2 instanceof Integer
             || value1 instanceof Integer && value2 == null
             || value2 instanceof Integer && value1 == null)
    {
      Integer int1 = (Integer)row1[columnIndex].data;
      Integer int2 = (Integer)row2[columnIndex].data;

      // use 0 if null
      if(int1 == null)
        int1 = new Integer(0);
      if(int2 == null)
        int2 = new Integer(0);

      if (ascending)
        return int1.compareTo(int2);
      return int2.compareTo(int1);

    }

    // mixed numeric types are compared by value
    if (value1 instanceof Number && value2 instanceof Number)
    {
      int result = Double.compare(((Number)value1).doubleValue(), ((Number)value2).doubleValue());
      return ascending ? result : -result;
    }

    // two nulls are equal
    if (value1 == null && value2 == null)
      return 0;

    // other types are not compared
    return -1;

  }
}
