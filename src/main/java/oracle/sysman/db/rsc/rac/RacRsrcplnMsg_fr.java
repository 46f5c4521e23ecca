package oracle.sysman.db.rsc.rac;

import java.util.ListResourceBundle;

/**
 * RacRsrcplnMessage_fr provides French Strings for RacDatabase Administration GUI
 */

public class RacRsrcplnMsg_fr extends ListResourceBundle
{

  /**
   * Returns the contents of this ListResourceBundle.
   *
   * @return    the contents of this ListResourceBundle.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array; changes a caller makes to it affect every later French
    // lookup.
    return contents;
  }

  /**
    * Defines messages in French starting here. <b>Note: Make sure you
    * use the correctly formatted n number of tokens in the right order
    * as the {n} is replaced by n th items in the array given in the
    * Messages classes.    
    */
  static final Object[][] contents =
  {
     //Active Resource Plan
    {RacRsrcplnMsgID.ACTIVERSPLNTITLE,                        "Modifier les instances"},
    {RacRsrcplnMsgID.ACTIVERSPLNTITLE_1,                      "Activer/désactiver le plan : {0}"},
    {RacRsrcplnMsgID.CONFIRMATIONTITLE,                       "Confirmation"},    
    {RacRsrcplnMsgID.ACT_DESC,                                "Pour activer un plan, sélectionnez les instances auxquelles l'appliquer. Pour désactiver un plan, désélectionnez toutes les instances."},
    {RacRsrcplnMsgID.VALIDATEMSG1,                            "L''instance {0} utilise actuellement {1} comme plan actif. Souhaitez-vous remplacer son plan actif par {2} ?"},  
    {RacRsrcplnMsgID.VALIDATEMSG2,                            "Les instances {0} utilisent actuellement {1} comme plans actifs respectifs. Souhaitez-vous remplacer ces plans actifs par {2} ?"},
    {RacRsrcplnMsgID.AVAILABLEINSTS,                          "Instances disponibles"},
    {RacRsrcplnMsgID.ACTIVEINSTS,                             "Instances sélectionnées"},
    {RacRsrcplnMsgID.INSTANCES,                               "Instances"},
    {RacRsrcplnMsgID.ACT_INST_HINT,                           "Si des instances figurent dans cette liste, le plan est actif pour ces instances."},
    {RacRsrcplnMsgID.EDITACTINST,                             "Modifier"},
    {RacRsrcplnMsgID.NONE,                                    "(aucun)"},
    {RacRsrcplnMsgID.CHANGE_MADE_MSG,                         "Les changements ont été effectués avec succès."}
    
  };

}
