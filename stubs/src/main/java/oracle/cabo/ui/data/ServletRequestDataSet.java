// Stand-in for the UI framework's data set over a submitted table's request parameters (framework not available).
package oracle.cabo.ui.data;

import java.util.Enumeration;

import javax.servlet.ServletRequest;

import oracle.cabo.ui.RenderingContext;

/**
 * Reads the rows a table submitted: parameter "name:key:row" is the value of key in row number row.
 * As a data object it answers "name:key" parameters (table-wide values such as the selection).
 */
public class ServletRequestDataSet implements DataSet
{
  public ServletRequestDataSet(ServletRequest request, String name)
  {
    _request = request;
    _prefix = name + ":";
    int max = -1;
    Enumeration e = request.getParameterNames();
    while (e.hasMoreElements())
    {
      String p = (String)e.nextElement();
      if (!p.startsWith(_prefix))
        continue;
      int colon = p.lastIndexOf(':');
      if (colon < _prefix.length())
        continue;
      try
      {
        int row = Integer.parseInt(p.substring(colon + 1));
        if (row > max)
          max = row;
      }
      catch (NumberFormatException ex)
      {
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
    final int row = index;
    return new DataObject()
    {
      public Object selectValue(RenderingContext context, Object select)
      {
        if (select == null)
          return null;
        return _request.getParameter(_prefix + select + ":" + row);
      }
    };
  }

  public Object selectValue(RenderingContext context, Object select)
  {
    if (select == null)
      return null;
    return _request.getParameter(_prefix + select);
  }

  private ServletRequest _request;
  private String _prefix;
  private int _length;
}
