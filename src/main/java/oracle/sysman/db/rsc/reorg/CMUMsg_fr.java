/*
 * French messages for the CMUMsgID keys; the doubled quote in the scale message is MessageFormat
 * escaping, which renders as a single apostrophe.
 */
package oracle.sysman.db.rsc.reorg;

import java.util.ListResourceBundle;

public class CMUMsg_fr extends ListResourceBundle implements CMUMsgID{
  public Object[][] getContents() { return contents; }
  static final Object[][] contents =
  {
    { UNIQUENESS_EXCEPTION_MESSAGE, "Tentative d'insertion d'une entrée non unique dans un B-tree unique." },
    { UNKNOWN_SCALE_VALUE, "Valeur d''échelle {0} inconnue dans {1}." },
    { DEFAULT_LABEL, "<Par défaut>" }
  };
}
