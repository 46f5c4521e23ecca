package oracle.sysman.emo.util.stats;

public class StatsUIDComparatorString extends StatsUIDComparatorBase
{
  public StatsUIDComparatorString(int colIndex,
                                boolean ascending)
  {
    super(colIndex, ascending);
  }

  /**
     Constructs a StatsUIDComparatorString object
   */
  public StatsUIDComparatorString(int colIndex)
  {
    super(colIndex);
  }

  public int compare(Object o1,
                     Object o2)
  {


    StatsUIDCell[] cellRow1 = (StatsUIDCell[])o1;
    StatsUIDCell[] cellRow2 = (StatsUIDCell[])o2;

    // A non-String value in the column throws ClassCastException here.
    String str1 = (String)cellRow1[this.columnIndex].data;
    String str2 = (String)cellRow2[this.columnIndex].data;

    // Null strings before non-null ones
    if(str1 == null)
    {
      str1 = "";
    }
    if(str2 == null)
    {
      str2 = "";
    }

    if(this.ascending)
    {
      return str1.compareTo(str2);
    }
    else
    {
      return str2.compareTo(str1);
    }

  }

}
