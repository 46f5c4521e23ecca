package oracle.sysman.dbTarget.db.changemgr.emo.comm;

import oracle.cabo.ui.data.DataObject;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

/**
 * GenDataObjectList that remembers the index of the row last accessed,
 * so that items can map to the current row index being rendered.
 */
public class RenderingItemList extends GenDataObjectList
{
  
  /**
   * Only the last index passed to getItem is held, so the value is meaningful only while rendering
   * and is shared by every caller.
   */
  private int m_rowIndex = 0;
  
  public RenderingItemList()
  {
    super();
  }
  
  public RenderingItemList(boolean selectable)
  {
    super(selectable);
  }

  public RenderingItemList(boolean selectable, int initialCapacity)
  {
    super(selectable, initialCapacity);
  }

  // Records the accessed row index during render.
  public DataObject getItem(int index)
  {
    // The index is saved before the lookup, so it is updated even when super.getItem throws.
    m_rowIndex = index;
    return super.getItem(index);
  }
  
  public int getRenderingRowIndex()
  {
    return m_rowIndex;
  }
  
}
