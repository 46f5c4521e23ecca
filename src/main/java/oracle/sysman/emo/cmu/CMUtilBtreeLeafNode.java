/*
 * Leaf of the B-tree holding up to LEAF_SIZE elements sorted by key, with null slots only at the
 * end, linked both ways to neighbouring leaves. get and remove scan linearly and stop early at the
 * first larger key. put finds the slot, then insertAt shifts entries right. When the leaf is full,
 * splitNode moves the upper part into a new right-hand leaf and returns it to the parent.
 */
package oracle.sysman.emo.cmu;

class CMUtilBtreeLeafNode extends CMUtilBtreeNode {
  private CMUtilBtree m_btree = null;
  private CMUtilBtreeLeafNode m_nextLeaf = null;
  private CMUtilBtreeLeafNode m_prevLeaf = null;

  private CMUtilBtreeElement [] m_entries;

  protected CMUtilBtreeLeafNode getNextLeaf() { return( m_nextLeaf ); }
  protected CMUtilBtreeLeafNode getPrevLeaf() { return( m_prevLeaf ); }
  protected CMUtilBtreeElement [] getEntries() { return( m_entries ); }

  public CMUtilComparableObject getKey() {
    if (m_entries[0] == null) return( null );
    return( m_entries[0].getKey() );
  }

  CMUtilBtreeLeafNode( CMUtilBtree btree ) {
    m_btree = btree;
    m_entries = new CMUtilBtreeElement[ CMUtilBtree.LEAF_SIZE ];
  }

  public Object get( CMUtilComparableObject key ) {
    Object value = null;
    for ( int i = 0; i < CMUtilBtree.LEAF_SIZE; i ++ ) {
      CMUtilBtreeElement element = m_entries[i];
      if (element == null) break;

      int cmp = key.compareTo( element.getKey() );
      if (cmp == 0) {
        value = element.getValue();
        break;
      } else if (cmp < 0) {
        break;
      }
    }
    return( value );
  }

  public Object remove( CMUtilComparableObject key ) {
    Object value = null;
    for ( int i = 0; i < CMUtilBtree.LEAF_SIZE; i ++ ) {
      CMUtilBtreeElement element = m_entries[i];
      if (element == null) break;

      int cmp = key.compareTo( element.getKey() );
      if (cmp == 0) {
        value = element.getValue();
        for ( int j = i + 1; j < CMUtilBtree.LEAF_SIZE; j ++ ) {
          m_entries[j-1] = m_entries[j];
        }
        m_entries[CMUtilBtree.LEAF_SIZE-1] = null;
        // A leaf emptied by removal is unlinked from the chain, and if it was first, the tree's
        // m_first moves to its successor. The parent then drops it because its key is null.
        if (m_entries[0] == null) {
          if (m_prevLeaf != null) m_prevLeaf.m_nextLeaf = m_nextLeaf;
          else m_btree.m_first = m_nextLeaf;
          if (m_nextLeaf != null) m_nextLeaf.m_prevLeaf = m_prevLeaf;
        }
        break;
      } else if (cmp < 0) {
        break;
      }
    }
    return( value );
  }

  public CMUtilBtreeNode put( CMUtilBtreeElement entry,
                             boolean unique
                             ) throws CMUtilUniquenessException {
    int i = 0;
    for ( i = 0; i < CMUtilBtree.LEAF_SIZE; i ++ ) {
      CMUtilBtreeElement element = m_entries[i];
      if (element == null) break;
      int cmp = entry.getKey().compareTo( element.getKey() );
      // Duplicates are rejected only in unique mode; otherwise the new element goes before the
      // first equal or larger key.
      if (unique && cmp == 0) {
        throw new CMUtilUniquenessException( CMUtilMsgs.getMsgs().getString( "1001" ) );
      } else if (cmp <= 0) {
        break;
      }
    }

    // i is the first slot whose key is not smaller than the new key, or LEAF_SIZE when a full leaf
    // holds only smaller keys, which forces a split.
    return( insertAt( entry, i ) );
  }

  private CMUtilBtreeNode insertAt( CMUtilBtreeElement entry, int idx ) {
    CMUtilBtreeNode result = null;
    int insertPoint = idx;
    if (nodeFull()) { result = splitNode( entry, idx ); }
    else {
      CMUtilBtreeElement ent = entry;
      for ( int i = idx; i < CMUtilBtree.LEAF_SIZE; i++ ) {
        CMUtilBtreeElement tEnt = m_entries[i];
        m_entries[i] = ent;
        ent = tEnt;
      }
    }
    return( result );
  }

  private CMUtilBtreeNode splitNode( CMUtilBtreeElement entry, int idx ) {
    int point = ( (CMUtilBtree.LEAF_SIZE + 1)/ 2 );
    int newIdx = idx - point;

    CMUtilBtreeLeafNode newNode = new CMUtilBtreeLeafNode( m_btree );
    // The new leaf is spliced in right after this one, keeping both the forward and backward links
    // consistent for enumeration.
    newNode.m_nextLeaf = m_nextLeaf;
    if (m_nextLeaf != null) m_nextLeaf.m_prevLeaf = newNode;
    m_nextLeaf = newNode;
    newNode.m_prevLeaf = this;

    // With LEAF_SIZE 5, point is 3, and at an index below 3 it drops to 2. For example, inserting
    // at 4 keeps three entries here, moves two, and puts the new entry at index 1 of the new leaf.
    if (idx < point) point -= 1;
    for ( int i = point; i < CMUtilBtree.LEAF_SIZE; i++ ) {
      newNode.m_entries[ i - point ] = m_entries[i];
      m_entries[i] = null;
    }

    if (idx <= point) this.insertAt( entry, idx );
    else newNode.insertAt( entry, newIdx );

    return( newNode );
  }

  protected boolean nodeFull() { return( m_entries[ CMUtilBtree.LEAF_SIZE - 1 ] != null ); }
}
