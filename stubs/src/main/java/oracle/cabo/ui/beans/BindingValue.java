// Stand-in for the UI framework's data binding of a bean attribute (framework not available).
package oracle.cabo.ui.beans;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;

/**
 * A value read when the page renders: "select" of the named data object (namespace, name), or of
 * the current data object when no name is given.
 */
public class BindingValue implements BoundValue
{
  public BindingValue(String namespace, String name, String select)
  {
    _namespace = namespace;
    _name = name;
    _select = select;
  }

  public Object getValue(RenderingContext context)
  {
    if (context == null)
      return null;
    DataObject data = (_name == null || _name.length() == 0) ? context.getCurrentDataObject()
                                                             : context.getDataObject(_namespace, _name);
    return (data == null) ? null : data.selectValue(context, _select);
  }

  public String getName()
  {
    return _name;
  }

  public String getSelect()
  {
    return _select;
  }

  public String toString()
  {
    return "{" + ((_name == null) ? "" : _name + ".") + _select + "}";
  }

  private String _namespace;
  private String _name;
  private String _select;
}
