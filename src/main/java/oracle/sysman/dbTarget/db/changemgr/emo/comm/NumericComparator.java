package oracle.sysman.dbTarget.db.changemgr.emo.comm;

import java.math.BigDecimal;

/**
 * ColumnComparator for numeric data. If the data is not numeric, 
 * all non-numeric data are treated as being of equal value. 
 */

public class NumericComparator extends ColumnComparator
{

  public NumericComparator(int columnIndex, boolean ascending)
  {
    super(columnIndex, ascending);
  }

  public NumericComparator(int columnIndex)
  {
    super(columnIndex);
  }
  
  /**
   * compares 2 rows of data by numeric value.
   */
  public int compareDataBy(String value1, String value2)
  {
    BigDecimal dig1 = null;
    BigDecimal dig2 = null;
    try
    {
      // A parse failure leaves dig1 null, and null marks the value as non-numeric.
      dig1 = new BigDecimal(value1);
    }
    catch (NumberFormatException nfe)
    {
      
    }
    try
    {
      dig2 = new BigDecimal(value2);
    }
    catch (NumberFormatException nfe)
    {

    }
      
    if (dig1 == null && dig2 == null)
    { // all non-numeric data treated as of equal value
      return 0;
    }
    else if (ascending)
    {
      if (dig1 != null && dig2 != null)
        return dig1.compareTo(dig2);
      // Only one value is null here, so the result sorts the null one first.
      return dig1 == null ? -1 : 1;
    }
    else if (dig2 != null && dig1 != null)
    {
      return dig2.compareTo(dig1);
    }
    return dig2 == null ? -1 : 1;
  }
}
