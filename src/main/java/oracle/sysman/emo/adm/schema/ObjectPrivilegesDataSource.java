/*
 * Presents the current privilege rows of an ObjectPrivilegeBean as a four-column, paged and
 * sortable table. It holds no rows of its own. Row count, cell reads and writes, and removals all
 * go through the bean to its current attribute set, and sort reorders that same privilege vector
 * in place. selectValue answers the renderer's named expressions, and per-row values come from the
 * inherited row cursor. Selection queries tell the bean whether REFERENCES or EXECUTE grants are
 * being removed, which decides the revoke options and the instruction text.
 */
package oracle.sysman.emo.adm.schema;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emo.util.UIXDataSource;

public class ObjectPrivilegesDataSource extends UIXDataSource
{
  /**
   * The column id for privilege with respect to the type of privileges.
   */
  public static final int S_PRIVILEGE_COL_IDX       = 0;

  /**
   * The column id for Grantee.
   */
  public static final int S_GRANTEE_COL_IDX        = 1;


  /**
   * The column id for Grantor.
   */
  public static final int S_GRANTOR_COL_IDX          = 2;


  /**
   * The column id for Grantable.
   */
  public static final int S_GRANTABLE_COL_IDX           = 3;


  private static final String S_PAGE_DESTINATION            = "destination";
  private static final String S_OBJ_PRIV_DEST               = "/console/database/schema/objectPrivs";

  private String              m_destination                 = null;

  // The comparator List for all the available columns.
  private Vector              m_comparatorsList             = new Vector();

  // A reference to the ObjectPrivilegeBean.
  private ObjectPrivilegeBean     m_objPrivsBean                 = null;

  protected int[] m_colTypes =
    {
    0, // Privilege
    0,      // Grantee
    0,      // grantor
    3   // bool (grantable).
    };


  /**
   * Must match the four column indexes 0 to 3. It sizes the superclass, the comparator list and
   * the sort-status loops.
   */
  private static final int    S_NUM_COLS                    = 4;

  /**
   * The public constructor to use for calling the superclass constructor
   * and initializing the size of the data source to be small.
   *
   * @param objPrivsBean The bean this UIXDataSource is associated with.
   *
   */
  public ObjectPrivilegesDataSource(ObjectPrivilegeBean objPrivsBean)
  {
    super(S_NUM_COLS);

    m_objPrivsBean = objPrivsBean;

    // Pages show 25 rows at a time.
    int blockSize = 25;

    setBlockSize(blockSize);

    // Vector.set throws for an index at or beyond the size, so the list is grown to four null
    // slots before setComparator fills them.
    m_comparatorsList.setSize(S_NUM_COLS);
    for(int i = 0; i < S_NUM_COLS; i ++ )
    {
      // 1 = unsorted
      setColumnSortingStatus(i, 1);

      // The grantable column sorts by boolean value and the other three sort as strings; both
      // kinds of comparator start ascending.
      if( i == S_GRANTABLE_COL_IDX)
      {
        setComparator(i, new BooleanComparator(i));
      }
      else
      {
        setComparator(i, new StringComparator(i));
      }
    }
  }

  /**
   * Sets the comparator at the column index position of the list
   * of all comparators.
   */
  protected void setComparator(int columnIndex, Comparator comparator)
  {
    m_comparatorsList.set(columnIndex, comparator);
  }

  protected Comparator getComparator(int columnIndex)
  {
    return (Comparator) m_comparatorsList.elementAt(columnIndex);
  }

  public int getLength()
  {
    return(m_objPrivsBean.getNumRows());
  }

  public void removeRow(int rowIndex)
  {
    m_objPrivsBean.removeRow(rowIndex);
  }

  public void removeSelectedRows()
  {
    // The selection is cleared afterwards because the stored indexes would point at rows that have
    // shifted after the removal.
    m_objPrivsBean.removeSelectedRows(getSelectedIndexes());

    // reset the selectedIndexes vector and last selected row index
    resetSelectedIndexes();
  }

  /**
   * Maps each selected index to its row through getRowAt. An index outside the current row range
   * adds a null entry.
   */
  public Vector getSelectedRows()
  {
    Vector retSelRows = new Vector();

    Vector indexes = getSelectedIndexes();

    int numIndexes = indexes.size();

    for(int i=0; i < numIndexes; i++)
    {
      retSelRows.add(getRowAt(((Integer)indexes.elementAt(i)).intValue()));
    }
    return(retSelRows);
  }

  /**
   * True only if a selected row is a REFERENCES or EXECUTE grant (exact upper case) that also
   * exists in the original set, ignoring grantable. A row added in this session and not yet
   * granted needs no revoke options.
   */
  public boolean needDeleteOptions ()
  {
    boolean needOptions = false;

    Vector selectedRows = getSelectedRows();

    int numRows = selectedRows.size();

    for (int i=0; i < numRows; i++)
    {
      OneObjPrivsRowAttributes oneRow = (OneObjPrivsRowAttributes) selectedRows.elementAt(i);
      if ((oneRow.getPrivilege().equals("REFERENCES") || oneRow.getPrivilege().equals("EXECUTE")) &&
          ((ObjectPrivilegesAttributes)m_objPrivsBean.getOriginalAttributes()).contains(oneRow, false) != -1)
      {
        needOptions = true;
        break;
      }
    }
    return needOptions;
  }
  /**
   * Compares case-insensitively and counts any selected REFERENCES row, whether or not it exists
   * in the original set.
   */
  public boolean isRemovingRefPriv()
  {
    boolean isRemvingRefPriv = false;

    Vector selectedRows = getSelectedRows();

    int numRows = selectedRows.size();

    for(int i=0; i < numRows; i++)
    {
      OneObjPrivsRowAttributes oneRow = (OneObjPrivsRowAttributes) selectedRows.elementAt(i);
      if(oneRow.getPrivilege().compareToIgnoreCase("REFERENCES")==0)
      {
        isRemvingRefPriv = true;
        break;
      }
    }
    return(isRemvingRefPriv);
  }

  public boolean isRemovingExecPriv()
  {
    boolean isRemovingExecPriv = false;

    Vector selectedRows = getSelectedRows();

    int numRows = selectedRows.size();

    for(int i=0; i < numRows; i++)
    {
      OneObjPrivsRowAttributes oneRow = (OneObjPrivsRowAttributes) selectedRows.elementAt(i);
      if(oneRow.getPrivilege().compareToIgnoreCase("EXECUTE")==0)
      {
        isRemovingExecPriv = true;
        break;
      }
    }
    return(isRemovingExecPriv);
  }

  public void setBooleanValueCell(int rowIndex, int columnIndex, Boolean b)
  {
    setDataAt(rowIndex, columnIndex, b);
  }

  /**
   * Writes straight into the row object held in the bean's current list, so an edit changes the
   * current attributes at once. An out-of-range row or an unknown column is ignored, and the
   * grantable column expects a Boolean.
   */
  public void setDataAt(int rowIndex, int columnIndex, Object dataObject)
  {
    OneObjPrivsRowAttributes row = getRowAt(rowIndex);
    if ( row != null)
    {
      switch (columnIndex ) // see selectValue method
      {
        case S_PRIVILEGE_COL_IDX:
          row.setPrivilege((String)dataObject);
          break;
        case S_GRANTEE_COL_IDX:
          row.setGrantee((String)dataObject);
          break;

        case S_GRANTOR_COL_IDX:
          row.setGrantor((String)dataObject);
          break;

        case S_GRANTABLE_COL_IDX:
          row.setGrantable(((Boolean)dataObject).booleanValue());
          break;
      }
    }
  }

  /**
   * Returns null for an out-of-range row or an unknown column; grantable is boxed as a Boolean.
   */
  public Object getDataAt(int rowIndex, int columnIndex)
  {
    OneObjPrivsRowAttributes row = getRowAt(rowIndex);
    Object dataObject = null;
    if ( row != null)
    {
      switch (columnIndex ) // see selectValue method
      {
        case S_PRIVILEGE_COL_IDX:
          dataObject = row.getPrivilege();
          break;
        case S_GRANTEE_COL_IDX:
          dataObject = row.getGrantee();
          break;

        case S_GRANTOR_COL_IDX:
          dataObject = row.getGrantor();
          break;

        case S_GRANTABLE_COL_IDX:
          dataObject =  new Boolean(row.getGrantable());
          break;
      }
    }
    return(dataObject);
  }

  public OneObjPrivsRowAttributes getRowAt(int rowIndex)
  {
    OneObjPrivsRowAttributes retRow = null;
    // Bounds are checked against the bean's live row count, so a stale index gives null rather
    // than an exception.
    if((rowIndex >= 0) && (rowIndex < m_objPrivsBean.getNumRows() ))
    {
      retRow = m_objPrivsBean.getRowAt(rowIndex);
    }
    return(retRow);
  }

  /**
   * Called to get the values for this dataSource.
   *
   *  @param    context     A RenderingContext
   *  @param    expression  A String expression
   */
  public Object selectValue(RenderingContext context, Object expression)
  {
    Object returnedObject  = null;

    // The cell expressions and "select" use m_rowIndex, the inherited cursor over the row being
    // rendered. The sort expressions return each column's status text, and any unknown expression
    // returns null.
    if ( expression.equals("rowData"))
    {
      returnedObject = getRowData();
    }
    else if( expression.equals("numRows"))
    {
      returnedObject = new Integer(getLength());
    }
    else if( expression.equals("startIndex"))
    {
      returnedObject = new Integer(getStartIndex());
    }
    else if( expression.equals("privilege"))
    {
      returnedObject = getDataAt(m_rowIndex, S_PRIVILEGE_COL_IDX);
    }
    else if( expression.equals("privilegeSort"))
    {
      returnedObject = getColumnSortingStatusString(S_PRIVILEGE_COL_IDX);
    }
    else if( expression.equals("granteeSort"))
    {
      returnedObject = getColumnSortingStatusString(S_GRANTEE_COL_IDX);
    }
    else if( expression.equals("grantorSort"))
    {
      returnedObject = getColumnSortingStatusString(S_GRANTOR_COL_IDX);
    }
    else if( expression.equals("grantOptSort"))
    {
      returnedObject = getColumnSortingStatusString(S_GRANTABLE_COL_IDX);
    }
    else if( expression.equals("grantee"))
    {
      returnedObject = getDataAt(m_rowIndex, S_GRANTEE_COL_IDX);
    }
    else if( expression.equals("grantor"))
    {
      returnedObject = getDataAt(m_rowIndex, S_GRANTOR_COL_IDX);
    }
    else if( expression.equals("grantable"))
    {
      returnedObject = getDataAt(m_rowIndex, S_GRANTABLE_COL_IDX);
    }
    else if (expression.equals("blockSize"))
    {
      returnedObject = getBlockSizeInteger();
    }
    else if (expression.equals(S_PAGE_DESTINATION))
    {
      returnedObject = m_destination;
    }
    else if (expression.equals("select"))
    {
      returnedObject = getSelectStatus(m_rowIndex);
    }

    return(returnedObject);
  }


  private Boolean getBooleanValue(String yesOrNo)
  {
    boolean boolVal = false;
    if( yesOrNo.compareToIgnoreCase("YES") == 0 )
    {
      boolVal = true;
    }
    return(new Boolean(boolVal));
  }

  /**
   * Sorts the data given by the column id index.
   *
   * @param index the column id index.
   * @param ascending - a flag that indicates to sort in ascending order
   */
  public void sort(int index, boolean ascending)
  {
    Object objectToSort = null;
    BaseComparator comparator = null;
    // A new comparator with the requested direction is built on each call instead of reusing the
    // stored ones.
    if (index == S_GRANTABLE_COL_IDX)
    {
      comparator = new BooleanComparator(index, ascending);
    }
    else
    {
      comparator = new StringComparator(index, ascending);
    }

    /* Sort the attributeCollection directly not the data source's
    ** object (which doesn't really contain the represenataion that's
    ** being shown to the user).
    */
    objectToSort = m_objPrivsBean.getPrivilegesList();
    // Sorting the bean's vector in place means every later row index, in cells, removals and
    // selection, refers to the sorted order.
    Collections.sort((Vector)objectToSort, comparator);


    // 1 = unsorted, 2 = sorted ascending, 3 = sorted descending
    for (int i = 0; i < S_NUM_COLS; ++i)
    {
      // All columns are reset to unsorted first, so only the column just sorted is shown as
      // sorted.
      setColumnSortingStatus(i, 1);
    }

    setColumnSortingStatus(index, ascending ? 2 : 3);
  }

  /**
   * The data source specific generic comparator that all the comparators derive from.
   * It implements the setAscending method and declares the compare method.
   *
   */
  private abstract class BaseComparator implements Comparator
  {
    protected int columnIndex;
    protected int objectIndex;
    protected boolean ascending;

    public BaseComparator(int columnIndex, boolean ascending)
    {
     this.columnIndex = columnIndex;
      // objectIndex starts equal to columnIndex; the compare methods below read only columnIndex.
      this.objectIndex = columnIndex; // THIS COLUMN -> OBJECT INDEX MAPPING
      this.ascending = ascending;
    }

    public BaseComparator(int columnIndex)
    {
      this(columnIndex, true);
    }


    public void setAscending( boolean ascending )
    {
      this.ascending = ascending;
    }

    public void setObjectIndex( int index )
    {
      this.objectIndex = index;
    }

    public abstract int compare(Object o1, Object o2);
  }

  private class StringComparator extends BaseComparator
  {

    public StringComparator(int columnIndex, boolean ascending)
    {
      super(columnIndex, ascending);
    }

    public StringComparator(int columnIndex)
    {
      super(columnIndex, true);
    }

    public void setAscending( boolean ascending )
    {
      this.ascending = ascending;
    }

    /**
     * The field is picked by columnIndex and compared with String.compareTo, which is
     * case-sensitive and lexicographic; for example, "EXECUTE" sorts before "SELECT". Descending
     * order swaps the operands. A column outside the three string cases leaves both strings "",
     * and the result is 0.
     */
    public  int compare(Object o1, Object o2)
    {
      int returnVal = 0;
      String o1String = "";
      String o2String = "";
      OneObjPrivsRowAttributes row1 = (OneObjPrivsRowAttributes) o1;
      OneObjPrivsRowAttributes row2 = (OneObjPrivsRowAttributes) o2;

      switch(columnIndex)
      {
        case S_PRIVILEGE_COL_IDX:
          o1String = row1.getPrivilege();
          o2String = row2.getPrivilege();
          break;

        case S_GRANTEE_COL_IDX:
          o1String = row1.getGrantee();
          o2String = row2.getGrantee();
          break;

        case S_GRANTOR_COL_IDX:
          o1String = row1.getGrantor();
          o2String = row2.getGrantor();
      }
      if(!ascending)
      {
        returnVal = o2String.compareTo(o1String);
      }
      else
      {
        returnVal = o1String.compareTo(o2String);
      }
      return(returnVal);
    }
  }

  private class BooleanComparator extends BaseComparator
  {
    public BooleanComparator(int columnIndex, boolean ascending)
    {
      super(columnIndex, ascending);
    }

    public BooleanComparator(int columnIndex)
    {
      super(columnIndex, true);
    }

    public void setAscending( boolean ascending )
    {
      this.ascending = ascending;
    }

    public int compare(Object o1, Object o2)
    {
      OneObjPrivsRowAttributes row1 = (OneObjPrivsRowAttributes)o1;
      boolean grantable1 = row1.getGrantable();

      OneObjPrivsRowAttributes row2 = (OneObjPrivsRowAttributes)o2;
      boolean grantable2 = row2.getGrantable();

      if(!ascending)
      {
        grantable1 = row2.getGrantable();
        grantable2 = row1.getGrantable();
      }

      // Maps true to 1 and false to 0 and subtracts, so ascending order puts non-grantable rows
      // first. Example: ascending with row1 grantable and row2 not gives 1 - 0 = 1. Descending
      // swaps the rows before this step.
      int compareInt = (grantable1==true ? 1:0) - (grantable2 == true ? 1:0);
      return(compareInt);
    }
  }








}
