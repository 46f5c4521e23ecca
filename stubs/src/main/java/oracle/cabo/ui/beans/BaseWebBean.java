// Stand-in for the UI framework's base of the web beans (framework not available).
package oracle.cabo.ui.beans;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.UIConstants;

/**
 * A bean: a UI node whose attributes are set through typed setters. Attributes every bean shares
 * (id, short description, style class) are set here.
 */
public class BaseWebBean extends BaseMutableUINode
{
  public BaseWebBean()
  {
    super();
  }

  public BaseWebBean(String localName)
  {
    super(NAMESPACE, localName);
  }

  public static final String NAMESPACE = "http://xmlns.oracle.com/uix/ui";

  public String getID()
  {
    return (String)getAttributeValue(UIConstants.ID_ATTR);
  }

  public void setID(String id)
  {
    setAttributeValue(UIConstants.ID_ATTR, id);
  }

  public String getShortDesc()
  {
    return (String)getAttributeValue(UIConstants.SHORT_DESC_ATTR);
  }

  public void setShortDesc(String shortDesc)
  {
    setAttributeValue(UIConstants.SHORT_DESC_ATTR, shortDesc);
  }

  public String getStyleClass()
  {
    return (String)getAttributeValue(UIConstants.STYLE_CLASS_ATTR);
  }

  public void setStyleClass(String styleClass)
  {
    setAttributeValue(UIConstants.STYLE_CLASS_ATTR, styleClass);
  }

  /**
   * Binds an attribute to the value "select" of the current data object.
   */
  protected void setBinding(AttributeKey key, String select)
  {
    setAttributeValue(key, (select == null) ? null : new BindingValue(null, null, select));
  }

  protected static Integer toInteger(int value)
  {
    return new Integer(value);
  }

  protected static Boolean toBoolean(boolean value)
  {
    return value ? Boolean.TRUE : Boolean.FALSE;
  }

  protected int getIntAttribute(AttributeKey key, int defaultValue)
  {
    Object o = getAttributeValue(key);
    return (o instanceof Integer) ? ((Integer)o).intValue() : defaultValue;
  }

  protected boolean getBooleanAttribute(AttributeKey key)
  {
    return Boolean.TRUE.equals(getAttributeValue(key));
  }
}
