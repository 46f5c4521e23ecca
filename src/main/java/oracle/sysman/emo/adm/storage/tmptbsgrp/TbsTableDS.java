package oracle.sysman.emo.adm.storage.tmptbsgrp;

import java.util.Comparator;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

/**
 * This class implements the data source for the table of tablespaces
 * in a temporary tablespace group, with Name and Size columns.
 * <p>
 */

public class TbsTableDS  extends AbstractTwoDDataSource 
{

  public static final int TBSNAME_INDEX=0;
  public static final int TBSSIZE_INDEX=1;

  /**
   * Held per instance; setColumnNames() fills it in this instance's locale.
   */
  private String [] m_columnNames = 
    new String [2];
  private  int [] m_columnTypes = 
    new int [] {0,
                0};                               
  private  int [] m_viewColumnTypes = 
    new int [] {0, 
                0};

  private TmptbsGroup m_tmptbsgrp;
  private TmptbsObjectList m_origtbslist, m_currenttbslist;

  private TbsTableUI m_tbstableUI;         

  // members relating to column/table sorting
  protected int[] sortingStatus = null;          // holds column sorting status
  protected BaseComparator[] columnComparator = null; // comparators for each column
  protected int sortedColumnIndex = -1;  // index of last sorted column (start with 0)
  protected boolean sortedColumnAscending = true;  // indicates ascending/descending

  private boolean m_isView=false;

  // constructor
  public TbsTableDS ( TmptbsGroup tmptbsgrp, boolean isView ) 
    throws AdminObjectException
  {

    m_tmptbsgrp = tmptbsgrp;
    m_isView = isView;
    // In view mode the source shares the group's list directly; otherwise it works on clones, and
    // sorting is set up only in edit mode.
    setDefault();

  }
    
  // ---------------------------------------------------------------------------
  public boolean isView()
  {
    return m_isView;
  }

  public void setTbsList(TmptbsObjectList tbslist)
  {
    m_currenttbslist = tbslist;
  }

  // ---------------------------------------------------------------------------
  public void setColumnNames ()
  {
    java.util.ResourceBundle bundle = null;
    bundle = 
      java.util.ResourceBundle.getBundle(oracle.sysman.db.rsc.stor.TmptbsgrpMsg.class.getName(),getLocale());
    m_columnNames [TBSNAME_INDEX] = bundle.getString ("TBSNAME_COLUMN");
    m_columnNames [TBSSIZE_INDEX] = bundle.getString ("SIZE");
  }

  private void initTbsList() throws AdminObjectException
  {

    if (isView())
    {
      m_currenttbslist = m_tmptbsgrp.getTmptbsList();
      return;
    }
    else
    {
      m_currenttbslist = (TmptbsObjectList)m_tmptbsgrp.getTmptbsList().clone();
      m_origtbslist = 
        (TmptbsObjectList)m_tmptbsgrp.getTmptbsList().clone();
    }
  }

  /**
   * This method applies the current status, i.e. gets itself ready
   * for any subsequent changes, e.g. in an edit page.
   */
  public void apply ()
  {
    // Stores a clone, so that later edits to the current list do not change the saved state.
    m_origtbslist = (TmptbsObjectList) m_currenttbslist.clone();
  }


  /**
   * This method reverts to the previous status (by apply()).
   */
  public void revert ()
  {
    // Clones again so that the saved state survives repeated reverts; this needs a prior
    // initTbsList or apply in edit mode, because m_origtbslist is null in view mode.
    m_currenttbslist = (TmptbsObjectList)m_origtbslist.clone();
  }

  // ---------------------------------------------------------------------------
  public int getColumnType (int columnIndex)
  {

    if (isView())
      return m_viewColumnTypes [columnIndex];
    else
      return m_columnTypes [columnIndex];

  }

  // ---------------------------------------------------------------------------
  public int getColumnCount ()
  {
    // Always 2: the array length is fixed even before the names are loaded.
    return m_columnNames.length;
  }

  // ---------------------------------------------------------------------------
  public int getRowCount ()
  {
    return m_currenttbslist.getObjectList().size();
  }

  // ---------------------------------------------------------------------------
  public java.lang.String[] getColumnNames ()
  {
    return m_columnNames;
  }

  // ---------------------------------------------------------------------------
  public boolean isReadOnly (int rowIndex, int columnIndex)
  {
    return true;
  }


  // ---------------------------------------------------------------------------
  public int getMaximumLength (int columnIndex)
  {
    return 50;
  }

  // ---------------------------------------------------------------------------
  public Object getDataAt (int rowIndex, int columnIndex)
  {
    TmptbsObject tbsobj;
    tbsobj =  (TmptbsObject) 
      m_currenttbslist.getObjectList().elementAt(rowIndex);
    // Any column other than the name column returns the size as an Integer.
    if (columnIndex==TBSNAME_INDEX)
      return tbsobj.name;
    else
    { 
      Integer size = new Integer(tbsobj.size);
      return size;
    }
  }

  // ---------------------------------------------------------------------------
  public void setDataAt (int rowIndex, int columnIndex, Object val)
  {


  }

  // ---------------------------------------------------------------------------
  private boolean objectToBoolean (Object value)
  {
  	// A null value throws NullPointerException at toString(); anything else is true only for
  	// "true" or "on", ignoring case.
  	if (value instanceof Boolean)
  		return ((Boolean) value).booleanValue ();
  	else if (value instanceof Integer)
  		return ((Integer) value).intValue () != 0;
  	String valueStr = value.toString ();
  	return valueStr.equalsIgnoreCase ("true") || valueStr.equalsIgnoreCase ("on");
  }
  
  public TbsTableUI getTbsTableUI() {
    if (m_tbstableUI == null)
      m_tbstableUI = new TbsTableUI(this);
    return m_tbstableUI;
  }
  
  
  // ---------------------------------------------------------------------------
  public void setDefault() throws AdminObjectException
  {
    initTbsList();
    if (!isView())
    {
      initializeColumnSortStatus ();
      setColumnComparators ();
    }
  }

  
  // ---------------------------------------------------------------------------
  protected void initializeColumnSortStatus ()
  {
    // Status codes: 1 = not sorted, 2 = ascending, 3 = descending.
    sortingStatus = new int [m_columnNames.length];
    for (int i=0; i<m_columnNames.length; i++)
    {
      // not sorted
      sortingStatus[i] = 1;
    }
  }

  // ---------------------------------------------------------------------------
  /**
   * A method to get the sorting status of column index
   * @return column sorting status
   */
  public int getColumnSortingStatus (int index)
  {
    // View mode has no sort state and always reports 0; in edit mode index must be 0 or 1.
    return (isView()?0:sortingStatus[index]);
  }

  // ---------------------------------------------------------------------------
  protected void setColumnComparators ()
  {
    columnComparator = new BaseComparator[m_columnNames.length];
    // set comparator class for sorting for each column
    for (int i=0; i<m_columnNames.length; i++)
    {
      columnComparator[i] = new StringComparator (i);
    }
  }

  // ---------------------------------------------------------------------------
  public void sort (int colIndex, boolean bAscending)
  {
    // same column index (sorted earlier)?
    if (colIndex == sortedColumnIndex)
    {
      if (sortedColumnAscending == bAscending)
        return;	// already sorted in order

      m_currenttbslist.reverse();

    }	

    else
    {
      // sort ascending first
      columnComparator[colIndex].setAscending (true);
      // sort descending
      if (!bAscending)
        columnComparator[colIndex].setAscending (false);

      // The comparator direction is set before sorting; the list's own sort order decides how ties
      // come out.
      m_currenttbslist.sort(columnComparator[colIndex]);
    }

    // Only one column is marked as sorted at a time.
    for (int i=0; i< sortingStatus.length; i++)
    {
      sortingStatus[i] = 1;
    }
    // 2 = ascending, 3 = descending
    sortingStatus[colIndex] = bAscending
      ? 2 : 3;
  }

  // ---------------------------------------------------------------------------
  /**
   * Abstract Comparator for sorting a column
   */
  abstract class BaseComparator implements java.util.Comparator
  {
    /**
     * columnIndex of each column
     */
    protected int columnIndex;
    /**
     * indicate sorting order, true = ascending
     */
    protected boolean ascending;

    /**
     * Create Comparator
     * @param colIdx index of column
     * @param ascendingOrder true if sorting in ascending order
     */
    public BaseComparator (int colIdx, boolean ascendingOrder)
    {
      columnIndex = colIdx;
      ascending = ascendingOrder;
    }

    public BaseComparator (int colIdx)
    {
      this (colIdx, true);
    }

    /**
     * Set ascending/descending order
     * @param bAscending set true to sort ascending
     */
    public void setAscending (boolean bAscending)
    {
      ascending = bAscending;
    }

    /**
     * compares two objects for sorting in ascending/descending order.
     * @return an integer which is less than, equal to, or greater than zero
     *          depending on whether object1 is less than, equal to, or
     *          greater than object2.
     */
    public abstract int compare (Object object1, Object object2);
  }

  /**
   * A class to implement sort by name or size
   */
  class StringComparator extends BaseComparator
  {
    public StringComparator (int colIdx, boolean ascending)
    {
      super (colIdx, ascending);
    }

    public StringComparator (int colIdx)
    {
      super (colIdx);
    }

    public int compare (Object o1, Object o2)
    {
      TmptbsObject p1 = (TmptbsObject)o1;
      TmptbsObject p2 = (TmptbsObject)o2;
      String name1 = null;
      String name2 = null;
      Integer size1 = null;
      Integer size2 = null;

      if (columnIndex==TBSNAME_INDEX)
      {
        name1 = p1.name;
        name2 = p2.name;
        if (ascending)
          return name1.compareTo(name2);
        else
          return name2.compareTo(name1);
      }
      else
        if (columnIndex == TBSSIZE_INDEX)
        {
          size1 = new Integer(p1.size);
          size2 = new Integer(p2.size);
          if (ascending)
            return size1.compareTo(size2);
          else
            return size2.compareTo(size1);
        }
      // Only reached for an unknown column index.
      return -1;
    }
  }
}
