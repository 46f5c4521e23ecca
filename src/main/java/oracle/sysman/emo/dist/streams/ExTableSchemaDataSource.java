/*
 * Keeps the editable list of table names for the schema-rule exclude-table page as LovObj rows in
 * one Vector. Construction stores the target details and starts with five blank rows.
 * populateData, add5Rows, deleteRow, resetData and saveLovData reshape or refill that same Vector.
 * getDataAt and setDataAt read and write only column 0. getUIDataSource builds a single
 * ExTableSchemaUIDataSource over this object on first use, and that wrapper supplies the remove
 * links and picker handlers.
 */
package oracle.sysman.emo.dist.streams;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

import org.apache.log4j.Category;

public class ExTableSchemaDataSource extends  AbstractTwoDDataSource
{
  private static final Category s_log = Category.getInstance("emo.streams");

  /**
   * Indexed by column number with no bounds check, so only 0, 1 and 2 are valid arguments to
   * getColumnType.
   */
  private static final int[] columnTypes = new int[] {106, 102, 105};

  private String[] columnNames = null;

  private ExTableSchemaUIDataSource uiDS = null;


  private Vector data = null;

  private String contextPath = null;
  private String targetName = null;
  private String targetType = null;
  private int INITIAL_SIZE = 5;
  private int INCREMENTAL_SIZE = 5;

  public ExTableSchemaDataSource(Locale locale, String contextPath,
                                 String targetName, String targetType)
  {
    this.contextPath = contextPath;
    this.targetName = targetName;
    this.targetType = targetType;
    setLocale(locale);
    initDataSource();
  }

  public void populateData(Vector v)
  {
    // Stores the reference as given, so the caller and this object share one Vector and changes
    // made by either are seen by both.
    data = v;
  }

  public void resetData()
  {
    // Empties the list in place; a null store is skipped rather than replaced.
    if (data != null && !data.isEmpty())
      data.removeAllElements();
  }

  @Override
  public int getColumnType(int i)
  {
    return columnTypes[i];
  }

  public void deleteRow(int rowIndex)
  {
    // Rows after rowIndex move up one place; an index outside 0 to size minus 1 throws
    // ArrayIndexOutOfBoundsException.
    data.removeElementAt(rowIndex);
  }

  public void saveLovData(String[] ids)
  {
    int size = ids.length;
    String id;
    if (s_log.isDebugEnabled())
    {
      for (int j = 0; j < size; j++)
      {
        id = ids[j];
        s_log.debug("### ExTableSchemaDataSource saveData : "
                    + id);
      }
    }
    // The row count drives the loop: with four rows, an ids array of length 3 throws on the fourth
    // row, while an array of length 6 sets four names and ignores two.
    int lovObjSize = data.size();
    for (int i = 0; i < lovObjSize; i++)
    {
      ((LovObj)data.elementAt(i)).setName(ids[i]);
    }

    if (s_log.isDebugEnabled())
    {
      s_log.debug("ExTableSchemaDataSource :: saveData => OUT");
    }

  }

  public void add5Rows()
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("ExTableSchemaDataSource :: add5Rows => IN");
    }
    // Does nothing when populateData has set the store to null.
    if (data != null)
    {
      for (int i = 0; i < 5; i++)
      {
        data.addElement(new LovObj());
      }
    }

    if (s_log.isDebugEnabled())
    {
      s_log.debug("ExTableSchemaDataSource :: add5Rows => OUT");
    }
  }



  private void initDataSource()
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("ExTableSchemaDataSource"
                  + " : initDataSource => IN");
    }
    // The field is still null during construction, so this branch always runs there and yields
    // five empty rows.
    if (data == null)
    {
      data = new Vector(INITIAL_SIZE);
      data.addElement(new LovObj());
      data.addElement(new LovObj());
      data.addElement(new LovObj());
      data.addElement(new LovObj());
      data.addElement(new LovObj());
    }
    if (s_log.isDebugEnabled())
    {
      s_log.debug("ExTableSchemaDataSource"
                  + " : initDataSource => OUT");
    }
  }

  @Override
  public int getColumnCount()
  {
    // 2 + 1 = 3 columns: Table, Remove and Selected.
    return columnNameIDs.length + 1;
  }

  @Override
  public String[] getColumnNames()
  {
    if (columnNames == null)
    {
      // the message bundle class is resolved once and cached
      ResourceBundle bundle = ResourceBundle.getBundle((strmSetupMsgClass == null ? (strmSetupMsgClass = loadClass("oracle.sysman.db.rsc.streams.StrmSetupMsg")) : strmSetupMsgClass).getName(), getLocale());
      columnNames = new String[3];
      columnNames[0] = bundle.getString("TABLE");
      columnNames[1] = bundle.getString("REMOVE");
      // A fixed literal rather than a bundle key, so it is not localized.
      columnNames[2] = "Selected";
    }
    return columnNames;
  }

  @Override
  public boolean isReadOnly(int rowIndex, int columnIndex)
  {
    // Column 0 is editable and every other column is read-only, whatever the row.
    if (columnIndex == 0)
    {
      return false;
    }
    return true;
  }

  @Override
  public int getRowCount()
  {
    return data.size();
  }

  public Vector getPopulatedData()
  {
    return this.data;
  }

  @Override
  public Object getDataAt(int rowIndex, int columnIndex)
  {
    // Shadows the data field; the Vector is read as this.data below.
    String data = "";
    if (isValidColIndex(columnIndex) && isValidRowIndex(rowIndex))
    {
      LovObj lobj = (LovObj)this.data.get(rowIndex);

      // Valid columns other than 0, and invalid row or column indexes, fall through to the
      // empty-string result.
      switch (columnIndex)
      {
      case 0:
        data = BeanUtils.prepForDisplay(lobj.getName());
        break;

      }
    }
    else
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("Row Index : " + rowIndex);
        s_log.debug("Column Index : " + columnIndex);
      }
    }
    return data;
  }

  @Override
  public void setDataAt(int rowIndex, int columnIndex, Object fieldValue)
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("SetDAta At : ");
      s_log.debug("Row : " + rowIndex + " Column : " + columnIndex);
    }
    // The row is not range-checked here, so a bad index throws; a value for column 0 must be a
    // String or the cast throws ClassCastException.
    LovObj lobj = (LovObj)data.elementAt(rowIndex);
    switch (columnIndex)
    {
    case 0:
      lobj.setName((String)fieldValue);
      break;

    }
  }

  @Override
  public ExTableSchemaUIDataSource getUIDataSource()
  {
    // Lazy and cached, so repeated calls return the same wrapper.
    if (this.uiDS == null)
    {
      this.uiDS = new ExTableSchemaUIDataSource(this, contextPath, targetName,
                                                targetType);
    }
    return this.uiDS;
  }

  private boolean isValidRowIndex(int indxRow)
  {
    // Accepts 0 through size minus 1, for example 0 to 4 with the initial five rows.
    return indxRow > -1 && indxRow < data.size();
  }

  private boolean isValidColIndex(int indxCol)
  {
    return indxCol > -1 && indxCol < getColumnCount();
  }

    private String[] columnNameIDs =
        {"TABLE", "REMOVE"};
   
    static Class loadClass(String classname)
    {
        Class result = null;
        try
        {
            result = Class.forName(classname);
        }
        catch(ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
        return result;
    }
  /**
   * Static, so one resolved bundle class is shared by all instances of this class.
   */
  static Class strmSetupMsgClass;

}
