/*
 * Adapts RuleSetDataSource to the SimpleTableUIDataSource table, naming each column's form value
 * and making the selection column carry the rule name.
 */
package oracle.sysman.emo.dist.streams.rules;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

import org.apache.log4j.Category;

public class RuleSetUIDataSource extends SimpleTableUIDataSource {

  static private final Category s_log = Category.getInstance("emo.streams");
  public RuleSetUIDataSource(RuleSetDataSource ds)
  {
    super(ds);
    indexOfFirstVisibleRow = 0;
  }

  public String getFormValueName(int col)
  {
    // Columns 0 to 5 each get their own name; any other index, including 6 and negative values,
    // gets "Selected".
    if (col == 0)
    {
      return "Name";
    }
    else if (col == 1)
    {
      return "Object";
    }
    else if (col == 2)
    {
      return "Streams Rule Type";
    }
    else if (col == 3)
    {
      return "Rule Type";
    }
    else if (col == 4)
    {
      return "Owner";
    }
    else if (col == 5)
    {
      return "Evaluation Context";
    }
    return "Selected";
  }

  public Object getDataAt(int row, int col)
  {
    // the selection column shows the rule name
    if (6 == col)
    {
      col = 0;
    }
    return super.getDataAt(row, col);
  }
}
