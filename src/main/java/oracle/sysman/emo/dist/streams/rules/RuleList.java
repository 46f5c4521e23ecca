/*
 * Holds rules as a paged, sortable three-column table of name, owner and rule type for a UIX page,
 * plus a list of selected item strings. Rows come either from a caller's Vector of Rule objects,
 * which replaces the table, or from RulesCommandHandler over a database connection, which appends.
 * SIZE tracks the row count that populate writes and is reported through selectValue under
 * "numRows". resetAll clears rows, selections and SIZE together.
 */
package oracle.sysman.emo.dist.streams.rules;

import java.sql.SQLException;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.emo.util.UIXDataSourceComparatorString;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class RuleList
extends UIXDataSource
{
  // Private class variables
  static private final Category   s_log = Category.getInstance("emo.streams");
  static private int[] m_colTypes = {0};
  public static final int NAME_INDEX  = 0;
  public static final int OWNER_INDEX = 1;
  public static final int RULE_TYPE_INDEX = 2;
  private static final int NUM_COLS = 3;
  
  // Private Instances
  private int SIZE = 0;
  private int PRIV_VAL = 1;
  private Vector selectedItems = null;

  // ctor
  public RuleList()
  {
    super(NUM_COLS);
    super.setBlockSize(25);
    selectedItems = new Vector();
    setComparator(NAME_INDEX,new UIXDataSourceComparatorString(NAME_INDEX));
    setColumnSortingStatus(NAME_INDEX, 2);
    setComparator(OWNER_INDEX,new UIXDataSourceComparatorString(OWNER_INDEX));
    setColumnSortingStatus(OWNER_INDEX, 2);
  } 

  public void populate(Vector rules)
  {
    // Starting from resetAll means rows are written from index 0 and SIZE equals the new vector's
    // size. Each element must be a Rule, or the cast throws ClassCastException.
    resetAll();
    int size = rules.size();
    SIZE = size;
    for(int i=0;i<size;i++)
    {
      addARow();
      Rule rule = (Rule)rules.elementAt(i);
      putDataAt(i, NAME_INDEX, rule.getName());
      putDataAt(i, OWNER_INDEX, rule.getOwner());
      putDataAt(i, RULE_TYPE_INDEX, rule.getRuleType());
    }
  }
  
  public void addSelectedItems(String item)
  {
    selectedItems.addElement(item);
  }
  
  public void resetAll()
  {
    resetSelectedIndexes();
    resetStartIndex();
    selectedItems.removeAllElements();
    removeAllRows();
    SIZE = 0;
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
     Vector rules = rch.getAllRules(conn);
     int size = rules.size();
     // Appends after the existing rows: with SIZE 3 and two fetched rules, base is 3, rows 3 and 4
     // are written and SIZE becomes 5. If getAllRules throws SQLException, nothing is added, SIZE
     // keeps its value and the error is only logged at debug level.
     int base = SIZE;
     SIZE = base + size;
     for(int i=0;i<size;i++)
     {
       addARow();
       Rule rule = (Rule)rules.elementAt(i);
       putDataAt(base + i, NAME_INDEX, rule.getName());
       putDataAt(base + i, OWNER_INDEX, rule.getOwner());
       putDataAt(base + i, RULE_TYPE_INDEX, rule.getRuleType());
      }
    }
    catch(SQLException se)
    {
      if(s_log.isDebugEnabled())
        s_log.debug("Exception populating schemas at RuleList::populate");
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
  
  /**
   * Returns a value by key, either for the current row m_rowIndex or for the whole table; unknown
   * keys give null. The lookup calls key.equals, so key must not be null.
   */
  public Object selectValue(RenderingContext cntx,Object key)
  {
   Object val = null;
    
   if (key.equals("NAME"))
     val =  getDataAt(m_rowIndex, NAME_INDEX);  
   else if (key.equals("OWNER"))
     val =  getDataAt(m_rowIndex, OWNER_INDEX);  
   else if (key.equals("RULE_TYPE"))
     val =  getDataAt(m_rowIndex, RULE_TYPE_INDEX);  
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
    
  /**
   * Delegates to the inherited reset only; unlike resetAll, it leaves SIZE and selectedItems as
   * they are.
   */
  public void clearAll()
  {
    reset();
  }  
  
  public String toString() 
  {
   return "Rule List Bean";
  }
}
