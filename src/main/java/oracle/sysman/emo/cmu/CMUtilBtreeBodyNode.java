/*
 * Internal B-tree node holding up to NODE_SIZE children, ordered by their smallest keys; m_key
 * mirrors the first child's key so the parent can route through it. get, remove and put each pick
 * one child and delegate to it. put and insertAt return a new right-hand sibling when this node
 * overflows, and the caller must insert that sibling next to this node.
 */
package oracle.sysman.emo.cmu;

class CMUtilBtreeBodyNode extends CMUtilBtreeNode {
  private CMUtilBtreeNode [] m_children;
  private CMUtilComparableObject m_key = null;

  protected boolean nodeFull() { return( m_children[ CMUtilBtree.NODE_SIZE - 1 ] != null ); }
  public CMUtilComparableObject getKey() { return( m_key ); }
  protected void setKey( CMUtilComparableObject key ) { m_key = key; }

  public CMUtilBtreeBodyNode() {
    // The extra slot beyond NODE_SIZE stays null, so reading m_children[i + 1] at i = NODE_SIZE -
    // 1 stays inside the array.
    m_children = new CMUtilBtreeNode[ CMUtilBtree.NODE_SIZE + 1 ];
    setKey( null );
  }

  public Object get( CMUtilComparableObject key ) {
    Object value = null;
    for ( int i = 0; i < CMUtilBtree.NODE_SIZE && m_children[i] != null; i ++ ) {
      // Child i is taken when it is the last child or the key sorts below child i+1's first key;
      // with first keys 10, 20, 30, a key of 25 goes to child 1.
      if (m_children[ i + 1 ] == null ||
          key.compareTo( m_children[ i + 1 ].getKey() ) < 0) {
        value = m_children[i].get( key );
        break;
      }
    }
    return( value );
  }

  public Object remove( CMUtilComparableObject key ) {
    Object value = null;
    for ( int i=0; i < CMUtilBtree.NODE_SIZE && m_children[i] != null; i ++ ) {
      if (m_children[ i + 1 ] == null ||
          key.compareTo( m_children[ i + 1 ].getKey() ) < 0) {
        value = m_children[i].remove( key );
        if (value != null) {
          // A child emptied by the removal is dropped by shifting the later children left.
          if (m_children[i].getKey() == null) {
            for ( int j = i + 1; j < CMUtilBtree.NODE_SIZE; j ++ ) {
              m_children[j-1] = m_children[j];
            }
            m_children[ CMUtilBtree.NODE_SIZE - 1] = null;
          }
          if (m_children[0] == null) { m_key = null; }
          else { m_key = m_children[0].getKey(); }
        }
        break;
      }
    }
    return( value );
  }

  public CMUtilBtreeNode put( CMUtilBtreeElement entry,
                             boolean unique
                             ) throws CMUtilUniquenessException {
    CMUtilBtreeNode result = null;
    for ( int i = 0; i < CMUtilBtree.NODE_SIZE && m_children[i] != null; i ++ ) {
      if (m_children[ i + 1 ] == null ||
          entry.getKey().compareTo( m_children[ i + 1 ].getKey() ) < 0) {
        CMUtilBtreeNode tNode = m_children[i].put( entry, unique );
        // Inserting into child 0 may lower its smallest key, so m_key is refreshed to keep routing
        // correct in the parent.
        if (i == 0) { m_key = m_children[i].getKey(); }
        if (tNode != null) { result = insertAt( tNode, i + 1 ); }
        break;
      }
    }
    return( result );
  }

  public CMUtilBtreeNode insertAt( CMUtilBtreeNode node, int idx ) {
    CMUtilBtreeNode result = null;
    int insertPoint = idx;
    if (nodeFull()) { result = splitNode( node, idx ); }
    else {
      CMUtilBtreeNode ent = node;
      for ( int i = idx; i < CMUtilBtree.NODE_SIZE; i++ ) {
        CMUtilBtreeNode tEnt = m_children[i];
        m_children[i] = ent;
        ent = tEnt;
      }
      if (idx == 0) { m_key = m_children[0].getKey(); }
    }
    return( result );
  }

  private CMUtilBtreeNode splitNode( CMUtilBtreeNode node, int idx ) {
    int point = ( (CMUtilBtree.NODE_SIZE + 1) / 2 );
    int newIdx = idx - point;

    CMUtilBtreeBodyNode newNode = new CMUtilBtreeBodyNode();

    // With NODE_SIZE 3, point is 2, and at index 0 or 1 it drops to 1. For example, inserting at 3
    // leaves two children here and moves one, and the new child lands at index 1 of the new node.
    if (idx < point) point -= 1;
    for ( int i = point; i < CMUtilBtree.NODE_SIZE; i++ ) {
      newNode.m_children[ i - point ] = m_children[i];
      m_children[i] = null;
    }
    newNode.m_key = newNode.m_children[ 0 ].getKey();

    if (idx <= point) this.insertAt( node, idx );
    else newNode.insertAt( node, newIdx );

    return( newNode );
  }
}
