package oracle.sysman.db.uix.space;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.uix.Constants;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.util.cabo.BajaUtil;

/**
 * Utility class for re arranging list.
 */
public class MntrUtil implements Constants, SqlConstants
{

  /**
   * Sorts the list on the severity image of each item.
   *
   * @param  context the context used to resolve the image paths
   * @param  list    data list for each key value
   * @param  order   1 for critical, warning, ok; any other value for the reverse
   * @return the list sorted on severity; items with another severity are left out
   */
  public static GenDataObjectList SortList(BajaContext context, GenDataObjectList list, int order)
  {
        
    
    // Items are matched on the resolved image path, so these three paths must be built the same
    // way as the severity values stored in the list, or no item will match and the result comes
    // back empty.
    String okPath       = BajaUtil.getContextPath(context, "images/ok.gif");
    String warningPath  = BajaUtil.getContextPath(context, "images/warning.gif");
    String criticalPath = BajaUtil.getContextPath(context, "images/critical.gif");        
    
    int size = list.getLength();
    GenDataObjectList criticalList  = new GenDataObjectList();

    GenDataObjectList warningList   = new GenDataObjectList();

    GenDataObjectList okList       = new GenDataObjectList();
                
    // Each item is compared against all three paths; an item whose severity is none of them, or a
    // null severity, drops out of the result, and a null severity makes the equals call throw.
    // Within each severity the input order is kept, so the split is stable.
    for (int index = 0; index<size; index++ )
    {
        DictionaryData item = (DictionaryData)list.getItem(index);
        if(item.selectValue(null, "severity").equals(okPath))
        {
            okList.addItem(list.getItem(index));
        }
        if((item.selectValue(null, "severity").equals(warningPath)))
        {
            warningList.addItem(list.getItem(index));
        }  
        if((item.selectValue(null, "severity").equals(criticalPath)))
        {
            criticalList.addItem(list.getItem(index));
        } 
    }

    
    int count = 0;
    GenDataObjectList sortedList = new GenDataObjectList(); 
    // Order 1 puts critical, warning and ok in that order; 0, 2 or any other value gives ok,
    // warning, critical. For example, with items ok, critical, warning, order 1 yields critical,
    // warning, ok.
    if(order == 1)
    {
        // These loops run to getMax rather than getLength, so they rely on getMax giving the
        // number of items added to each new list.
        for(int j=0; j<criticalList.getMax(); j++)
          sortedList.addItem(criticalList.getItem(j));
        for(int j=0; j<warningList.getMax(); j++)
          sortedList.addItem(warningList.getItem(j));
        for(int j=0; j<okList.getMax(); j++)
          sortedList.addItem(okList.getItem(j));
    }
    else
    {
        for(int j=0; j<okList.getMax(); j++)
          sortedList.addItem(okList.getItem(j));
        for(int j=0; j<warningList.getMax(); j++)
          sortedList.addItem(warningList.getItem(j));
        for(int j=0; j<criticalList.getMax(); j++)
          sortedList.addItem(criticalList.getItem(j));
    }
    return sortedList;
  } 
}
