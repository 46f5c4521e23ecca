/*
 * Presents a Vector of DestSchemaAndObject rows as a three-column table: schema, object name, and
 * an action column whose value joins both as schema.object. Headers come from a resource bundle
 * looked up by key. sort reorders the given Vector in place with RowComparator, which delegates to
 * DestSchemaAndObject.compare. sortingStatus records the one sorted column so that setObjects can
 * reapply it through resort.
 */
package oracle.sysman.emo.adm.schema;

import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

/**
 * Class Description: Default data source used for Oracle Object list
 *
 */

public class DestSchemaAndObjectDataSource extends AbstractTwoDDataSource
{
  //
  // Static members
  //
  public static final int SCHEMA_COL = 0;
  /**
   * Column indexes used by getDataAt and RowComparator; index 2 is the action column.
   */
  public static final int OBJECT_NAME_COL = 1;
  
  // column types: string, string, action
  private static final int[] columnTypes = {0, 0, 105};
  /**
   * Header keys for the DBObjectMsg bundle; the empty key gives the action column a blank header.
   */
  private static final String[] columnNames = {"SCHEMA_NAME", "OBJECT_NAME", ""};

  // sorting status: 1 = unsorted, 2 = ascending, 3 = descending
  private int[] sortingStatus = {1, 1, 1};

  /**
   * Holds the caller's Vector by reference; sort and setDataAt change that same list.
   */
  private Vector m_objects = null;

  //
  // Constructors
  //
  public DestSchemaAndObjectDataSource(Vector objectList)
  {
    m_objects = objectList;    
  }

  //
  // Methods
  //
  public void setObjects(Vector objectList) {
    m_objects = objectList;
    // Reapplies the last recorded sort so the new rows appear in the order the user chose; with no
    // sort recorded they stay as given.
    resort();
  }

  public int getColumnCount() {
    return 3;
  }
  public int getColumnType(int columnIndex)    {
    return columnTypes[columnIndex];
  }
  public String[] getColumnNames() {
    if (dbObjectMsgClass == null)
    {
      dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg");
    }
    ResourceBundle bundle =  ResourceBundle.getBundle(dbObjectMsgClass.getName(), getLocale());
    String[] columns = new String[columnNames.length];
    for (int i = 0; i < columnNames.length; i++)
    {
      if (columnNames[i].equals(""))
      {
        columns[i] = "";
      }
      else
      {
        columns[i] = bundle.getString(columnNames[i]);
      }
    }
    return columns;
  }
  public int getColumnSortingStatus(int columnIndex)
  {
    return sortingStatus[columnIndex];
  }

  public int getRowCount()
  {
    // A null list counts as an empty table instead of failing.
    if (m_objects == null)
    {
      return 0;
    }
    return m_objects.size();
  }

  public Object getDataAt(int rowIndex, int columnIndex)
  {
    DestSchemaAndObject dObj = (DestSchemaAndObject) m_objects.elementAt(rowIndex);        
    String obName = dObj.getObjectName();
    String schema = dObj.getSchema();
    
    if (columnIndex == SCHEMA_COL)
    {
      return schema;  
    } // end if (columnIndex == SCHEMA_COL)
    if (columnIndex == OBJECT_NAME_COL)
    {
      return obName;  
    } // end if (columnIndex == OBJECT_NAME_COL)
    // The action value is prepForDisplay(schema) + "." + prepForDisplay(objectName); any other
    // column index returns null.
    if (columnIndex == 2)
    {
      return BeanUtils.prepForDisplay(schema) + "." + BeanUtils.prepForDisplay(obName);  
    } // end if (columnIndex == 2)

    return null;
  } // end getDataAt

  public void setDataAt(int rowIndex, int columnIndex, Object aValue)
  {
    // Replaces the whole row object whatever the column, so aValue must be a DestSchemaAndObject
    // for later getDataAt casts to work.
    m_objects.setElementAt(aValue, rowIndex);
  }

  public boolean isReadOnly(int rowIndex, int columnIndex) {
    return true;
  }

  public void sort(int columnIndex, boolean ascending) {

    // Sorts in place and marks only this column, e.g. sort(1, true) leaves {1, 2, 1}.
    Collections.sort(m_objects, new RowComparator(columnIndex, ascending));
    for (int i = 0; i < sortingStatus.length; i++)
    {
      sortingStatus[i] = 1;
    }
    sortingStatus[columnIndex] = (ascending ? 2 : 3);
    
  }

  private void resort()
  {
    for (int i = 0; i < sortingStatus.length; i++)
    {
      // sort resets all other entries to 1, so the first marked column is the only one and is
      // sorted again in the same direction.
      if (sortingStatus[i] != 1)
      {
        sort(i, sortingStatus[i] == 2);
        break;
      }
    }
  }
  
  
  //
  // Inner classes
  //
  
  class RowComparator implements Comparator {
    private int columnIndex;
    private boolean ascending;
    
    public RowComparator(int columnIndex, boolean ascending) {
      this.columnIndex = columnIndex;
      this.ascending = ascending;
    }

    public int compare(Object obj1, Object obj2)
    {
      DestSchemaAndObject myComparable1 = (DestSchemaAndObject) obj1;
      DestSchemaAndObject myComparable2 = (DestSchemaAndObject) obj2;
      boolean sortByObject = false;
      // Every column other than OBJECT_NAME_COL, the action column included, sorts by schema;
      // sort(2, true) orders rows by schema and records {1, 1, 2}.
      if (columnIndex == OBJECT_NAME_COL)
      {
        sortByObject = true;
      }
      
      // Descending swaps the operands. Rows with equal keys keep their relative order because
      // Collections.sort is stable.
      if (ascending)
      {
        return myComparable1.compare(myComparable2, sortByObject);
      }
      else
      {
        return myComparable2.compare(myComparable1, sortByObject);
      }
    } // end compare

    public boolean equals(Object obj)
    {
      if (!(obj instanceof RowComparator))
      {
        return false;
      }
      RowComparator rowComparator = (RowComparator) obj;
      return (rowComparator.columnIndex == columnIndex && rowComparator.ascending == ascending);
    }
  }

  //
  //
  //
  /** Class/Resource Bundle Localization **/
  static Class dbObjectMsgClass;
  static Class classForName(String className)  {
    Class retVal = null;
    try  {
      retVal = Class.forName(className);
    } catch (ClassNotFoundException e)  {
       // A missing bundle class becomes an unchecked Error instead of a checked exception.
       throw new NoClassDefFoundError(e.getMessage());
    }
    return retVal;
  }
  /** <-- END OF Class/Resource Bundle Localization **/
  
}
