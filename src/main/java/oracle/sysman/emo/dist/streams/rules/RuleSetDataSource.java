/*
 * Supplies a seven-column table of Rule objects: name, object, operation type, rule type, owner,
 * evaluation context and a trailing selection column. The rows are the Vector given to
 * populateData, and getDataAt reads them column by column. Headings come from the RulesMsg
 * resource bundle for the locale passed to the constructor. RuleSetUIDataSource wraps this class
 * for display.
 */
package oracle.sysman.emo.dist.streams.rules;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.rsc.streams.RulesMsg;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

import org.apache.log4j.Category;

public class RuleSetDataSource extends AbstractTwoDDataSource {

  static private final Category s_log = Category.getInstance("emo.streams");
  private static final int[] columnTypes = {100, 0,
                                  0, 0, 0, 0, 105};
  private String []columnNames = null;
  private String []columnNameIDs =
      {"NAME","OBJECT","STREAMS_RULE_TYPE",
                    "RULE_TYPE", "OWNER", "EVALUATION_CTX"};
  private RuleSetUIDataSource uiDS = null;
  private Vector data = null;
  
  public RuleSetDataSource(Locale locale)
  {
    setLocale(locale);
    initDataSource();
  }

  public void populateData(Vector data) {
    // Keeps the caller's vector by reference, so removeElement and resetData change that same
    // vector.
    this.data = data;
  }

  public void removeElement(String objName)
  {
    int size = data.size();

    for (int index = 0; index <size; index++)
    {
      // After each removal the index steps back, so the element that moved into this slot is
      // checked too. For names A, B, B, C and objName B, both B entries are removed and C stays.
      if (((Rule)(data.elementAt(index))).getName().equals(objName))
      {
        data.removeElementAt(index);
        // the following elements shift down by one
        size--;
        index--;
      }
    }
  }

  public void resetData()
  {
    if (data != null && !data.isEmpty())
    {
      data.removeAllElements();
    }
  }

  public int getColumnType(int colIndex)
  {
    return columnTypes[colIndex];
  }

  private void initDataSource()
  {
  if (data == null)
    {
      data = new Vector();
    }
  }

  public int getColumnCount()
  {
    // The six named columns plus the selection column give 7, which also bounds isValidColIndex in
    // getDataAt.
    return columnNameIDs.length+1;
  }


  public String[] getColumnNames()
  {
    if (columnNames == null)
    {
      ResourceBundle resourceBundle = ResourceBundle.getBundle(
          RulesMsg.class.getName(), getLocale());
      columnNames = new String[7];
      columnNames[0] = resourceBundle.getString("NAME");
      columnNames[1] = resourceBundle.getString("OBJECT");
      columnNames[2] = resourceBundle.getString("STREAMS_RULE_TYPE");
      columnNames[3] = resourceBundle.getString("RULE_TYPE");
      columnNames[4] = resourceBundle.getString("OWNER");
      columnNames[5] = resourceBundle.getString("EVALUATION_CTX");
      // The selection heading is a fixed string, not looked up in the bundle.
      columnNames[6] = "Selected";
    }
    return columnNames;
  }

  public int getRowCount()
  {
    return data.size();
  }

  public Object getDataAt(int row, int col)
  {
    // Out-of-range indexes, and column 6, which no case handles, give the empty string rather than
    // null.
    String retVal = "";
    if ((isValidColIndex(col))&&(isValidRowIndex(row)))
    {
      Rule rule = (Rule)data.get(row);
      switch(col)
      {
        case 0:
          retVal = rule.getName();
          break;
        case 1:
          retVal = rule.getObject();
          break;
        case 2:
          retVal = rule.getOperationType();
          break;
        case 3:
          retVal = rule.getRuleType();
          break;
        case 4:
          retVal = rule.getOwner();
          break;
        case 5:
          retVal = rule.getContext();
          break;
      }
    }
    else
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("Row Index : " + row);
        s_log.debug("Column Index : " + col);
      }
    }
    return retVal;
  }
 
  public RuleSetUIDataSource getUIDataSource()
  {
    if (uiDS == null)
    {
      uiDS = new RuleSetUIDataSource(this);
    }
    return uiDS;
  }

  private boolean isValidRowIndex(int r)
  {
    return ((r > -1) && (r < data.size()));
  }

  private boolean isValidColIndex(int c)
  {
    return ((c > -1) && (c < getColumnCount()));
  }

}
