/*
 * Sorted map keyed by CMUtilComparableObject, stored as a B-tree. Body nodes route each search by
 * their children's smallest keys, and the leaves are doubly linked so they can be scanned in
 * order. put wraps the pair in an element and descends from m_root. remove descends the same way,
 * and m_first always names the leftmost leaf for the enumerator.
 */
package oracle.sysman.emo.cmu;

public class CMUtilBtree {
  public static final int NODE_SIZE = 3;
  public static final int LEAF_SIZE = 5;
  private int m_count;
  private CMUtilBtreeBodyNode m_root = null;
  CMUtilBtreeLeafNode m_first = null;

  private boolean m_unique = true;

  protected CMUtilBtreeLeafNode getFirst() { return( m_first ); }
  public int count() { return( m_count ); }

  public CMUtilBtree() {
    init();
  }

  private void init() {
    m_count = 0;
    m_root = new CMUtilBtreeBodyNode();
    
    m_first = new CMUtilBtreeLeafNode( this );
    m_root.insertAt( m_first, 0 );
  }

  public CMUtilBtreeEnum elements() {
    return( new CMUtilBtreeEnum( this ) );
  }

  public Object get( CMUtilComparableObject key ) {
    return( m_root.get( key ) );
  }

  public void put( CMUtilComparableObject key , Object value ) throws CMUtilUniquenessException {
    CMUtilBtreeElement entry = new CMUtilBtreeElement();
    entry.init( key, value );
    // With m_unique true, an equal key makes the leaf throw CMUtilUniquenessException before
    // m_count changes.
    CMUtilBtreeNode sNode = m_root.put( entry, m_unique );
    // A non-null result is the new right half of a split root, so a fresh root holding both halves
    // raises the tree by one level.
    if (sNode != null) {
      CMUtilBtreeBodyNode nNode = new CMUtilBtreeBodyNode();
      nNode.insertAt( m_root, 0 );
      nNode.insertAt( sNode, 1 );
      m_root = nNode;
    }
    m_count += 1;
  }

  public Object remove( CMUtilComparableObject key ) {
    Object obj = m_root.remove( key );
    if (obj != null) {
      m_count -= 1;
      // A null root key means the last entry is gone and the root dropped its only child, so a new
      // empty leaf is put back as m_first.
      if (m_root.getKey() == null) {
        m_first = new CMUtilBtreeLeafNode( this );
        m_root.insertAt( m_first, 0 );
      }
    }
    return( obj );
  }

  public void removeAll() { init(); }
}
