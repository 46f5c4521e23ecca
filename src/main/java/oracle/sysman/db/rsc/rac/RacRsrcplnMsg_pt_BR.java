package oracle.sysman.db.rsc.rac;

import java.util.ListResourceBundle;

/**
 * RacRsrcplnMessage_pt_BR provides Brazilian Portuguese Strings for RacDatabase Administration GUI
 */

public class RacRsrcplnMsg_pt_BR extends ListResourceBundle
{

  /**
   * Returns the contents of this ListResourceBundle.
   *
   * @return    the contents of this ListResourceBundle.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array; changes a caller makes to it affect every later Brazilian
    // Portuguese lookup.
    return contents;
  }

  /**
    * Defines messages in Brazilian Portuguese starting here. <b>Note: Make sure you
    * use the correctly formatted n number of tokens in the right order
    * as the {n} is replaced by n th items in the array given in the
    * Messages classes.    
    */
  static final Object[][] contents =
  {
     //  Active Resource Plan
    {RacRsrcplnMsgID.ACTIVERSPLNTITLE,                        "Editar Instâncias"},
    {RacRsrcplnMsgID.ACTIVERSPLNTITLE_1,                      "Ativar/Desativar Plano: {0}"},
    {RacRsrcplnMsgID.CONFIRMATIONTITLE,                       "Confirmação"},
    {RacRsrcplnMsgID.ACT_DESC,                                "Para ativar um Plano, selecione a instância a que deseja aplicá-lo. Para desativar um Plano, cancela a seleção de todas as instâncias."},
    {RacRsrcplnMsgID.VALIDATEMSG1,                            "A instância {0} está usando {1} como seu plano ativo. Tem certeza de que deseja alterar seu plano ativo para {2}?"},  
    {RacRsrcplnMsgID.VALIDATEMSG2,                            "A instância {0} está usando {1} como seu plano ativo. Tem certeza de que deseja alterar o plano ativo para {2}?"},    
    {RacRsrcplnMsgID.AVAILABLEINSTS,                          "Instâncias Disponíveis"},
    {RacRsrcplnMsgID.ACTIVEINSTS,                             "Instâncias Selecionadas"},
    {RacRsrcplnMsgID.INSTANCES,                               "Instâncias"},
    {RacRsrcplnMsgID.ACT_INST_HINT,                           "Se houver instâncias nesta lista, o Plano será ativo para essas instâncias."},
    {RacRsrcplnMsgID.EDITACTINST,                             "Editar"},
    {RacRsrcplnMsgID.NONE,                                    "(nenhum)"},
    {RacRsrcplnMsgID.CHANGE_MADE_MSG,                         "As alterações foram bem-sucedidas."}
  };

}
