/*
 * Base for B-tree keys: subclasses define the ordering, and equals treats two keys as equal when
 * compareTo returns zero.
 */
package oracle.sysman.emo.cmu;

public abstract class CMUtilComparableObject {
  public abstract int compareTo( CMUtilComparableObject key );
  public boolean equals( Object obj ) { return( compareTo((CMUtilComparableObject) obj) == 0 ); }
}
