// Stand-in for the UI framework's text field bean (framework not available).
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.validate.ClientValidater;

/**
 * A text field: name, text, size.
 */
public class TextInputBean extends BaseWebBean
{
  public TextInputBean()
  {
    super("textInput");
  }

  public TextInputBean(String name)
  {
    super("textInput");
    setAttributeValue(UIConstants.NAME_ATTR, name);
  }

  public TextInputBean(String name, String text)
  {
    super("textInput");
    setAttributeValue(UIConstants.NAME_ATTR, name);
    setAttributeValue(UIConstants.TEXT_ATTR, text);
  }

  public TextInputBean(String name, String text, int columns, int rows)
  {
    super("textInput");
    setAttributeValue(UIConstants.NAME_ATTR, name);
    setAttributeValue(UIConstants.TEXT_ATTR, text);
    setAttributeValue(UIConstants.COLUMNS_ATTR, toInteger(columns));
    setAttributeValue(UIConstants.ROWS_ATTR, toInteger(rows));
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

  public void setText(String text)
  {
    setAttributeValue(UIConstants.TEXT_ATTR, text);
  }

  public String getText()
  {
    Object o = getAttributeValue(UIConstants.TEXT_ATTR);
    return (o instanceof String) ? (String)o : null;
  }

  public void setTextBinding(String select)
  {
    setBinding(UIConstants.TEXT_ATTR, select);
  }

  public void setColumns(int columns)
  {
    setAttributeValue(UIConstants.COLUMNS_ATTR, toInteger(columns));
  }

  public int getColumns()
  {
    return getIntAttribute(UIConstants.COLUMNS_ATTR, -1);
  }

  public void setRows(int rows)
  {
    setAttributeValue(UIConstants.ROWS_ATTR, toInteger(rows));
  }

  public int getRows()
  {
    return getIntAttribute(UIConstants.ROWS_ATTR, -1);
  }

  public void setReadOnly(boolean readOnly)
  {
    setAttributeValue(UIConstants.READ_ONLY_ATTR, toBoolean(readOnly));
  }

  public boolean isReadOnly()
  {
    return getBooleanAttribute(UIConstants.READ_ONLY_ATTR);
  }

  public void setOnSubmitValidater(ClientValidater validater)
  {
    setAttributeValue(UIConstants.ON_SUBMIT_VALIDATER_ATTR, validater);
  }
}
