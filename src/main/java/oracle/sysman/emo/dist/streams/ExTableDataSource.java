/*
 * Holds the rows of a three-column editable table of names in one Vector of LovObj. The
 * constructor stores the target details and seeds five blank rows. Callers can replace the Vector
 * with populateData, grow it five rows at a time, delete rows, or overwrite every name from an
 * array with saveLovData. Only column 0 carries a value. getUIDataSource lazily wraps this object
 * in one ExTableUIDataSource, which adds the links, images and click handlers used for rendering.
 */
package oracle.sysman.emo.dist.streams;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

import org.apache.log4j.Category;

public class ExTableDataSource extends  AbstractTwoDDataSource
{
  private static final Category s_log = Category.getInstance("emo.streams");

  /**
   * One type code per column index; an index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
   */
  private static final int[] columnTypes = new int[] {106, 102, 105};

  private String[] columnNames = null;

  private ExTableUIDataSource uiDS = null;


  private Vector data = null;

  private String contextPath = null;
  private String targetName = null;
  private String targetType = null;
  private int INITIAL_SIZE = 5;
  private int INCREMENTAL_SIZE = 5;

  public ExTableDataSource(Locale locale, String contextPath,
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
    // Keeps the caller's Vector itself with no copy, so later deletes, appends and resets act on
    // the caller's list, and getPopulatedData returns that same reference.
    data = v;
  }

  public Vector getPopulatedData()
  {
    return data;
  }

  public void resetData()
  {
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
    // Later rows shift down by one, so a row index taken before the call names the next row
    // afterwards.
    data.removeElementAt(rowIndex);
  }

  public void saveLovData(String[] ids)
  {
    int size = ids.length;
    String id;
    if(s_log.isDebugEnabled())
    {
      for (int j = 0; j < size; j++)
      {
        id = ids[j];
        s_log.debug("### ExTableDataSource saveData : "
                    + id);
      }
    }
    // Loops over the rows, not the array, so ids needs at least one entry per row and extra
    // entries are ignored; with three rows and ids A, B, C, D the names become A, B, C.
    int lovObjSize = data.size();
    for (int i = 0; i < lovObjSize; i++)
    {
      ((LovObj)data.elementAt(i)).setName(ids[i]);
    }

    if(s_log.isDebugEnabled())
    {
      s_log.debug("ExTableDataSource :: saveData => OUT");
    }

  }

  public void add5Rows()
  {
    if(s_log.isDebugEnabled())
    {
      s_log.debug("ExTableDataSource :: add5Rows => IN");
    }
    if (data != null)
    {
      for (int i = 0; i < 5; i++)
      {
        data.addElement(new LovObj());
      }
    }

    if(s_log.isDebugEnabled())
    {
      s_log.debug("ExTableDataSource :: add5Rows => OUT");
    }
  }



  private void initDataSource()
  {
    if(s_log.isDebugEnabled())
    {
      s_log.debug("ExTableDataSource"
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
    if(s_log.isDebugEnabled())
    {
      s_log.debug("ExTableDataSource"
                  + " : initDataSource => OUT");
    }
  }

  @Override
  public int getColumnCount()
  {
    // Two message keys plus the unlocalized Selected column gives 3, matching columnTypes and
    // getColumnNames.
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
      // Taken from no bundle, so this header reads the same in every locale.
      columnNames[2] = "Selected";
    }
    return columnNames;
  }

  @Override
  public boolean isReadOnly(int rowIndex, int columnIndex)
  {
    // Only the name column can be edited.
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
    // The local shadows the field, which is why the row store is reached through this.data.
    String data = "";
    if (isValidColIndex(columnIndex) && isValidRowIndex(rowIndex))
    {
      LovObj lobj = (LovObj)this.data.get(rowIndex);

      // Only case 0 assigns, so columns 1 and 2 and any out-of-range index return an empty string;
      // row 5 of a five-row table gives "".
      switch (columnIndex)
      {
      case 0:
        data = BeanUtils.prepForDisplay(lobj.getName());
        break;

      }
    }
    else
    {
      if(s_log.isDebugEnabled())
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
    if(s_log.isDebugEnabled())
    {
      s_log.debug("SetDAta At : ");
      s_log.debug("Row : " + rowIndex + " Column : " + columnIndex);
    }
    // Unlike getDataAt there is no range check, so a bad row throws from elementAt; only column 0
    // is stored, and it must be a String.
    LovObj lobj = (LovObj)data.elementAt(rowIndex);
    switch (columnIndex)
    {
    case 0:
      lobj.setName((String)fieldValue);
      break;

    }
  }

  @Override
  public ExTableUIDataSource getUIDataSource()
  {
    // Created once, so every caller shares one UI wrapper bound to this data source.
    if (this.uiDS == null)
    {
      this.uiDS = new ExTableUIDataSource(this, contextPath, targetName,
                                          targetType);
    }
    return this.uiDS;
  }

  private boolean isValidRowIndex(int indxRow)
  {
    return indxRow > -1 && indxRow < data.size();
  }

  private boolean isValidColIndex(int indxCol)
  {
    return indxCol > -1 && indxCol < getColumnCount();
  }

    private String[] columnNameIDs =
        {"TABLE", "REMOVE"};
   
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, keeping only its
     * message.
     */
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
  static Class strmSetupMsgClass;



}
