package oracle.sysman.emo.adm.schema.objtype.objecttype;

import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class OTAttrDataSource extends AbstractTwoDDataSource
{
  private static final int columnTypes[] = {
    0, 0, 0, 0, 0, 0
  };

  /**
   * Bundle keys for the headers, in the same order as the column numbers used by getDataAt and
   * setDataAt.
   */
  private static final String columnNames[] = {
    "NAME",       "SCHEMA",   "OBJECT_TYPE", "LENGTH",     "PRECISION",  "REF"
  };

  public static final String objectTypeChoices[] = {
    "PREDEF_TYPE",  "USER_TYPE"
  };
  // 1 = unsorted, 2 = ascending, 3 = descending
  private int sortingStatus[] = new int[] {
    1, 1, 1, 1, 1, 1
  };

  /**
   * Kept by reference, so sort, addRow, insertRowAt and the remove methods change the caller's
   * Vector as well.
   */
  private Vector m_attrlist;
  /**
   * Absolute index into m_attrlist, not an on-screen row number.
   */
  private int m_selectedIndex = 0;

  public static final int BLOCK_SIZE = 10;

  public OTAttrDataSource( Vector attrlist )
  {
    m_attrlist = attrlist;
  }

  public void setObjects( Vector attrlist )
  {
    m_attrlist = attrlist;
  }

  /**
   * Returns null for an index at or past the end; a negative index is passed on to
   * Vector.elementAt, which throws ArrayIndexOutOfBoundsException.
   */
  private OTAttr getAttrAt( int rowIndex )
  {
    if (rowIndex >= m_attrlist.size())
        return null;

    return ( OTAttr ) m_attrlist.elementAt( rowIndex );
  }

  /**
   * This and the other property accessors act on the row at m_selectedIndex, so the selection must
   * be set before they are called; if that index is past the end, getAttrAt gives null and the
   * field access throws NullPointerException.
   */
  public String getAttrName()
  {
    OTAttr attr = getAttrAt( m_selectedIndex );

    return attr.name;
  }

  public String getAttrTypeSchema()
  {
    OTAttr attr = getAttrAt( m_selectedIndex );

    return BeanUtils.prepForDisplay( attr.typeSchema );
  }

  public String getAttrTypeName()
  {
    OTAttr attr = getAttrAt( m_selectedIndex );

    return BeanUtils.prepForDisplay( attr.typeName );
  }

  public String getAttrTypeLength()
  {
    OTAttr attr = getAttrAt( m_selectedIndex );

    return attr.typeLength;
  }

  public String getAttrTypePrecision()
  {
    OTAttr attr = getAttrAt( m_selectedIndex );

    return attr.typePrecision;
  }

  public String getAttrTypeRef()
  {
    OTAttr attr = getAttrAt( m_selectedIndex );

    return attr.typeRef;
  }

  public String[] getObjectTypeChoices()
  {
    return objectTypeChoices;
  }

  public void setAttrName( String attrName )
  {
    OTAttr attr = getAttrAt( m_selectedIndex );

    attr.name = attrName;
  }
  /**
   * Schema and type name go through prepForSQL when stored and prepForDisplay when read; the other
   * attribute fields are stored exactly as given.
   */
  public void setAttrTypeSchema( String attrTypeSchema )
  {
    OTAttr attr = getAttrAt( m_selectedIndex );

    attr.typeSchema = BeanUtils.prepForSQL( attrTypeSchema );
  }
  public void setAttrTypeName( String attrTypeName )
  {
    OTAttr attr = getAttrAt( m_selectedIndex );

    attr.typeName = BeanUtils.prepForSQL( attrTypeName );
  }
  public void setAttrTypeLength( String attrTypeLength )
  {
    OTAttr attr = getAttrAt( m_selectedIndex );

    attr.typeLength = attrTypeLength;
  }
  public void setAttrTypePrecision( String attrTypePrecision )
  {
    OTAttr attr = getAttrAt( m_selectedIndex );

    attr.typePrecision = attrTypePrecision;
  }
  public void setAttrTypeRef( String attrTypeRef )
  {
    OTAttr attr = getAttrAt( m_selectedIndex );

    attr.typeRef = attrTypeRef;
  }

  /**
   * Turns a row number within the visible page into an absolute index: with the first visible row
   * at 20 and UI row 4, the selection becomes 24.
   */
  public void setSelectedIndex( ObjectType currentObj, int UIRowIndex )
  {
    int firstIndex = currentObj.getOTAttrUIDataSource().getIndexOfFirstVisibleRow();
    m_selectedIndex = firstIndex + UIRowIndex;
    currentObj.getOTAttrUIDataSource().getIndexOfFirstVisibleRow();
  }

  public int getSelectedIndex()
  {
    return m_selectedIndex;
  }

  /**
   * Maps the absolute selection back to a position within its page of BLOCK_SIZE rows: 23 gives 23
   * - 2*10 = 3. An out-of-range index first becomes 0, but the block test runs second and
   * overrides it whenever the index is 10 or more.
   */
  public int getSelectedIndexUI()
  {
    int currentIndex = m_selectedIndex;

    if ( m_selectedIndex < 0 || m_selectedIndex > getRowCount() )
        currentIndex = 0;

    if ( m_selectedIndex >= BLOCK_SIZE )
        currentIndex = m_selectedIndex - m_selectedIndex / BLOCK_SIZE * BLOCK_SIZE ;

    return currentIndex;
  }


  public int getColumnType( int column )
  {
    return columnTypes[column];
  }

  /**
   * The message class is loaded once, cached in the static field, and its name is used as the
   * bundle base name for the inherited locale. ResourceBundle throws MissingResourceException if a
   * non-empty key is absent.
   */
  public String[] getColumnNames()
  {
    ResourceBundle bundle = ResourceBundle.getBundle(
      ( objectTypeMsgClass == null
          ? ( objectTypeMsgClass = loadClass( "oracle.sysman.db.rsc.schm.ObjectTypeMsg" ) )
          : objectTypeMsgClass
      ).getName(),
      getLocale()
    );
    String headers[] = new String[columnNames.length];

    for ( int i = 0; i < columnNames.length; i++ )
    {
      if ( columnNames[i].equals( "" ) )
      {
        headers[i] = "";
      }
      else
      {
        headers[i] = bundle.getString( columnNames[i] );
      }
    }
    return headers;
  }

  public int getColumnCount()
  {
    return 6;
  }

  public int getRowCount()
  {
    return m_attrlist.size ();
  }

  /**
   * Column 5 reports true only when typeRef equals "REF"; columns outside 0 to 5 give null.
   */
  public Object getDataAt( int rowIndex, int columnIndex )
  {
    OTAttr attr = getAttrAt( rowIndex );

    switch ( columnIndex )
    {
      case 0:
        return attr.name;
      case 1:
        return BeanUtils.prepForDisplay( attr.typeSchema );
      case 2:
        return BeanUtils.prepForDisplay( attr.typeName );
      case 3:
        return attr.typeLength;
      case 4:
        return attr.typePrecision;
      case 5:
        return new Boolean( attr.typeRef.equals( "REF" ) );
      default:
        return null;
    }
  }

  /**
   * Each value is cast to String, including column 5, which is stored as a string even though
   * getDataAt returns it as a Boolean; a value of another type throws ClassCastException.
   */
  public void setDataAt( int rowIndex, int columnIndex, Object value )
  {
    OTAttr attr = getAttrAt( rowIndex );

    switch ( columnIndex )
    {
      case 0:
        attr.name = ( String ) value;
        break;
      case 1:
        attr.typeSchema = BeanUtils.prepForSQL( ( String ) value );
        break;
      case 2:
        attr.typeName   = BeanUtils.prepForSQL( ( String ) value );
        break;
      case 3:
        attr.typeLength = ( String ) value;
        break;
      case 4:
        attr.typePrecision  = ( String ) value;
        break;
      case 5:
        attr.typeRef    = ( String ) value;
        break;
      default:
    }
  }

  /**
   * Appends the row, moves the view to that row's page, then selects it. The view must be moved
   * first because setSelectedIndex adds the new first visible row back: 13 existing rows give idx
   * 13, first row 10, UI row 3, selection 13.
   */
  public void addRow( ObjectType currentObj, OTAttr oattr )
  {
    m_attrlist.addElement( oattr );
    int idx = m_attrlist.size() - 1;
    adjustVisibleRowAfterAdd( currentObj, idx );
    setSelectedIndex( currentObj, idx - currentObj.getOTAttrUIDataSource().getIndexOfFirstVisibleRow() );
  }

  /**
   * Rounds down to the start of the block: index 27 gives 20.
   */
  protected void adjustVisibleRowAfterAdd( ObjectType currentObj, int idx )
  {
      int uiIdx = idx / BLOCK_SIZE * BLOCK_SIZE;
      currentObj.getOTAttrUIDataSource().setIndexOfFirstVisibleRow( uiIdx );
  }
  /**
   * Only inserts; neither the visible window nor the selection changes.
   */
  public void insertRowAt( OTAttr oattr, int rowIndex )
  {
    m_attrlist.insertElementAt( oattr, rowIndex );
  }

  /**
   * When the removed row opened a page beyond the first, the view moves back one page, so removing
   * row 20 makes row 10 the first visible row. The selection moves to the row before; removing row
   * 0 leaves -1, which getSelectedIndexUI reports as 0.
   */
  public void removeRowAt( ObjectType currentObj, int rowIndex )
  {
    m_attrlist.removeElementAt( rowIndex );
    if ( rowIndex >= BLOCK_SIZE )
    {
      if ( rowIndex % BLOCK_SIZE == 0 )
      {
         currentObj.getOTAttrUIDataSource().setIndexOfFirstVisibleRow( rowIndex - BLOCK_SIZE);
      }
    }
    m_selectedIndex = rowIndex - 1;
  }

  public void removeAllRows()
  {
    m_attrlist.removeAllElements();
  }

  public boolean isColumnHidden( int column )
  {
    return false;
  }

  public int getColumnSortingStatus( int column )
  {
    return sortingStatus[ column ];
  }
  /**
   * Sorts in place, then clears every status and marks only the sorted column, 2 for ascending and
   * 3 for descending.
   */
  public void sort( int columnIndex, boolean ascending )
  {
    Collections.sort( m_attrlist, new RowComparator( columnIndex, ascending ) );
    for( int i = 0; i < sortingStatus.length; ++i )
      sortingStatus[ i ] = 1;
    sortingStatus[ columnIndex ] = ascending ? 2 : 3;
  }

  /**
   * Repeats the sort for the first column that is not marked unsorted, keeping its direction.
   */
  private void resort()
  {
    for( int i = 0; i < sortingStatus.length; ++i )
      if( sortingStatus[ i ] != 1 )
      {
        sort( i, sortingStatus[ i ] == 2 );
        return;
      }
  }

  /**
   * Descending order is produced by swapping the arguments passed to OTAttr.compareTo, not by
   * negating its result.
   */
  class RowComparator implements Comparator
  {
    private int columnIndex;
    private boolean ascending;
    public RowComparator( int columnIndex, boolean ascending )
    {
      this.columnIndex = columnIndex;
      this.ascending = ascending;
    }
    public int compare( Object object1, Object object2 )
    {
      OTAttr row1 = (OTAttr)( object1 ), row2 = (OTAttr)( object2 );
      if( ascending )
        return row1.compareTo( row2, columnIndex );
      else
        return row2.compareTo( row1, columnIndex );
    }
    public boolean equals( Object object )
    {
      if( !( object instanceof RowComparator ) )
        return false;

      RowComparator rc = (RowComparator)( object );
      return rc.columnIndex == columnIndex && rc.ascending == ascending;
    }
  }

  /**
   * Turns a missing class into NoClassDefFoundError, so getColumnNames fails with an error rather
   * than a checked exception.
   */
  static Class loadClass(String className)
  {
      try
      {
          return Class.forName(className);
      }
      catch(ClassNotFoundException e)
      {
          throw new NoClassDefFoundError(e.getMessage());
      }
  }

  static Class objectTypeMsgClass;
}
