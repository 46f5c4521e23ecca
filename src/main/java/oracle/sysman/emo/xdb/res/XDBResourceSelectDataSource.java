/*
 * Supplies the table model for picking XML DB resources, with a layout fixed by the select type
 * given at construction. Type 0 uses the generic columns, 1 the file-only columns, 2 the
 * folder-only columns and 3 the schema-only columns. The type chooses the header keys, the
 * column-type array and the sort-status array. Each layout ends with an extra column named
 * XDBResource, which isFormValueField marks as the form value. Rows come from a Vector of
 * XDBResourceSelectData that setData can replace, and getDataAt returns an empty string for any
 * index outside the current row or column count.
 */
package oracle.sysman.emo.xdb.res;

import java.util.Comparator;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class XDBResourceSelectDataSource extends AbstractTwoDDataSource
  {

    // Search Types possible results
    private static final String[] GENERIC_SEARCH_COL_IDS =
        new String[]
        {
          "XDBRES_RESOURCE_OWNER", "XDBRES_COL_HEADER",
          "XDBRES_TYPE_COL_HEADER" };

    /**
     * One entry per generic column, including the checkbox column, so four entries for three keys;
     * getColumnType reads it through getColTypeArr.
     */
    private static final int[] GENERIC_SEARCH_COLTYPES =
        new int[]
        {
          0, 0,
          0, 105 };

    /**
     * Sort status per column, read by getColumnSortingStatus, again with one entry per column
     * including the checkbox.
     */
    private static final int[] GENERIC_SEARCH_SORTARR =
        new int[]
        {
          1,
          2,
          1,
          1 };

    private static final String[] FILEONLY_SEARCH_COL_IDS =
        new String[]
        {
          "XDBRES_RESOURCE_OWNER", "XDBRES_FILE_COL_HEADER" };

    private static final int[] FILEONLY_SEARCH_COLTYPES =
        new int[]
        {
          0, 0,
          105 };

    private static final int[] FILEONLY_SEARCH_SORTARR =
        new int[]
        {
          1,
          2,
          1 };

    private static final String[] FOLDERONLY_SEARCH_COL_IDS =
        new String[]
        {
          "XDBRES_RESOURCE_OWNER", "XDBRES_FOLDER_COL_HEADER" };

    private static final int[] FOLDERONLY_SEARCH_COLTYPES =
        new int[]
        {
          0, 0,
          105 };

    private static final int[] FOLDERONLY_SEARCH_SORTARR =
        new int[]
        {
          1,
          2,
          1 };

    private static final String[] XMLSCHEMAONLY_SEARCH_COL_IDS =
        new String[]
        {
          "XDBRES_RESOURCE_OWNER", "XDBRES_SCHEMAURL" };

    /**
     * Row objects, each cast to XDBResourceSelectData when read; the one-argument constructor
     * starts it empty.
     */
    private Vector m_vData = null;
    /**
     * Select type that every layout switch below keys on; it has no setter, so it stays fixed
     * after construction.
     */
    private int m_iSelectType;

    /**
     * Constructor - Need to pass none, file only, folder only or xml schema only
     */
    public XDBResourceSelectDataSource(int iSelectType)
    {
      this(new Vector(), iSelectType);
    }

    public XDBResourceSelectDataSource(Vector vData, int iSelectType)
    {
      m_vData = vData;
      m_iSelectType = iSelectType;
    }

    public void setData(Vector vData)
    {
      m_vData = vData;
    }

    public int getColumnCount()
    {
      // Stays -1 for an unrecognised type, so isValidColIndex rejects every column and getDataAt
      // returns only empty strings.
      int iColCount = -1;

      switch (m_iSelectType)
      {
        case 0:
          // The key count plus the checkbox column: 3 + 1 = 4 for generic and 2 + 1 = 3 for the
          // other three types.
          iColCount = GENERIC_SEARCH_COL_IDS.length + 1;
          break;
        case 2:
          iColCount = FOLDERONLY_SEARCH_COL_IDS.length + 1;
          break;
        case 1:
          iColCount = FILEONLY_SEARCH_COL_IDS.length + 1;
          break;
        case 3:
          iColCount = XMLSCHEMAONLY_SEARCH_COL_IDS.length + 1;
          break;          
        default:
          break;
      }

      return iColCount;
    }

    public String[] getColumnNames()
    {
      String[] strColNames = null;

      switch (m_iSelectType)
      {
        case 0:
          strColNames = getResValues(GENERIC_SEARCH_COL_IDS);
          break;
        case 2:
          strColNames = getResValues(FOLDERONLY_SEARCH_COL_IDS);
          break;
        case 1:
          strColNames = getResValues(FILEONLY_SEARCH_COL_IDS);
          break;
        case 3:
          strColNames = getResValues(XMLSCHEMAONLY_SEARCH_COL_IDS);
          break;
        default:
          // An unknown type yields an empty header array rather than null.
          strColNames = new String[0];
          break;
      }

      return strColNames;
    }

    public int getRowCount()
    {
      return m_vData.size();
    }

    public Object getDataAt(int iRowIndex, int iColumnIndex)
    {
      String strValue = "";

      // Both indices are checked first, so an out-of-range request gets an empty string instead of
      // an exception from the Vector.
      if (isValidColIndex(iColumnIndex) && isValidRowIndex(iRowIndex))
      {
        XDBResourceSelectData data =
            (XDBResourceSelectData) m_vData.get(iRowIndex);

        switch (iColumnIndex)
        {
          case 0:
            strValue = data.getResOwner();
            break;
          case 1:
            strValue = data.getResName();
            break;
          case 2:
            // Column 2 is the type column in the generic layout but the checkbox column in the
            // three-column layouts; XDBResourceSelectDataSourceUI redirects that checkbox column
            // to column 0.
            strValue = data.getDisplayValueForType();
            break;
          default:
            // passing back empty strings
            break;
        }
      }

      return strValue;
    }

    public int getColumnType(int iColumnIndex)
    {
      // No bounds check here: index 3 in a three-entry layout such as file-only throws
      // ArrayIndexOutOfBoundsException.
      return getColTypeArr()[iColumnIndex];
    }

    public int getColumnSortingStatus(int iColumnIndex)
    {
      return getSortArr()[iColumnIndex];
    }

    /**
     * Part of the UI interface, left blank.
     */
    public void sort(int iColumnIndex, boolean fAsc)
    {
    }

    public boolean isFormValueField(int iColIndex)
    {
      boolean fIsVal = false;

      switch (m_iSelectType)
      {
        case 0:
          // Marks the last column of each layout, the checkbox column named XDBResource: index 3
          // in the four-column generic layout and 2 in the three-column ones.
          if (3 == iColIndex)
          {
            fIsVal = true;
          }
          break;
        case 2:
        case 1:
        case 3:
          if (2 == iColIndex)
          {
            fIsVal = true;
          }
          break;
        default:
          // no other types are supported...no need to setup, return false
          break;
      }

      return fIsVal;
    }

    /**
     * Returns the values for the resId passed in via string array. These
     * strings are perferably resources accessible from under
     * oracle.sysman.db.rsc.xdb.XDBResMsg
     */
    private String[] getResValues(String[] strArrResIds)
    {
      // One slot longer than the key array to hold the checkbox column name, which is a literal
      // and is not looked up.
      String[] strRetArr = new String[strArrResIds.length + 1];
      // The bundle class is resolved once and cached in the static xdbResMsgClass, and the bundle
      // is fetched for this data source's locale; getString throws MissingResourceException for an
      // absent key.
      ResourceBundle rb =
          ResourceBundle.getBundle(((xdbResMsgClass != null)
              ? xdbResMsgClass
              : (xdbResMsgClass =
                  classForName("oracle.sysman.db.rsc.xdb.XDBResMsg")))
                  .getName(), getLocale());

      for (int i = 0; i < strArrResIds.length; i++)
      {
        strRetArr[i] = rb.getString(strArrResIds[i]);
      }

      // checkbox
      strRetArr[strArrResIds.length] = "XDBResource";

      return strRetArr;
    }

    /**
     * check if the row index is valid
     */
    private boolean isValidRowIndex(int iIndex)
    {
      // Checks against the current Vector, so the range follows any replacement made through
      // setData.
      return (iIndex > -1 && iIndex < m_vData.size()) ? true : false;
    }

    /**
     * check if the column index is valid
     */
    private boolean isValidColIndex(int iIndex)
    {
      return (iIndex > -1 && iIndex < getColumnCount()) ? true : false;
    }

    private int[] getColTypeArr()
    {
      int[] iRetArr = null;

      switch (m_iSelectType)
      {
        case 1:
        case 3:
          // The schema-only type shares the file-only arrays because both layouts have three
          // columns.
          iRetArr = FILEONLY_SEARCH_COLTYPES;
          break;
        case 2:
          iRetArr = FOLDERONLY_SEARCH_COLTYPES;
          break;
        default:
          // Any other type, including an unrecognised one, falls back to the four-entry generic
          // arrays.
          iRetArr = GENERIC_SEARCH_COLTYPES;
          break;
      }

      return iRetArr;
    }

    private int[] getSortArr()
    {
      int[] iRetArr = null;

      switch (m_iSelectType)
      {
        case 1:
        case 3:
          iRetArr = FILEONLY_SEARCH_SORTARR;
          break;
        case 2:
          iRetArr = FOLDERONLY_SEARCH_SORTARR;
          break;
        default:
          iRetArr = GENERIC_SEARCH_SORTARR;
          break;
      }

      return iRetArr;
    }

    /**
     * Orders rows by resource name only; the column index takes part in equals but not in compare.
     */
    class RowComparator implements Comparator
    {
      private int columnIndex;
      private boolean ascending;

      public RowComparator(int columnIndex, boolean ascending)
      {
        this.columnIndex = columnIndex;
        this.ascending = ascending;
      }

      public int compare(Object a, Object b)
      {

        XDBResourceSelectData data1 = (XDBResourceSelectData) a;
        XDBResourceSelectData data2 = (XDBResourceSelectData) b;

        // Descending order swaps the operands rather than negating the result.
        return (ascending) ? data1.getResName().compareTo(data2.getResName())
            : data2.getResName().compareTo(data1.getResName());
      }

      public boolean equals(Object obj)
      {
        boolean fEqual = false;

        if (obj instanceof RowComparator)
        {
          RowComparator rco = (RowComparator) obj;
          fEqual = (rco.columnIndex == columnIndex && rco.ascending == ascending);
        }

        return fEqual;
      }
    }

    /**
     * Set by getResValues on first use and then shared by all instances.
     */
    static Class xdbResMsgClass;
    
    // Loads a class by name, rethrowing a missing class as NoClassDefFoundError
    static Class classForName(String name)
    {
      try
      {
        return Class.forName(name);

      }
      catch (ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }

  }
