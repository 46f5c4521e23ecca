/*
 * Spanish messages for the CMUMsgID keys; a key missing here falls back to the parent CMUMsg
 * bundle through ResourceBundle lookup.
 */
package oracle.sysman.db.rsc.reorg;

import java.util.ListResourceBundle;

public class CMUMsg_es extends ListResourceBundle implements CMUMsgID{
  public Object[][] getContents() { return contents; }
  static final Object[][] contents =
  {
    { UNIQUENESS_EXCEPTION_MESSAGE, "Se ha intentado insertar una entrada no única en un árbol B único." },
    { UNKNOWN_SCALE_VALUE, "Valor de escala desconocido {0} en {1}." },
    { DEFAULT_LABEL, "<Valor por Defecto>" }
  };
}
