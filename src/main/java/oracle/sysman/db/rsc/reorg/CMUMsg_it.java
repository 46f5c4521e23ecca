/*
 * Italian translations keyed by CMUMsgID; each translation keeps the base text's {0} and {1}
 * placeholders, which MessageFormat-style formatting fills by index.
 */
package oracle.sysman.db.rsc.reorg;

import java.util.ListResourceBundle;

public class CMUMsg_it extends ListResourceBundle implements CMUMsgID{
  public Object[][] getContents() { return contents; }
  static final Object[][] contents =
  {
    { UNIQUENESS_EXCEPTION_MESSAGE, "Si è tentato di inserire una voce non univoca in una struttura B-Tree univoca." },
    { UNKNOWN_SCALE_VALUE, "Valore di scala {0} sconosciuto in {1}." },
    { DEFAULT_LABEL, "<Valore predefinito>" }
  };
}
