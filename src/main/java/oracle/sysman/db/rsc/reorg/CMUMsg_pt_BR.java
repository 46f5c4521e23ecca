/*
 * Brazilian Portuguese messages; ResourceBundle picks this class for the pt_BR locale, trying it
 * before a pt-only bundle and the base CMUMsg.
 */
package oracle.sysman.db.rsc.reorg;

import java.util.ListResourceBundle;

public class CMUMsg_pt_BR extends ListResourceBundle implements CMUMsgID{
  public Object[][] getContents() { return contents; }
  static final Object[][] contents =
  {
    { UNIQUENESS_EXCEPTION_MESSAGE, "Tentativa de inserir uma entrada não exclusiva em uma árvore b exclusiva." },
    { UNKNOWN_SCALE_VALUE, "Valor de escala desconhecido {0} em {1}." },
    { DEFAULT_LABEL, "<Default>" }
  };
}
