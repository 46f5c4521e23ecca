// Stand-in for the UI framework's data set over a page event's table parameters (framework not available).
package oracle.cabo.servlet.ui.data;

import java.util.Enumeration;

import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataSet;

/**
 * Reads the rows of a table from the parameters of a page event: parameter "name:key:row" is the
 * value of key in row number row, "name:key" a table-wide value (such as the selection).
 */
public class PageEventFlattenedDataSet implements DataSet
{
  public PageEventFlattenedDataSet(PageEvent event, String name)
  {
    _event = event;
    _prefix = name + ":";
    int max = -1;
    Enumeration e = (event == null) ? null : event.getParameterNames();
    while (e != null && e.hasMoreElements())
    {
      String p = e.nextElement().toString();
      if (!p.startsWith(_prefix))
        continue;
      int colon = p.lastIndexOf(':');
      if (colon < _prefix.length())
        continue;
      try
      {
        max = Math.max(max, Integer.parseInt(p.substring(colon + 1)));
      }
      catch (NumberFormatException ex)
      {
        // not a row value
      }
    }
    _length = max + 1;
  }

  public int getLength()
  {
    return _length;
  }

  public DataObject getItem(int index)
  {
    if (index < 0 || index >= _length)
      return null;
    final String rowSuffix = ":" + index;
    return new DataObject()
    {
      public Object selectValue(RenderingContext context, Object select)
      {
        return (select == null) ? null : _event.getParameter(_prefix + select + rowSuffix);
      }
    };
  }

  public Object selectValue(RenderingContext context, Object select)
  {
    return (select == null || _event == null) ? null : _event.getParameter(_prefix + select);
  }

  private PageEvent _event;
  private String _prefix;
  private int _length;
}
