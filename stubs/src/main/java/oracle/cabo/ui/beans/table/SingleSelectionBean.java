// Stand-in for the UI framework's single selection bean of tables (framework not available).
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.DataObject;

/**
 * The radio-button column of a table; reads the row a submitted table selected.
 */
public class SingleSelectionBean extends BaseWebBean
{
  public SingleSelectionBean()
  {
    super("singleSelection");
  }

  public static int getSelectedIndex(DataObject tableData)
  {
    return SelectionUtils.getSelectedIndex(tableData);
  }
}
