/*
 * Cursor over the B-tree's leaf chain that starts before the first entry of the leftmost leaf.
 * nextElement steps forward and, when a filter is set, skips entries whose key does not compare
 * equal to it. removeCurrentElement steps back one entry before removing the current key, so the
 * following nextElement reaches the entry after the removed one.
 */
package oracle.sysman.emo.cmu;

public class CMUtilBtreeEnum {
  private CMUtilComparableObject m_filter = null;
  private CMUtilBtree m_btree;
  private CMUtilBtreeLeafNode m_currentLeaf;
  private int m_currentEntry;
  
  public CMUtilBtreeEnum( CMUtilBtree btree ) {
    m_btree = btree;
    m_currentLeaf = btree.getFirst();
    // -1 places the cursor before entry 0, so the first moveCurrentNext lands on it.
    m_currentEntry = -1;
  }

  public CMUtilBtreeEnum( CMUtilBtree btree,
                          CMUtilComparableObject filter ) {
    this( btree );
    m_filter = filter;
  }

  private CMUtilBtreeElement moveCurrentNext() {
    m_currentEntry++;
    // Past the leaf's last slot or at an empty slot, the cursor moves to entry 0 of the next leaf;
    // a null next leaf ends the scan.
    if (m_currentEntry >= CMUtilBtree.LEAF_SIZE ||
        m_currentLeaf.getEntries()[m_currentEntry] == null) {
      m_currentEntry = 0;
      m_currentLeaf = m_currentLeaf.getNextLeaf();
    }
    if (m_currentLeaf != null) return( m_currentLeaf.getEntries()[m_currentEntry] );
    return( null );
  }

  private CMUtilBtreeElement moveCurrentPrev() {
    if (m_currentEntry == 0) {
      if (m_currentLeaf.getPrevLeaf() == null) m_currentEntry = -1;
      else {
        m_currentLeaf = m_currentLeaf.getPrevLeaf();
        m_currentEntry = CMUtilBtree.LEAF_SIZE - 1;
        while (m_currentLeaf.getEntries()[m_currentEntry] == null &&
               m_currentEntry >= 0) m_currentEntry--;
      }
    } else {
      m_currentEntry--;
    }

    if (m_currentLeaf != null && m_currentEntry >= 0) return( m_currentLeaf.getEntries()[m_currentEntry] );
    return( null );
  }

  private CMUtilBtreeElement getCurrent() {
    if (m_currentLeaf != null && m_currentEntry >= 0) return( m_currentLeaf.getEntries()[m_currentEntry] );
    return( null );
  }

  public CMUtilBtreeElement nextElement() {
    CMUtilBtreeElement entry = moveCurrentNext();
    if (m_filter != null) {
      while (entry != null && 
             entry.getKey().compareTo( m_filter ) != 0) entry = moveCurrentNext();
    }
    return( entry );
  }

  public void removeCurrentElement() {
    CMUtilBtreeElement entry = getCurrent();
    if (entry != null) {
      moveCurrentPrev();
      m_btree.remove( entry.getKey() );
    }
  }
}
