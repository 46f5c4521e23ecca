/*
 * Serves init parameter rows of the running instance as a five-column table of name, help ID,
 * value, type and translated category, headed by bundle strings or English defaults. Each row
 * object is cast to OneInitParameterAttribute, and only the value column at index 2 can be
 * editable.
 */
package oracle.sysman.emo.adm.instance.initparam.em2go;

import java.util.ResourceBundle;

import oracle.sysman.emo.adm.instance.initparam.InitParametersAttributesList;
import oracle.sysman.emo.adm.instance.initparam.OneInitParameterAttribute;
import oracle.sysman.emo.adm.instance.initparam.RunningInitParametersTwoDDS;

public class RunningInitParametersTwoDDSEm2go extends RunningInitParametersTwoDDS
{
  protected String[] columnNames = null;

  public RunningInitParametersTwoDDSEm2go(InitParametersAttributesList alist, ResourceBundle rbundle)
  {
    super(alist, rbundle);
    // With a bundle, all five keys must exist or getString throws MissingResourceException.
    columnNames = new String[5];
    if (rbundle == null)
    {
      columnNames[0] = "Name";
      columnNames[1] = "Help";
      columnNames[2] = "Value";
      columnNames[3] = "Type";
      columnNames[4] = "Category";
    }
    else
    {
      columnNames[0] = rbundle.getString("NAME");
      columnNames[1] = rbundle.getString("HELP");
      columnNames[2] = rbundle.getString("VALUE");
      columnNames[3] = rbundle.getString("TYPE");
      columnNames[4] = rbundle.getString("CATEGORY");
    }
    initRowComparators();
  }

  public void initRowComparators()
  {
  }

  public String[] getColumnNames()
  {
    return columnNames;
  }

  public Object getRowDataAt(Object rowObj, int columnIdx)
  {
    OneInitParameterAttribute rowData = (OneInitParameterAttribute) rowObj;
    String rowValue = "";

    switch (columnIdx)
    {
    case 0:
      rowValue = rowData.name;
      break;
    case 1:
      // A null help ID shows as the empty string rather than null.
      if (rowData.helpID != null)
        rowValue = rowData.helpID;
      break;
    case 2:
      rowValue = rowData.value;
      break;
    case 3:
      rowValue = rowData.type;
      break;
    case 4:
      // The category is a key that is looked up in the message bundle on every read, and a missing
      // key throws MissingResourceException.
      rowValue = getMsgBundle().getString(rowData.category);
      break;
    default:
      break;
    }
    return rowValue;
  }


  public boolean isRowReadOnlyAt(Object rowObj, int columnIdx)
  {
    // Every column except the value column reports read-only.
    if(columnIdx == 2)
      return ((OneInitParameterAttribute) rowObj).isReadOnly;
    else return true;
  }
}
