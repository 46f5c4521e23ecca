package oracle.sysman.emo.cmu;

/**
 * A child's key is its smallest key, or null when it is empty. put returns a new right-hand
 * sibling when the node split, otherwise null.
 */
abstract class CMUtilBtreeNode {

  // This class (and, in particular, it's subclasses) represent the node
  // structure of a BTREE.  Since only one node type actually contains
  // any data (the leaf nodes -- see the CMUtilBtreeLeafNode class) and
  // the Java language does not support friend classes, it is necessary
  // to declare the access methods.  However, although these accessors
  // are declared they are not accessible outside of the CMUtilBtree 
  // family of classes.

  public abstract Object get( CMUtilComparableObject key );
  public abstract CMUtilBtreeNode put( CMUtilBtreeElement entry,
                                      boolean unique
                                      )
                                      throws CMUtilUniquenessException;
  public abstract CMUtilComparableObject getKey();
public abstract Object remove( CMUtilComparableObject key );
  protected abstract boolean nodeFull();
}
