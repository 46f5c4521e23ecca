// Stand-in for the UI framework's multiple selection bean of tables (framework not available).
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.DataObject;

/**
 * The check-box column of a table; reads the rows a submitted table selected.
 */
public class MultipleSelectionBean extends BaseWebBean
{
  public MultipleSelectionBean()
  {
    super("multipleSelection");
  }

  public static int[] getSelectedIndices(DataObject tableData)
  {
    return SelectionUtils.getSelectedIndices(tableData);
  }
}
