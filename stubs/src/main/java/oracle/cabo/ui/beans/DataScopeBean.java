// Stand-in for the UI framework's data scope bean (framework not available).
package oracle.cabo.ui.beans;

import oracle.cabo.ui.UIConstants;

/**
 * Makes a data object the current data of its children.
 */
public class DataScopeBean extends BaseWebBean
{
  public DataScopeBean()
  {
    super("dataScope");
  }

  public void setCurrentDataBinding(String namespace, String name, String select)
  {
    setAttributeValue(UIConstants.CURRENT_DATA_ATTR, new BindingValue(namespace, name, select));
  }
}
