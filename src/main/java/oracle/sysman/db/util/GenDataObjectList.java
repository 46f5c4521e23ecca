package oracle.sysman.db.util;

import java.util.ArrayList;
import java.util.Collections;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;

// Generic DataObjectList implementation
public class GenDataObjectList implements DataObjectList
{
  public static final int DEFAULT_BLOCK_SIZE = 25;
  private ArrayList list;       // The list that stores the data.
  private int startIdx;         // Internal index/offset where the block starts
  private boolean pieceMeal = true; /* If true, just display a block of data.
                                     * else if false, will give all data. */
  private int blockSize;        // Number of records in a block.
  private boolean m_bShowAll = false; /* If true, simulate to give all data.
                                       * (pieceMeal must be set to false)
                                       * else if false, will give a piece of data.
                                       * setPieceMeal() sets this field also. */
  private ColumnInfo[] columnInfo = null;
  private int sortedColumnIndex = -1;
  private boolean ascending = true;

  /**
   * Default constructor. Calls GenDataObjectList(true).
   * pieceMeal is true.
   */
  public GenDataObjectList()
  {
    this(true);
  }

  /**
   * Constructor to set the pieceMeal field; the block size is the default.
   * @param pieceMeal Internal "behavior" flag.
   */
  public GenDataObjectList(boolean pieceMeal)
  {
    this(pieceMeal, DEFAULT_BLOCK_SIZE);
  }

  /** Constructor.
   * @param pieceMeal Internal "behavior" flag.
   *                  If true, will be in piecemeal mode.
   * @param blockSize  Block size.
   */
  public GenDataObjectList(boolean pieceMeal, int blockSize)
  {
    super();
    startIdx = 0;
    this.pieceMeal = pieceMeal;
    this.blockSize = blockSize;
    this.list = new ArrayList();
    // Piecemeal mode always turns showAll off; turning piecemeal off leaves showAll as it was.
    if (pieceMeal) m_bShowAll = false;
  }

  /**
   * Sets the internal pieceMeal field to pieceMeal.
   * If pieceMeal came up to be set to true,
   * set m_bShowAll to false.
   * @param pieceMeal Whether internal representation
   * acts as an entire list or "slices" the list.
   */
  public void setPieceMeal(boolean pieceMeal)
  {
    this.pieceMeal = pieceMeal;
    if (this.pieceMeal) m_bShowAll = false;
  }

  /**
   * Simulates a situation where you display all the data.
   * If set to true, pieceMeal is set to false and it starts
   * displaying from the top of the data list.
   * If set to false, pieceMeal is set to true.
   * @param m_bShowAll boolean to set showAll flag in
   * the class. (int startIdx is set to 0).
   */
  public void setShowAll(boolean m_bShowAll)
  {
    // Enabling or disabling showAll always returns to the first block.
    this.startIdx = 0;
    this.m_bShowAll = m_bShowAll;
    this.pieceMeal = !m_bShowAll;
  }

  /**
   * Returns whether m_bShowAll is set to true or false.
   */
  public boolean getShowAll()
  {
    return m_bShowAll;
  }

  /** Sets the column and asc/desc order of a sort. */
  public void setSortState(int index, boolean ascending)
  {
    sortedColumnIndex = index;
    this.ascending = ascending;
  }

  /** Sorts the list data using the Comparator in the columnInfo of the given column,
    * in that column's default order.
    * Keeps track of the column index and ascending of the sort, for later reversal.*/
  public void sort(int index)
  {
    if (columnInfo != null)
    {
      if (index >= 0 && index < columnInfo.length)
      {
        boolean asc = columnInfo[index].ascending;
        sort(index, asc);
      }
    }
  }

  public void sort(int index, boolean asc)
  {
    if (index < 0)
      return;
    // Re-sorting the same column only reverses the list, which is correct only if the list has not
    // changed order since the last sort.
    if (index == sortedColumnIndex)
    {
      if (ascending == asc)
      { // no need to resort
        return;
      }
      else
      {
        // need to toggle asc/desc state
        Collections.reverse(list);
        setSortState(index, asc);
      }
    }
    else
    {
      // new sort column
      if (columnInfo != null && columnInfo[index].comparator != null)
      {
        Collections.sort(list, columnInfo[index].comparator);
        // Descending order is the ascending sort reversed, so equal elements also come out
        // reversed.
        if (!asc) Collections.reverse(list);
        setSortState(index, asc);
      }
    }
  }

  /**
   * Sets the column info data.
   * Should only be done once in the beginning.
   */
  public void setColumnInfo(ColumnInfo[] columnInfo)
  {
    this.columnInfo = columnInfo;
  }

  public DataObjectList getColumnData()
  {
    if (columnInfo == null)
      return null;

    DictionaryData data = new DictionaryData();
    GenDataObjectList columns = new GenDataObjectList(false);

    String[] attrNames = {UIConstants.TEXT_ATTR.getAttributeName(), UIConstants.SORTABLE_ATTR.getAttributeName()};
    for( int i=0; i < columnInfo.length; i++ )
    {
      ArrayMap attrs = new ArrayMap( attrNames.length, attrNames.length );
      attrs.put( attrNames[0], columnInfo[i].label );
      // The sortable attribute is "no" without a comparator, "yes" when it can sort, and the
      // current direction for the sorted column.
      String asc = "no";
      if (columnInfo[i].comparator != null)
      {
        asc = "yes";
        if (i == sortedColumnIndex)
        {
          asc = ascending ? "ascending" : "descending";
        }
      }

      attrs.put( attrNames[1], asc );
      columns.addItem( new DictionaryData(attrs) );
    }

    return columns;
  }

  public int getLength()
  {
    int retVal = -1;
    // With pieceMeal off, the rest of the list from startIdx is one block, so getItem indexes from
    // startIdx over every remaining element.
    if (pieceMeal == false)
    {
      retVal = list.size() - startIdx;
    }
    else
    {
      // In piecemeal mode the length is what remains after startIdx, capped at blockSize; for
      // example 60 items with startIdx 50 and blockSize 25 gives 10. It goes negative if startIdx
      // is past the end.
      int diff = list.size() - startIdx;
      retVal = (diff > blockSize)? blockSize : diff;
    }

    return retVal;
  }

  public int getMax()
  {
    return list.size();
  }

  /**
   * Returns current block size.
   * If piecemeal and showall (simulation) are both disabled, returns the maximum size.
   * @return integer of actual block size.
   */
  public int getBlockSize()
  {
    int retVal = -1;
    int size = list.size();
    // showAll mode clears pieceMeal but still reports blockSize, so callers see block paging while
    // getLength returns the whole list.
    if ((pieceMeal == false) && (m_bShowAll == false))
      retVal = size;
    else
      retVal = blockSize;
    return retVal;
  }

  // setBlockSize(int blockSize): Sets the block size,
  // if given blockSize is in the range of 0 <= blockSize <= list.size().
  // Default is set to 25.
  public void setBlockSize(int blockSize)
  {
    // A size above the current item count falls back to 25, so setting the block size before
    // adding items resets it to the default.
    if (blockSize < 0 || blockSize > getMax())
    {
      blockSize = DEFAULT_BLOCK_SIZE;
    }
    this.blockSize = blockSize;
  }

  public DataObject getItem(int index)
  {
    // Indexes are relative to the current block; use the Actual variants to address the whole
    // list.
    return (DataObject)list.get(startIdx + index);
  }

  public DataObject getActualItem(int index)
  {
    return (DataObject)list.get(index);
  }

  public void addItem(DataObject data)
  {
    list.add(data);
  }

  public void removeActualItem(int index)
  {
    list.remove(index);
  }

  public void removeItem(int index)
  {
    list.remove(startIdx + index);
  }

  public void insertActualItem(DataObject item, int index)
  {
    list.add(index,item);
  }

  public void insertItem(DataObject item, int index)
  {
    list.add(startIdx + index, item);
  }

  public void setItem( DataObject item, int index )
  {
    // Unlike getItem and insertItem, this index is absolute and ignores startIdx.
    list.set(index, item);
  }

  public int getStart()
  {
    return startIdx;
  }

  public void setStart(int in_startIdx)
  {
    startIdx = in_startIdx;
  }
}
