package oracle.sysman.emo.dist.streams.qtable;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.emo.util.UIXDataSourceRow;

import org.apache.log4j.Category;

/**
 * Single-column list of LOB attribute names shown five rows per block, sorted on the name column.
 */
public class PayloadLobList extends UIXDataSource
{
  private static final Category                s_log                 = Category.getInstance("emo.streams");
  private static final int                     NUM_COLS              = 1;
  private static int[]                         m_colTypes            = {0};
  
  // Columns
  public static final int                      ATTR_NAME_INDEX       = 0;

  public PayloadLobList()
  {
    super(NUM_COLS);
    setBlockSize(5);
    setColumnSortingStatus(ATTR_NAME_INDEX, 1);
  }

  /**
   * Handles the custom keys "LOB_ATTR_NAME", "numRows" and "selectedIndex";
   * all other keys are passed on to UIXDataSource.
  */
  public Object selectValue( RenderingContext context, Object key )
  {
    Object value = null;
    // Reads the name from the row currently being rendered.
    if( key.equals("LOB_ATTR_NAME") )
    {
      value = getDataAt(m_rowIndex,  ATTR_NAME_INDEX);
    }    
    else if( key.equals("numRows"))
    {
      value = new Integer(getRowCount());
    }
    else if( key.equals("selectedIndex"))
    {
      // Result is 1-based within the visible block; 0 means no selection is visible.
      int visibleIndex = 0;
      int selectedRow = -1;
      for (int k = 0; k < m_rows.size(); k++) {
        if (((UIXDataSourceRow)(m_rows.get(k))).getSelected().equals(Boolean.TRUE)) {
          selectedRow = k;
          break;
        }
      }
      if (selectedRow != -1) {
       // With start index 10 and block size 5, row 12 gives visible index 3; the "+1 <= block size"
       // test includes the last row of a block.
       if (selectedRow - getStartIndex() >= 0 && ((selectedRow - getStartIndex() + 1) <= getBlockSize())) {
          // Visible Table index = row number (in Selected Obj Table) - start index (of the visible table) + 1
          visibleIndex = selectedRow - getStartIndex() + 1;
       } else {
         // A selection outside the visible block is moved to row 0, yet 0 is still returned for
         // this call.
         setSelected(0);
       }
      }
      value = new Integer(visibleIndex);
    }
    else
    {
      value = super.selectValue( context, key );
    }
    return value;
  }

  public void putDataAt( int i, int j, Object obj )
  {
    setDataAt(i, j, obj);
  }

  public void addARow()
  {
    addRows(1);
  }
  
}
