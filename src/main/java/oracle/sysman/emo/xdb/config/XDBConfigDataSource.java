/*
 * Presents a Vector of XDBConfigParameter rows as a nine-column table. Each cell is returned as a
 * String, taken from the parameter property that matches the column index. Column headers are
 * localized by looking up each ID key in a resource bundle. Only the value column of an existing
 * row can be edited.
 */
package oracle.sysman.emo.xdb.config;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class XDBConfigDataSource extends AbstractTwoDDataSource
{
  public static final String[] PARAM_COLNAME_ID = { "XDBPARAMTABLE_COL_NAME",
      "XDBPARAMTABLE_COL_HELP", "XDBPARAMTABLE_COL_REVISIONS", "XDBPARAMTABLE_COL_VALUE",
      "XDBPARAMTABLE_COL_TYPE", "XDBPARAMTABLE_COL_BASIC", "XDBPARAMTABLE_COL_DEFAULT",
      "XDBPARAMTABLE_COL_DYNAMIC", "XDBPARAMTABLE_COL_CATEGORY" };

  /**
   * Indexes match positions in PARAM_COLNAME_ID, so index 3 is the value column both for header
   * lookup and for cell lookup.
   */
  public static final int XDBPARAMTABLE_COLINDX_NAME = 0;
  public static final int XDBPARAMTABLE_COLINDX_HELP = 1;
  public static final int XDBPARAMTABLE_COLINDX_REVISIONS = 2;
  public static final int XDBPARAMTABLE_COLINDX_VALUE = 3;
  public static final int XDBPARAMTABLE_COLINDX_TYPE = 4;
  public static final int XDBPARAMTABLE_COLINDX_BASIC = 5;
  public static final int XDBPARAMTABLE_COLINDX_DEFAULT = 6;
  public static final int XDBPARAMTABLE_COLINDX_DYNAMIC = 7;
  public static final int XDBPARAMTABLE_COLINDX_CATEGORY = 8;

  /**
   * Rows of the table, held by reference, so rows added to the caller's Vector show up in
   * getRowCount.
   */
  private Vector m_vData;
  /**
   * Filled lazily by getColumnNames with the message class whose name selects the resource bundle.
   */
  static Class xdbConfigMsgClass;

  public XDBConfigDataSource()
  {
    this(new Vector());
  }

  public XDBConfigDataSource(Vector v)
  {
    m_vData = v;
  }

  public int getColumnCount()
  {
    return PARAM_COLNAME_ID.length;
  }

  /**
   * Returns the localized column names
   * 
   * @return a String array containing header names
   */
  public String[] getColumnNames()
  {

    String[] arrayHeaders = new String[PARAM_COLNAME_ID.length];

    // The bundle name comes from the message class, which is loaded once and then reused, and the
    // locale comes from getLocale; each header is fetched by its ID key in column order.
    ResourceBundle rsbundle = ResourceBundle.getBundle((xdbConfigMsgClass == null ? (xdbConfigMsgClass = loadClass("oracle.sysman.db.rsc.xdb.XDBConfigMsg"))
        : xdbConfigMsgClass).getName(), getLocale());
    if (rsbundle != null)
    {
      for (int ix = 0; ix < arrayHeaders.length; ++ix)
      {
        arrayHeaders[ix] = rsbundle.getString(PARAM_COLNAME_ID[ix]);
      }
    }
    return arrayHeaders;
  }

  public int getRowCount()
  {
    return m_vData.size();
  }

  public void setDataAt(int rowIndex, int colIndex, Object objData)
  {
    super.setDataAt(rowIndex, colIndex, objData);
  }

  public Object getDataAt(int rowIndex, int colIndex)
  {
    String strData = "";
    getRowCount();

    // A row index outside 0 to size-1, or a row that is not an XDBConfigParameter, yields an empty
    // string, as does an unrecognized column index.
    if (isValidRowIndex(rowIndex) && (m_vData.get(rowIndex) instanceof XDBConfigParameter))
    {
      XDBConfigParameter objParam = (XDBConfigParameter) m_vData.get(rowIndex);
      switch (colIndex)
      {
        case XDBPARAMTABLE_COLINDX_NAME:
          strData = objParam.getParamName();
        break;
        case XDBPARAMTABLE_COLINDX_HELP:
          strData = objParam.getHelpID();
        break;
        case XDBPARAMTABLE_COLINDX_REVISIONS:
          strData = objParam.getRevisions();
        break;
        case XDBPARAMTABLE_COLINDX_VALUE:
          strData = objParam.getValue();
        break;
        case XDBPARAMTABLE_COLINDX_TYPE:
          strData = objParam.getType();
        break;
        case XDBPARAMTABLE_COLINDX_BASIC:
          // Boolean flags are returned as text, so a basic parameter gives "true" in column 5.
          strData = new Boolean(objParam.isBasic()).toString();
        break;
        case XDBPARAMTABLE_COLINDX_DEFAULT:
          strData = new Boolean(objParam.isDefault()).toString();
        break;
        case XDBPARAMTABLE_COLINDX_DYNAMIC:
          strData = new Boolean(objParam.isDynamic()).toString();
        break;
        case XDBPARAMTABLE_COLINDX_CATEGORY:
          strData = objParam.getCategory();
        break;
      }
    }
    return strData;
  }

  public boolean isReadOnly(int rowIndex, int colIndex)
  {

    boolean bReadOnly = true;
    // Only the value column of an existing row is writable: (0, 3) is editable, while (0, 4) and
    // (-1, 3) stay read-only.
    if (isValidRowIndex(rowIndex) && isValidColIndex(colIndex) && XDBPARAMTABLE_COLINDX_VALUE == colIndex)
    {
      bReadOnly = false;
    }
    return bReadOnly;
  }

  private boolean isValidRowIndex(int rowIndex)
  {
    if ((rowIndex > -1) && (rowIndex < m_vData.size()))
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  private boolean isValidColIndex(int colIndex)
  {
    if ((colIndex > -1) && (colIndex < PARAM_COLNAME_ID.length))
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * A missing class surfaces as NoClassDefFoundError, an unchecked error, so getColumnNames does
   * not need to declare ClassNotFoundException.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
