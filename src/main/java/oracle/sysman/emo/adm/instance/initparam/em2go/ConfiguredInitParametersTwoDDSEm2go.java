/*
 * Serves init parameter rows as a two-column table, name in column 0 and value in column 1, headed
 * by the bundle's NAME and VALUE strings or English defaults when no bundle is given. Each read or
 * write casts the row object to OneInitParameterAttribute, and only the value column can be
 * writable.
 */
package oracle.sysman.emo.adm.instance.initparam.em2go;

import java.util.ResourceBundle;

import oracle.sysman.emo.adm.instance.initparam.ConfiguredInitParametersTwoDDS;
import oracle.sysman.emo.adm.instance.initparam.InitParametersAttributesList;
import oracle.sysman.emo.adm.instance.initparam.OneInitParameterAttribute;

public class ConfiguredInitParametersTwoDDSEm2go extends ConfiguredInitParametersTwoDDS
{
  protected String[] columnNames = null;

  public ConfiguredInitParametersTwoDDSEm2go(InitParametersAttributesList alist, ResourceBundle rbundle)
  {
    super(alist, rbundle);
    columnNames = new String[2];

    int w = 0;
    // With a non-null bundle, a missing key makes getString throw MissingResourceException.
    if (rbundle == null)
    {
      columnNames[w++] = "Name";
      columnNames[w++] = "Value";
    }
    else
    {
      columnNames[w++] = rbundle.getString("NAME");
      columnNames[w++] = rbundle.getString("VALUE");
    }
    initRowComparators();
  }

  public void initRowComparators()
  {
  }


  public String[] getColumnNames()
  {
    // Falls back to the English labels if the field is still null when asked.
    if (columnNames == null)
    {
      columnNames = new String[2];
      columnNames[0] = "Name";
      columnNames[1] = "Value";
    }
    return columnNames;
  }

  public void setRowDataAt(Object rowObj, int columnIdx, Object value)
  {
    OneInitParameterAttribute rowData = (OneInitParameterAttribute) rowObj;
    // Writes to any other column are ignored.
    if (columnIdx == 1)
    {
      rowData.value = (String) value;
    }
  }

  public Object getRowDataAt(Object rowObj, int columnIdx)
  {
    OneInitParameterAttribute rowData = (OneInitParameterAttribute) rowObj;
    // Any index other than 0 or 1 returns the empty string.
    String rowValue = "";

    switch (columnIdx)
    {
    case 0:
      rowValue = rowData.name;
      break;
    case 1:
      rowValue = rowData.value;
      break;
    default:
      break;
    }
    return rowValue;
  }

  public boolean isRowReadOnlyAt(Object rowObj, int columnIdx)
  {
    // The name column is always read-only, while the value column follows the row's own flag.
    if(columnIdx == 1)
      return ((OneInitParameterAttribute) rowObj).isReadOnly;
    else return true;
  }
}
