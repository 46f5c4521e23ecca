package oracle.sysman.emo.adm.schema.objtype.objecttype;

import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emo.adm.schema.objtype.TypeUtils;

public class OTMethDataSource extends AbstractTwoDDataSource
{
  private static final int columnTypes[] = {
    0, 0, 0
  };
  /**
   * Bundle keys for the headers, ordered to match the column numbers handled by getDataAt.
   */
  private static final String columnNames[] = {
    "NAME",     "METHOD_TYPE",  "NUMBER_PARAMS"
  };

  // 1 = unsorted, 2 = ascending, 3 = descending
  private int sortingStatus[] = new int[] {
    1, 1, 1
  };

  /**
   * Kept by reference; sorting, adding and removing rows alter the caller's Vector directly.
   */
  private Vector m_methlist;
  /**
   * Created on first request by getUIDataSource and reused after that.
   */
  private OTMethUIDataSource m_uiDataSource = null;
  /**
   * Absolute position in m_methlist that every single-row property below reads or writes.
   */
  private int m_selectedIndex = 0;

  public static final int BLOCK_SIZE = 10;

  public OTMethDataSource( Vector methlist )
  {
    m_methlist = methlist;
  }

  public void setObjects( Vector methlist )
  {
    m_methlist = methlist;
  }

  public OTMethUIDataSource getUIDataSource()
  {
    if ( m_uiDataSource == null )
      m_uiDataSource = new OTMethUIDataSource( this );
    return  m_uiDataSource;
  }

  /**
   * Returns null at or past the end, so the property accessors then throw NullPointerException; a
   * negative index makes Vector.elementAt throw.
   */
  public OTMeth getMethAt( int rowIndex )
  {
    if (rowIndex >= m_methlist.size())
        return null;

    return ( OTMeth ) m_methlist.elementAt( rowIndex );
  }

  public String getMethName()
  {
    OTMeth meth = getMethAt( m_selectedIndex );

    return meth.name;
  }

  public String getMethNumber()
  {
    OTMeth meth = getMethAt( m_selectedIndex );

    return meth.number;
  }

  public String getMethType()
  {
    OTMeth meth = getMethAt( m_selectedIndex );

    return meth.methType;
  }

  public String getMethRetTypeSchema()
  {
    OTMeth meth = getMethAt( m_selectedIndex );

    return BeanUtils.prepForDisplay( meth.retTypeSchema );
  }

  public String getMethRetTypeRef()
  {
    OTMeth meth = getMethAt( m_selectedIndex );

    return meth.retTypeRef;
  }

  public String getMethRetTypeName()
  {
    OTMeth meth = getMethAt( m_selectedIndex );

    return BeanUtils.prepForDisplay( meth.retTypeName );
  }

  /**
   * The count comes from the size of paramList, not from the number field.
   */
  public String getMethNumberParams()
  {
    OTMeth meth = getMethAt( m_selectedIndex );

    Integer paramNum = new Integer( meth.paramList.size() );

    return paramNum.toString();
  }

  public void setMethName( String methName )
  {
    OTMeth meth = getMethAt( m_selectedIndex );

    meth.name = methName;
  }

  public void setMethNumber( String methNumber )
  {
    OTMeth meth = getMethAt( m_selectedIndex );

    meth.number = methNumber;
  }

  public void setMethType( String methType )
  {
    OTMeth meth = getMethAt( m_selectedIndex );

    meth.methType = methType;
  }

  public void setMethRetTypeSchema( String methRetTypeSchema )
  {
    OTMeth meth = getMethAt( m_selectedIndex );

    meth.retTypeSchema = BeanUtils.prepForSQL ( methRetTypeSchema );
  }

  public void setMethRetTypeRef( String methRetTypeRef )
  {
    OTMeth meth = getMethAt( m_selectedIndex );

    meth.retTypeRef = methRetTypeRef;
  }

  public void setMethRetTypeName( String methRetTypeName )
  {
    OTMeth meth = getMethAt( m_selectedIndex );

    meth.retTypeName = BeanUtils.prepForSQL ( methRetTypeName );
  }

  /**
   * Parses the combined name twice with TypeUtils.parseFullObjectType, taking element 0 as the
   * schema and element 1 as the type name, and passes each through prepForSQL.
   */
  public void setMethRetFullObject( String methRetFullObjectType )
  {
    OTMeth meth = getMethAt( m_selectedIndex );

    meth.retTypeSchema = BeanUtils.prepForSQL ( TypeUtils.parseFullObjectType( methRetFullObjectType ) [0] );
    meth.retTypeName   = BeanUtils.prepForSQL ( TypeUtils.parseFullObjectType( methRetFullObjectType ) [1] );
  }

  /**
   * Joins the display forms of schema and type name with a dot, which is the form
   * setMethRetFullObject takes back apart.
   */
  public String getMethRetFullObject()
  {
    StringBuffer methFullObject = new StringBuffer();

    OTMeth meth = getMethAt( m_selectedIndex );

    methFullObject.append( BeanUtils.prepForDisplay( meth.retTypeSchema ) ).append( "." ).append( BeanUtils.prepForDisplay( meth.retTypeName ) );

    return methFullObject.toString();
  }

  public boolean getUserRetType()
  {
    OTMeth meth = getMethAt( m_selectedIndex );

    return meth.userRetType;
  }

  public void setUserRetType( boolean userRetType )
  {
    OTMeth meth = getMethAt( m_selectedIndex );

    meth.userRetType = userRetType;
  }

  public boolean getWNDS()
  {
    OTMeth meth = getMethAt( m_selectedIndex );

    return meth.bPragmaWNDS;
  }

  public void setWNDS( boolean WNDS )
  {
    OTMeth meth = getMethAt( m_selectedIndex );

    meth.bPragmaWNDS = WNDS;
  }

  public boolean getWNPS()
  {
    OTMeth meth = getMethAt( m_selectedIndex );

    return meth.bPragmaWNPS;
  }

  public void setWNPS( boolean WNPS )
  {
    OTMeth meth = getMethAt( m_selectedIndex );

    meth.bPragmaWNPS = WNPS;
  }

  public boolean getRNDS()
  {
    OTMeth meth = getMethAt( m_selectedIndex );

    return meth.bPragmaRNDS;
  }

  public void setRNDS( boolean RNDS )
  {
    OTMeth meth = getMethAt( m_selectedIndex );

    meth.bPragmaRNDS = RNDS;
  }

  public boolean getRNPS()
  {
    OTMeth meth = getMethAt( m_selectedIndex );

    return meth.bPragmaRNPS;
  }

  public void setRNPS( boolean RNPS )
  {
    OTMeth meth = getMethAt( m_selectedIndex );

    meth.bPragmaRNPS = RNPS;
  }

  /**
   * The parameter count is always derived from paramList, so this setter stores nothing.
   */
  public void setMethNumberParams( String methNumber )
  {
  }

  /**
   * Adds the UI row to the first visible row: with row 10 first and UI row 2, the selection
   * becomes 12.
   */
  public void setSelectedIndex( ObjectType currentObj, int UIRowIndex )
  {
    int firstIndex = currentObj.getOTMethUIDataSource().getIndexOfFirstVisibleRow();

    m_selectedIndex = firstIndex + UIRowIndex;
  }

  public int getSelectedIndex()
  {
    return m_selectedIndex;
  }


  /**
   * Reduces the absolute selection to its offset inside a page of ten: 17 gives 7. A negative or
   * too large index first becomes 0, but for values of 10 or more the block arithmetic that
   * follows replaces it.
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
   * Loads the message class once into the static cache and uses its name as the bundle base name
   * for the inherited locale; a missing non-empty key raises MissingResourceException.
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
    return 3;
  }

  public int getRowCount()
  {
    return m_methlist.size ();
  }

  /**
   * Column 2 is returned as the decimal string of the parameter count, while OTMeth.compareTo
   * sorts that column numerically.
   */
  public Object getDataAt( int rowIndex, int columnIndex )
  {
    OTMeth meth = getMethAt( rowIndex );


    switch ( columnIndex )
    {
      case 0:
        return meth.name;
      case 1:
        return meth.methType;
      case 2:
        Integer paramNum = new Integer( meth.paramList.size() );

        return paramNum.toString();
      default:
        return null;
    }
  }

  /**
   * Only the name and method type can be edited through the table; other columns are ignored, and
   * a non-String value throws ClassCastException.
   */
  public void setDataAt( int rowIndex, int columnIndex, Object value )
  {
    OTMeth meth = getMethAt( rowIndex );

    switch ( columnIndex )
    {
      case 0:
        meth.name = ( String ) value;
        break;
      case 1:
        meth.methType = ( String ) value;
        break;
      default:
    }
  }

  /**
   * The window is moved before selecting because setSelectedIndex reads the new first visible row:
   * with 24 rows already present, idx is 24, the first row becomes 20, the UI row is 4 and the
   * selection is 24.
   */
  public void addRow( ObjectType currentObj, OTMeth ometh )
  {
    m_methlist.addElement( ometh );
    int idx = m_methlist.size() - 1;
    adjustVisibleRowAfterAdd( currentObj, idx );
    setSelectedIndex( currentObj, idx - currentObj.getOTMethUIDataSource().getIndexOfFirstVisibleRow() );
  }

  /**
   * Start of the ten-row block holding idx: 9 gives 0, 10 gives 10.
   */
  protected void adjustVisibleRowAfterAdd( ObjectType currentObj, int idx )
  {
      int uiIdx = idx / BLOCK_SIZE * BLOCK_SIZE;
      currentObj.getOTMethUIDataSource().setIndexOfFirstVisibleRow( uiIdx );
  }

  public void insertRowAt( OTMeth ometh, int rowIndex )
  {
    m_methlist.insertElementAt( ometh, rowIndex );
  }

  /**
   * Removing the first row of any page after the first steps the view back one page, so removing
   * row 30 shows rows from 20. The selection moves to the previous row, giving -1 when row 0 is
   * removed.
   */
  public void removeRowAt( ObjectType currentObj, int rowIndex )
  {
    m_methlist.removeElementAt( rowIndex );
    if ( rowIndex >= BLOCK_SIZE )
    {
      if ( rowIndex % BLOCK_SIZE == 0 )
         currentObj.getOTMethUIDataSource().setIndexOfFirstVisibleRow( rowIndex - BLOCK_SIZE);
    }
    m_selectedIndex = rowIndex - 1;
  }

  public void removeAllRows()
  {
    m_methlist.removeAllElements();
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
   * After the in-place sort every status is reset to 1 and only the chosen column is marked, 2 for
   * ascending and 3 for descending.
   */
  public void sort( int columnIndex, boolean ascending )
  {
    Collections.sort( m_methlist, new RowComparator( columnIndex, ascending ) );
    for ( int i = 0; i < sortingStatus.length; ++i )
      sortingStatus[ i ] = 1;
    sortingStatus[ columnIndex ] = ascending ? 2 : 3;
  }

  /**
   * Sorts again by the first column that has a direction recorded, and stops there.
   */
  private void resort()
  {
    for ( int i = 0; i < sortingStatus.length; ++i )
      if ( sortingStatus[ i ] != 1 )
      {
        sort( i, sortingStatus[ i ] == 2 );
        return ;
      }
  }

  /**
   * Descending order swaps the two rows passed to OTMeth.compareTo.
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
      OTMeth row1 = ( OTMeth ) ( object1 ), row2 = ( OTMeth ) ( object2 );
      if ( ascending )
        return row1.compareTo( row2, columnIndex );
      else
        return row2.compareTo( row1, columnIndex );
    }
    public boolean equals( Object object )
    {
      if ( !( object instanceof RowComparator ) )
        return false;

      RowComparator rc = ( RowComparator ) ( object );
      return rc.columnIndex == columnIndex && rc.ascending == ascending;
    }
  }

  /**
   * Converts ClassNotFoundException into NoClassDefFoundError for the bundle lookup.
   */
  static Class loadClass( String className )
  {
    try
    {
      return Class.forName( className );
    }
    catch ( ClassNotFoundException e )
    {
      throw new NoClassDefFoundError( e.getMessage() );
    }
  }

  static Class objectTypeMsgClass;
}
