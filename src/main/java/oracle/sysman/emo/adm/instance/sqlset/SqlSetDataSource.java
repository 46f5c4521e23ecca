/*
 * Presents a list of SQL tuning set rows as a six-column, read-only table data source. Each row is
 * an Object[] holding name, owner, description, created time, last-modified time and id at
 * positions 0 to 5. The static accessors read these positions, and callers fetch whole rows
 * through getObjectAt and findObjectForName. Column headers come from a resource bundle keyed by
 * columnNames. The per-column sort state in sortingStatus is rewritten by setSortingStatus each
 * time a column is chosen.
 */
package oracle.sysman.emo.adm.instance.sqlset;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class SqlSetDataSource extends AbstractTwoDDataSource
{
  /**
   * One entry per column; its length of six is what getColumnCount reports, and getColumnType
   * indexes it directly, so an index outside 0 to 5 throws ArrayIndexOutOfBoundsException.
   */
  private int[] columnTypes   = { 100, 
      0, 
      0,
      0,
      0, 
      105};

  
  /**
   * Parallel to the columns and mutable per instance; starts as 1 for the five data columns and 0
   * for the last one, until setSortingStatus rewrites it.
   */
  private int[] sortingStatus = { 1, 
                                  1, 
                                  1,
                                  1,
                                  1, 
                                  0};                               

  /* hang on to these elements in case getColumnNames is called more than once */
  private String[] columnNames = { "NAME",
                                   "SCHEMA",
                                   "DESCRIPTION",
                                   "CREATED",
                                   "LAST_MODIFIED",
                                   "" /* for the selection checkbox column */};

  /**
   * Row list in the position layout read by the static accessors; may be null, which getRowCount
   * reports as zero rows.
   */
  private ArrayList m_objects;

  /* cached message bundle class, loaded on first use */
  static Class dbMsgClass;

  public SqlSetDataSource(ArrayList input)
  {
    m_objects = input;
  }

  public void setObjects(ArrayList input)
  {
    m_objects = input;
  }

  public ArrayList getObjects()
  {
    return m_objects;
  }

  public int getColumnCount()
  {
    return columnTypes.length;
  }

  public int getColumnType(int columnIndex)
  {
    return columnTypes[columnIndex];
  }

  public String[] getColumnNames()
  {

    // The bundle class is resolved only on the first call and then cached in the static
    // dbMsgClass; loadClass turns a ClassNotFoundException into NoClassDefFoundError.
    ResourceBundle msgBundle = ResourceBundle.getBundle(dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")).getName() : dbMsgClass.getName(), getLocale());


    // A fresh array is built on every call, so a caller that changes the returned headers leaves
    // columnNames untouched.
    String[] names = new String[columnNames.length];
    for (int i=0; i<columnNames.length; i++)
    {
      /* do this to not screw up the checkbox header */
      if (columnNames[i].equals(""))
        names[i] = "";
      else
        names[i] = msgBundle.getString(columnNames[i]);
    }
    return names;
  }

  public int getColumnSortingStatus(int colIdex)
  {
    return sortingStatus[colIdex];
  }

  public int getRowCount()
  {
    return (m_objects == null) ? 0 : m_objects.size();
  }

  public Object getDataAt(int rowIndex, int columnIndex)
  {
    return null;
  }

  public Object[] getObjectAt(int rowIndex)
  {
    return (Object[])m_objects.get(rowIndex);
  }

  /**
   * Linear scan that returns the first row whose position 0 equals name, or null if none does;
   * name must be non-null because equals is called on it.
   */
  public Object[] findObjectForName(String name)
  {
    for (int i=0; i<m_objects.size(); i++)
    {
      Object[] obj = (Object[])m_objects.get(i);
      if (name.equals(SqlSetDataSource.getName(obj)))
        return obj;
    }
    return null;
  }

  public boolean isReadOnly(int rowIndex, int columnIndex)
  {
    return true;
  }

  public void setSortingStatus(int colIndex, boolean isDescending)
  {
    // Every column, including the last one that starts at 0, is reset to 1 before the chosen
    // column is marked, so at most one column carries 2 or 3.
    for (int i=0; i<sortingStatus.length; i++)
      sortingStatus[i] = 1;

    // Example: setSortingStatus(4, false) leaves the array as [1, 1, 1, 1, 3, 1].
    sortingStatus[colIndex] = isDescending ? 2 : 3;
  }

  /**
   * The accessors cast fixed positions, so a row built in another layout fails with
   * ClassCastException.
   */
  public static String getName(Object[] obj)
  {
    return (String)obj[0];
  }

  public static String getOwner(Object[] obj)
  {
    return (String)obj[1];
  }
  
  public static String getDescription(Object[] obj)
  {
    return (String)obj[2];
  }
  
  public static Timestamp getCreationTime(Object[] obj)
  {
    return (Timestamp)obj[3];
  }
  
  public static Timestamp getLastModifiedTime(Object[] obj)
  {
    return (Timestamp)obj[4];
  }

  public static int getID(Object[] obj)
  {
    // Unboxes the Integer at position 5, so a row without an id there throws NullPointerException.
    return ((Integer)obj[5]).intValue();
  }
  
    /**
     * Loads a class based on a fully qualified name
     * @param     fullyQualifiedClassName  Name of the class to be loaded
     * @return    The Class object of the loaded class
     */
  static Class loadClass (String fullyQualifiedClassName)
  {
	    try
	      {
	        return Class.forName (fullyQualifiedClassName);
	      }
	    catch (ClassNotFoundException e)
	      {
	        throw new NoClassDefFoundError (e.getMessage());
	      }
  }
}
