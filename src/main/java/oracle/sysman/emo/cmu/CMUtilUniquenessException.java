/*
 * Checked exception whose message always starts with UNIQUENESS; the B-tree leaf throws it on a
 * duplicate key.
 */
package oracle.sysman.emo.cmu;

public class CMUtilUniquenessException extends Exception {
  public CMUtilUniquenessException() { super( "UNIQUENESS" ); }

  public CMUtilUniquenessException( String msg ) {
    super( "UNIQUENESS: " + msg );
  }
}
