/*
 * Checked exception that assertException throws with the given message when the supplied condition
 * is false.
 */
package oracle.sysman.emo.cmu;

public class CMUtilAssertionException extends Exception
{
  public CMUtilAssertionException() {}

  public CMUtilAssertionException( String msg ) {
    super( msg );
  }

  static public void assertException( boolean p_assert, String msg ) throws CMUtilAssertionException {
    if (! p_assert) throw new CMUtilAssertionException( msg );
  }
}
