package oracle.sysman.db.rsc.rac;

import java.util.ListResourceBundle;

/**
 * RacRsrcplnMessage_it provides Italian Strings for RacDatabase Administration GUI
 */

public class RacRsrcplnMsg_it extends ListResourceBundle
{

  /**
   * Returns the contents of this ListResourceBundle.
   *
   * @return    the contents of this ListResourceBundle.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array; changes a caller makes to it affect every later Italian
    // lookup.
    return contents;
  }

  /**
    * Defines messages in Italian starting here. <b>Note: Make sure you
    * use the correctly formatted n number of tokens in the right order
    * as the {n} is replaced by n th items in the array given in the
    * Messages classes.    
    */
  static final Object[][] contents =
  {
    // Active Resource Plan
    {RacRsrcplnMsgID.ACTIVERSPLNTITLE,                        "Modifica istanze"},
    {RacRsrcplnMsgID.ACTIVERSPLNTITLE_1,                      "Attiva/disattiva piano: {0}"},
    {RacRsrcplnMsgID.CONFIRMATIONTITLE,                       "Conferma"},    
    {RacRsrcplnMsgID.ACT_DESC,                                "Per attivare un piano, selezionare le istanze alle quali si desidera applicare tale piano. Per disattivare un piano, deselezionare tutte le istanze."},
    {RacRsrcplnMsgID.VALIDATEMSG1,                            "L''istanza {0} sta attualmente utilizzando {1} come proprio piano attivo. Si è certi di voler modificare il relativo piano attivo in {2}?"},  
    {RacRsrcplnMsgID.VALIDATEMSG2,                            "Le istanze {0} stanno attualmente utilizzando {1} come proprio piano attivo. Si è certi di voler modificare il relativo piano attivo in {2}?"},
    {RacRsrcplnMsgID.AVAILABLEINSTS,                          "Istanze disponibili"},
    {RacRsrcplnMsgID.ACTIVEINSTS,                             "Istanze selezionate"},
    {RacRsrcplnMsgID.INSTANCES,                               "Istanze"},
    {RacRsrcplnMsgID.ACT_INST_HINT,                           "Se le istanze sono contenute in questa lista, significa che per tali istanze il piano è attivo."},
    {RacRsrcplnMsgID.EDITACTINST,                             "Modifica"},
    {RacRsrcplnMsgID.NONE,                                    "(nessuno)"},
    {RacRsrcplnMsgID.CHANGE_MADE_MSG,                         "Modifiche effettuate correttamente."}
    
  };

}
