/*
 * Supplies the root English messages, keyed by the CMUMsgID codes; ResourceBundle falls back to
 * these when no locale-specific bundle supplies a key.
 */
package oracle.sysman.db.rsc.reorg;

import java.util.ListResourceBundle;

public class CMUMsg extends ListResourceBundle implements CMUMsgID{
  public Object[][] getContents() { return contents; }
  static final Object[][] contents =
  {
    { UNIQUENESS_EXCEPTION_MESSAGE, "Attempt to insert a non-unique entry into a unique btree." },
    { UNKNOWN_SCALE_VALUE, "Unknown scale value {0} in {1}." },
    { DEFAULT_LABEL, "<Default>" }
  };
}
