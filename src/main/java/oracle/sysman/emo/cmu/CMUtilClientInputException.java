/*
 * Checked exception type that carries only an optional message and adds no behaviour.
 */
package oracle.sysman.emo.cmu;

public class CMUtilClientInputException extends Exception {
  public CMUtilClientInputException() {}

  public CMUtilClientInputException( String msg ) {
    super( msg );
  }
}
