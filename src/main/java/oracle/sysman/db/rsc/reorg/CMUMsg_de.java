/*
 * German bundle, chosen by ResourceBundle for German locales; each key pairs with a translation
 * whose {0} and {1} placeholders match the base text.
 */
package oracle.sysman.db.rsc.reorg;

import java.util.ListResourceBundle;

public class CMUMsg_de extends ListResourceBundle implements CMUMsgID{
  public Object[][] getContents() { return contents; }
  static final Object[][] contents =
  {
    { UNIQUENESS_EXCEPTION_MESSAGE, "Versuch, einen nicht eindeutigen Eintrag in einen eindeutigen B-Baum einzufügen." },
    { UNKNOWN_SCALE_VALUE, "Unbekannter Skalierungswert {0} in {1}." },
    { DEFAULT_LABEL, "<Standardwert>" }
  };
}
