/*
 * Base comparator for table rows. It pulls one string from each row and hands the pair to the
 * abstract compareDataBy, keeping the ascending flag for subclasses to apply. When both rows are
 * DictionaryData, the string is read with selectValue under key; otherwise
 * CMUIUtils.getSafeTextValueAt reads column columnIndex.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.comm;

import java.util.Comparator;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMUIUtils;

/**
 * Compare two dictionary data based on the value at certain column
 */
public abstract class ColumnComparator implements Comparator
{
  protected int    columnIndex;
  protected boolean ascending      = true;
  protected String key;
  
  public ColumnComparator(int columnIndex, boolean ascending)
  {
    this.columnIndex = columnIndex;
    this.ascending   = ascending;
  }

  public ColumnComparator(int columnIndex)
  {
    this(columnIndex, true);
  }

  public void setAscending(boolean ascending)
  {
    this.ascending = ascending;
  }

  public void setKey(String key)
  {
    this.key = key;
  }
  
  /*
   * implement interface for class Comparator.
   */
  public int compare(Object obj1, Object obj2)
  {
    String val1 = null;
    String val2 = null;

    // A null or non-DictionaryData object on either side makes both values come from the column
    // index, never from key.
    if( (obj1 == null) || (obj2 == null) ||
        !(obj1 instanceof DictionaryData) || 
	!(obj2 instanceof DictionaryData) )
    {
      val1 = CMUIUtils.getSafeTextValueAt(obj1, columnIndex);
      val2 = CMUIUtils.getSafeTextValueAt(obj2, columnIndex);
    }
    else
    {
      // obj1/2 are both DictionaryData here
      if( key != null )
      {
	// With no key set, both values stay null and become empty strings below.
	val1 = (String)((DictionaryData)obj1).selectValue(null, key);
	val2 = (String)((DictionaryData)obj2).selectValue(null, key);
      }

      if( val1 == null ) 
	val1 = "";
      if( val2 == null ) 
	val2 = "";
    }
		
    return compareDataBy(val1, val2);
  }

  public abstract int compareDataBy(String data1, String data2);
}
