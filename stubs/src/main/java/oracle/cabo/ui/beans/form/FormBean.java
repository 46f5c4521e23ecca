// Stand-in for the UI framework's form bean (framework not available).
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;

/**
 * An HTML form: a name and the destination it submits to.
 */
public class FormBean extends BaseWebBean
{
  public FormBean()
  {
    super("form");
  }

  public FormBean(String name, String destination)
  {
    super("form");
    setAttributeValue(UIConstants.NAME_ATTR, name);
    setAttributeValue(UIConstants.DESTINATION_ATTR, destination);
  }

  public void setName(String name)
  {
    setAttributeValue(UIConstants.NAME_ATTR, name);
  }

  public String getName()
  {
    Object o = getAttributeValue(UIConstants.NAME_ATTR);
    return (o instanceof String) ? (String)o : null;
  }

  public void setDestination(String destination)
  {
    setAttributeValue(UIConstants.DESTINATION_ATTR, destination);
  }

  public String getDestination()
  {
    Object o = getAttributeValue(UIConstants.DESTINATION_ATTR);
    return (o instanceof String) ? (String)o : null;
  }
}
