/*
 * Holds the list of schema names for the schema rule page as LovObj rows in one Vector. The
 * constructor keeps the target details and seeds five empty rows. populateData, add5Rows,
 * deleteRow, resetData and saveLovData then reshape or refill that Vector. Only column 0 holds a
 * value and can be edited. getUIDataSource creates one IncludeSchemaUIDataSource over this object
 * on first use, for links, images and picker handlers.
 */
package oracle.sysman.emo.dist.streams;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

import org.apache.log4j.Category;

public class IncludeSchemaDataSource extends  AbstractTwoDDataSource
{
  private static final Category s_log = Category.getInstance("emo.streams");

  /**
   * One type code per column index; getColumnType does no bounds check, so only 0 to 2 are valid.
   */
  private static final int[] columnTypes = new int[] {106, 102, 105};

  private String[] columnNames = null;

  private IncludeSchemaUIDataSource uiDS = null;


  private Vector data = null;

  private String contextPath = null;
  private String targetName = null;
  private String targetType = null;
  private int INITIAL_SIZE = 5;
  private int INCREMENTAL_SIZE = 5;

  public IncludeSchemaDataSource(Locale locale, String contextPath,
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
    // No copy is made, so this object and the caller share the Vector, and getPopulatedData
    // returns the same reference.
    data = v;
  }

  public Vector getPopulatedData()
  {
    return data;
  }

  public void resetData()
  {
    // Clears the existing Vector in place; a null store is left as it is.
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
    // Rows after the removed one shift down by one; an out-of-range index throws
    // ArrayIndexOutOfBoundsException.
    data.removeElementAt(rowIndex);
  }

    public void saveLovData(String lovObj[])
  {
    int size = lovObj.length;
    String id;
    if (s_log.isDebugEnabled())
    {
      for (int j = 0; j < size; j++)
      {
        id = lovObj[j];
        s_log.debug("### IncludeSchemaDataSource saveData : "
                    + id);
      }
    }
    // The row count, not the array length, bounds the loop: five rows need at least five names, so
    // a three-name array throws at row 3.
    int lovObjSize = data.size();
    for (int i = 0; i < lovObjSize; i++)
    {
      ((LovObj)data.elementAt(i)).setName(lovObj[i]);
    }

    if (s_log.isDebugEnabled())
    {
      s_log.debug("IncludeSchemaDataSource :: saveData => OUT");
    }

  }

  public void add5Rows()
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("IncludeSchemaDataSource :: add5Rows => IN");
    }
    // Skipped when populateData has set the store to null.
    if (data != null)
    {
      for (int i = 0; i < 5; i++)
      {
        data.addElement(new LovObj());
      }
    }

    if (s_log.isDebugEnabled())
    {
      s_log.debug("IncludeSchemaDataSource :: add5Rows => OUT");
    }
  }



  private void initDataSource()
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("IncludeSchemaDataSource"
                  + " : initDataSource => IN");
    }
    // Always true when called from the constructor, so each new instance starts with five blank
    // rows.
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
      s_log.debug("IncludeSchemaDataSource"
                  + " : initDataSource => OUT");
    }
  }

  @Override
  public int getColumnCount()
  {
    // SCHEMA and REMOVE plus the unlocalized Selected column give 3 columns.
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
      columnNames[0] = bundle.getString("SCHEMA");
      columnNames[1] = bundle.getString("REMOVE");
      // A fixed literal, so this header does not change with the locale.
      columnNames[2] = "Selected";
    }
    return columnNames;
  }

  @Override
  public boolean isReadOnly(int rowIndex, int columnIndex)
  {
    // Only the schema name column accepts edits.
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

  @Override
  public Object getDataAt(int rowIndex, int columnIndex)
  {
    // Shadows the field; the Vector is reached through this.data.
    String data = "";
    if (isValidColIndex(columnIndex) && isValidRowIndex(rowIndex))
    {
      LovObj lobj = (LovObj)this.data.get(rowIndex);

      // Only case 0 sets a value, so Remove, Selected and any invalid index give an empty string.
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
    // No range check, unlike getDataAt: a bad row throws, and a value for column 0 must be a
    // String.
    LovObj lobj = (LovObj)data.elementAt(rowIndex);
    switch (columnIndex)
    {
    case 0:
      lobj.setName((String)fieldValue);
      break;

    }
  }

  @Override
  public IncludeSchemaUIDataSource getUIDataSource()
  {
    // Built once and cached, so all callers share one UI wrapper.
    if (this.uiDS == null)
    {
      this.uiDS = new IncludeSchemaUIDataSource(this, contextPath, targetName,
                                                targetType);
    }
    return this.uiDS;
  }

  private boolean isValidRowIndex(int indxRow)
  {
    // Valid rows run from 0 to size minus 1.
    return indxRow > -1 && indxRow < data.size();
  }

  private boolean isValidColIndex(int indxCol)
  {
    return indxCol > -1 && indxCol < getColumnCount();
  }

    private String[] columnNameIDs =
        {"SCHEMA", "REMOVE"};
   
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
   * Static, so the resolved bundle class is shared by all instances of this class.
   */
  static Class strmSetupMsgClass;



}
