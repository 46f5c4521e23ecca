/*
 * Supplies a three-column, read-only table model over a vector of TablespaceObject rows: name,
 * contents and a blank third column. Sorting reorders the shared vector in place through
 * RowComparator and records one column's direction in sortingStatus. setObjects then calls resort,
 * so a new vector takes the last chosen order. Headers are resolved from the DBConfigMsg bundle on
 * each call, using the static columnNames entries as keys.
 */
package oracle.sysman.db.conf;

import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class TablespaceData extends AbstractTwoDDataSource
{
  public static final int NAME_COL = 0;
  public static final int CONTENTS_COL = 1;

  private int m_rowIndex = 0;

  private static final int[] columnTypes = { 0
                                            , 0
                                            , 105
                                          };
  /**
   * Static, so it is shared by all instances; setColumnObjectTypeHeader replaces entry 1, which is
   * then looked up as a bundle key.
   */
  private static final String[] columnNames = { "NAME","CONTENTS","" };
  // sorting status: 1 = not sorted, 2 = ascending, 3 = descending
  private int[] sortingStatus = { 1, 1, 1 };
  private Vector m_objects = null;

  public TablespaceData( Vector objects )
  {
    m_objects = objects;
  }

  public void setObjects( Vector objects )
  {
    m_objects = objects;
    resort();
  }

  public int getColumnCount()
  {
    return 3;
  }

  public int getColumnType( int column )
  {
    return columnTypes[column];
  }

  static Class dbConfigMsgClass;
  public String[] getColumnNames()
  {

    // The bundle class is loaded once and cached in dbConfigMsgClass, while the locale is read
    // again on every call.
    java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle(((dbConfigMsgClass != null) ? dbConfigMsgClass : (dbConfigMsgClass = classForName("oracle.sysman.db.rsc.conf.DBConfigMsg"))).getName(), getLocale());
    String[] returnNames = new String[columnNames.length];

    for ( int i = 0; i < columnNames.length; i++ )
    {
      // The blank third header is returned as is, not looked up.
      if ( columnNames[i].equals("") )
        returnNames[i] = "";
      else
        returnNames[i] = bundle.getString( columnNames[i] );
    }

    return returnNames;
  }
  
  public static void setColumnObjectTypeHeader( String objectType )
  {
    columnNames[CONTENTS_COL] = objectType;
  }

  public int getColumnSortingStatus( int column )
  {
    return sortingStatus[column];
  }

  public int getRowCount()
  {
    if ( m_objects == null )
      return 0;
    else
      return m_objects.size();
  }

  public Object getDataAt( int rowIndex, int columnIndex )
  {
    TablespaceObject to = (TablespaceObject)m_objects.elementAt( rowIndex );

    String name = to.getTablespaceName();
    String contents = to.getTablespaceContents();
    
    if ( columnIndex == TablespaceData.NAME_COL )
      return name;
    else if ( columnIndex == TablespaceData.CONTENTS_COL )
      return contents;
    else if ( columnIndex == 2 )
      return "";
    else
      return null;
  }
  
  /**
   * Replaces the whole row object at rowIndex and ignores columnIndex; getDataAt casts every row
   * to TablespaceObject, so a value of any other type breaks later reads.
   */
  public void setDataAt( int rowIndex, int columnIndex, Object value )
  {
    m_objects.setElementAt( value, rowIndex );
  }
  
  public boolean isReadOnly( int rowIndex, int columnIndex )
  {
    return true;
  }
  
  public void sort( int columnIndex, boolean ascending )
  {
    // Sorting mutates m_objects itself, so the vector passed in by the caller is reordered too.
    Collections.sort(m_objects, new RowComparator(columnIndex, ascending) );
    
    for ( int i = 0; i < sortingStatus.length; i++ )
      sortingStatus[i] = 1;
    
    // Only the sorted column keeps a status other than 1; for example sort(0,false) leaves
    // {3,1,1}.
    sortingStatus[columnIndex] = ((ascending) ? 2 : 3);
  }
  
  private void resort()
  {
    for ( int i = 0; i < sortingStatus.length; i++ )
    {
      // Reapplies the first column found with status 2 or 3; with all columns at 1 the new vector
      // keeps its given order.
      if ( sortingStatus[i] != 1 )
      {
        sort(i,(sortingStatus[i] == 2));
        break;
      }
    }
  }
  
  public int getSelectedIndex()
  {
    return m_rowIndex;
  }
  
  public void setSelectedIndex( int selectedIndex )
  {
    m_rowIndex = selectedIndex;
  }
    
  class RowComparator implements Comparator
  {
    private int columnIndex;
    private boolean ascending;

    public RowComparator( int column, boolean ascending )
    {
      columnIndex = column;
      this.ascending = ascending;
    }

    public int compare( java.lang.Object o1, java.lang.Object o2 )
    {

      TablespaceObject row1 = (TablespaceObject)o1;
      TablespaceObject row2 = (TablespaceObject)o2;
      
      // Any column other than NAME_COL, including the blank third one, compares by contents.
      boolean nameColumn = (columnIndex == NAME_COL);

      // Descending order comes from swapping the two rows rather than negating the result.
      if( ascending )
       return row1.compare(row2, nameColumn);
      else
       return row2.compare(row1, nameColumn);
    }
    
    public boolean equals( java.lang.Object obj )
    {
      if ( !(obj instanceof RowComparator) )
        return false;

      RowComparator c = (RowComparator)obj;
      return ((c.columnIndex == columnIndex) && (c.ascending == ascending));
    }
  }

  static Class classForName(String p0)
  {
    try
    {
      return Class.forName(p0);
    }
    catch (java.lang.ClassNotFoundException _ex)
    {
      throw new NoClassDefFoundError(_ex.getMessage());
    }
  }
}
