// Stand-in for the UI framework's choice (drop-down list) bean (framework not available).
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;

/**
 * A drop-down list; its options are the indexed children.
 */
public class ChoiceBean extends BaseWebBean
{
  public ChoiceBean()
  {
    super("choice");
  }

  public ChoiceBean(String name)
  {
    super("choice");
    setAttributeValue(UIConstants.NAME_ATTR, name);
  }

  public void addOption(String text, String value)
  {
    addIndexedChild(new OptionBean(text, value));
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

  public void setReadOnly(boolean readOnly)
  {
    setAttributeValue(UIConstants.READ_ONLY_ATTR, toBoolean(readOnly));
  }

  public boolean isReadOnly()
  {
    return getBooleanAttribute(UIConstants.READ_ONLY_ATTR);
  }

  public void setSelectedIndex(int selectedIndex)
  {
    setAttributeValue(UIConstants.SELECTED_INDEX_ATTR, toInteger(selectedIndex));
  }

  public int getSelectedIndex()
  {
    return getIntAttribute(UIConstants.SELECTED_INDEX_ATTR, -1);
  }

  public void setSelectedValue(String selectedValue)
  {
    setAttributeValue(UIConstants.SELECTED_VALUE_ATTR, selectedValue);
  }

  public String getSelectedValue()
  {
    Object o = getAttributeValue(UIConstants.SELECTED_VALUE_ATTR);
    return (o instanceof String) ? (String)o : null;
  }

  public void setSelectedValueBinding(String select)
  {
    setBinding(UIConstants.SELECTED_VALUE_ATTR, select);
  }
}
