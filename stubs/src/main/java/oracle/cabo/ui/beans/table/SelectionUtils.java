// Stand-in for the UI framework's table selection helpers (framework not available).
package oracle.cabo.ui.beans.table;

import java.util.Vector;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

/**
 * Reads which rows of a submitted table are selected. A table submits its selection either as
 * the table-wide value "selected" (a row index, or several separated by commas) or as the value
 * "selected" of each selected row ("true", "on", "yes" or "1").
 */
public class SelectionUtils
{
  public static final String SELECTED_KEY = "selected";

  /**
   * The selected row indices in ascending order (empty when nothing is selected).
   */
  public static int[] getSelectedIndices(DataObject tableData)
  {
    Vector found = new Vector();
    if (tableData != null)
    {
      Object whole = tableData.selectValue(null, SELECTED_KEY);
      if (whole != null)
      {
        String[] parts = whole.toString().split(",");
        for (int i = 0; i < parts.length; i++)
          _add(found, _parse(parts[i]));
      }
      if (tableData instanceof DataObjectList)
      {
        DataObjectList rows = (DataObjectList)tableData;
        for (int i = 0; i < rows.getLength(); i++)
        {
          DataObject row = rows.getItem(i);
          if (row != null && _isOn(row.selectValue(null, SELECTED_KEY)))
            _add(found, i);
        }
      }
    }
    int[] result = new int[found.size()];
    for (int i = 0; i < result.length; i++)
      result[i] = ((Integer)found.elementAt(i)).intValue();
    java.util.Arrays.sort(result);
    return result;
  }

  /**
   * The selected row of a single-selection table, -1 when none is selected.
   */
  public static int getSelectedIndex(DataObject tableData)
  {
    int[] indices = getSelectedIndices(tableData);
    return (indices.length == 0) ? -1 : indices[0];
  }

  private static void _add(Vector found, int index)
  {
    if (index < 0)
      return;
    Integer i = new Integer(index);
    if (!found.contains(i))
      found.addElement(i);
  }

  private static int _parse(String s)
  {
    try
    {
      return Integer.parseInt(s.trim());
    }
    catch (NumberFormatException e)
    {
      return -1;
    }
  }

  private static boolean _isOn(Object value)
  {
    if (value == null)
      return false;
    String s = value.toString().trim();
    return "true".equalsIgnoreCase(s) || "on".equalsIgnoreCase(s) || "yes".equalsIgnoreCase(s) ||
      "1".equals(s);
  }
}
