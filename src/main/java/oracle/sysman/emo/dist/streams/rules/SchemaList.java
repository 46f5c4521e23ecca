/*
 * Holds schema names as a paged, sortable one-column table for a UIX page, ten rows per block,
 * plus a list of selected item strings. Rows come either from a caller's Vector of strings, which
 * refills the table, or from RulesCommandHandler.getSchemas over a connection, which appends after
 * the rows counted in SIZE. selectValue gives the page the current row's schema under "SN" and
 * table state such as "numRows".
 */
package oracle.sysman.emo.dist.streams.rules;

import java.sql.SQLException;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.emo.util.UIXDataSourceComparatorString;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class SchemaList
extends UIXDataSource
{
  // Private class variables
  static private final Category   s_log = Category.getInstance("emo.streams");
  static private int[] m_colTypes = {0};
  public static final int SCHEMA_INDEX  = 0;  
  private static final int NUM_COLS = 1;
  
  // Private Instances
  private int SIZE = 0;
  private int PRIV_VAL = 1;
  private Vector selectedItems = null;

  // ctor
  public SchemaList()
  {
    super(NUM_COLS);
    super.setBlockSize(10);
    selectedItems = new Vector();
    setComparator(SCHEMA_INDEX,new UIXDataSourceComparatorString(SCHEMA_INDEX));
    setColumnSortingStatus(SCHEMA_INDEX, 2);
  } 

  public void populate(Vector schemas)
  {
    reset();
    int size = schemas.size();
    // SIZE is set to the new vector's size while rows are written from index 0. Each element must
    // be a String.
    SIZE = size;
    for(int i=0;i<size;i++)
    {
      addARow();
      putDataAt(i, SCHEMA_INDEX, (String)schemas.elementAt(i));
    }
  }
  
  public void addSelectedItems(String item)
  {
    selectedItems.addElement(item);
  }
  
  /**
   * Clears selection state and selectedItems only. Rows and SIZE stay, so a later
   * populate(EMConnection) still appends after them.
   */
  public void resetAll()
  {
    resetSelectedIndexes();
    resetStartIndex();
    selectedItems.removeAllElements();
  }

  public int getBlockSize()
  {
    return super.getBlockSize();
  }
   
  public Vector getSelectedItems()
  {
    return selectedItems;
  }
  
  
  public void populate(EMConnection conn)
  {
    RulesCommandHandler rch = RulesCommandHandler.getInstance();
    try
    {
     Vector schemas = rch.getSchemas(conn);
     int size = schemas.size();
     // With SIZE 4 and three fetched schemas, rows 4 to 6 are written and SIZE becomes 7. On
     // SQLException nothing changes except a debug log entry.
     int base = SIZE;
     SIZE = base + size;
     for(int i=0;i<size;i++)
     {
       addARow();
       putDataAt(base + i, SCHEMA_INDEX, (String)schemas.elementAt(i));
      }
    }
    catch(SQLException se)
    {
      if(s_log.isDebugEnabled())
        s_log.debug("Exception populating schemas at SchemaList::populate");
    }
  }
    
  public int getPrivVal()
  {
    return PRIV_VAL;
  }
  
  public void setPrivVal(int val)
  {
    PRIV_VAL = val;
  }
  
  public Object selectValue(RenderingContext cntx,Object key)
  {
   Object val = null;
    
   if (key.equals("SN"))
     val =  getDataAt(m_rowIndex, SCHEMA_INDEX);  
   else if (key.equals("blockTab"))
    val = super.getBlockSizeInteger();
   else if (key.equals("numRows"))
    val = new Integer(SIZE);
   else if  (key.equals("startIndex"))
    val = new Integer(getStartIndex());                         
   else if (key.equals("selected"))
    val =super.getSelected(m_rowIndex);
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
   return "SchemaListBean";
  }
}
