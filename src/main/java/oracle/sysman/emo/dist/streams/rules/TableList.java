/*
 * Holds tables as a paged two-column table of owner and table name for a UIX page, 25 rows per
 * block, with both columns sortable. populate refills it from a Vector of TableObject entries.
 * selectValue gives the page the current row's owner ("SN") and name ("TN"), plus table state such
 * as "numRows".
 */
package oracle.sysman.emo.dist.streams.rules;

import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.emo.util.UIXDataSourceComparatorString;

import org.apache.log4j.Category;

public class TableList
extends UIXDataSource
{
  // Private class variables
  static private final Category   s_log = Category.getInstance("emo.streams");
  static private int[] m_colTypes = {0,
                                     0};
  public static final int SCHEMA_INDEX  = 0;  
  public static final int TABLE_INDEX   = 1;  
  private static final int NUM_COLS = 2;
  
  // Private Instances
  private int SIZE = 0;

  // ctor
  public TableList()
  {
    super(NUM_COLS);
    super.setBlockSize(25);
    setComparator(SCHEMA_INDEX,new UIXDataSourceComparatorString(SCHEMA_INDEX));
    setColumnSortingStatus(SCHEMA_INDEX, 2);
    setComparator(TABLE_INDEX,new UIXDataSourceComparatorString(TABLE_INDEX));
    setColumnSortingStatus(TABLE_INDEX, 2);
  } 
  
  /**
   * SIZE is not changed here, so "numRows" keeps its earlier value until populate runs again.
   */
  public void clearAll()
  {
    reset();
  }

  public void populate(Vector objects)
  {
    reset();
    int size = objects.size();
    // SIZE is set to the vector's size before rows are added from index 0; an empty vector leaves
    // SIZE at 0.
    SIZE = size;
    for(int i=0;i<size;i++)
    {
      addARow();
      TableObject obj = (TableObject)objects.elementAt(i);
      putDataAt(i, SCHEMA_INDEX, obj.getOwner());
      putDataAt(i, TABLE_INDEX, obj.getName());
    }
  }

  public Object selectValue(RenderingContext cntx,Object key)
  {
   // Unknown keys return null; selection and cell lookups use the inherited m_rowIndex.
   Object val = null;
    
   if (key.equals("SN"))
     val =  getDataAt(m_rowIndex, SCHEMA_INDEX);  
   else if (key.equals("TN"))
     val =  getDataAt(m_rowIndex, TABLE_INDEX);  
   else if (key.equals("blockTab"))
    val = super.getBlockSizeInteger();
   else if  (key.equals("selected"))
    val =super.getSelected(m_rowIndex);
   else if (key.equals("numRows"))
    val = new Integer(SIZE);
   else if  (key.equals("startIndex"))
    val = new Integer(getStartIndex());                         
   else if (key.equals("rowData"))
    val = getRowData();
  
   return val; 
  }
  
  public void putDataAt(int x,int y,Object objVal)
  {
    setDataAt(x,y,objVal);
  }
  
  
  public void addARow()
  {
    addRows(1); 
  }
  
  public String toString() 
  {
   return "TableListBean";
  }
}
