package oracle.sysman.db.rsc.rac;

import java.util.ListResourceBundle;

/**
 * RacRsrcplnMessage provides German Strings for RacDatabase Administration GUI
 */

public class RacRsrcplnMsg_de extends ListResourceBundle
{

  /**
   * Returns the contents of this ListResourceBundle.
   *
   * @return    the contents of this ListResourceBundle.
   */
  public Object[][] getContents()
  {
    // The German bundle extends ListResourceBundle directly, so keys missing here fall back only
    // through the locale parent chain to the base bundle.
    return contents;
  }

  /**
    * Defines messages in German starting here. <b>Note: Make sure you
    * use the correctly formatted n number of tokens in the right order
    * as the {n} is replaced by n th items in the array given in the
    * Messages classes.    
    */
  static final Object[][] contents =
  {
    // Active Resource Plan
    {RacRsrcplnMsgID.ACTIVERSPLNTITLE,                        "Instances bearbeiten"},
    {RacRsrcplnMsgID.ACTIVERSPLNTITLE_1,                      "Plan aktivieren/deaktivieren: {0}"},
    {RacRsrcplnMsgID.CONFIRMATIONTITLE,                       "Bestätigung"},    
    {RacRsrcplnMsgID.ACT_DESC,                                "Um einen Plan zu aktivieren, wählen Sie die Instances, für die er angewendet werden soll. Um einen Plan zu deaktivieren, heben Sie die Auswahl aller Instances auf."},
    {RacRsrcplnMsgID.VALIDATEMSG1,                            "Instance {0} verwendet aktuell {1} als aktiven Plan. Möchten Sie den aktiven Plan ebenfalls in {2} ändern?"},  
    {RacRsrcplnMsgID.VALIDATEMSG2,                            "Instances {0} verwenden aktuell {1} als ihren aktiven Plan. Möchten Sie deren aktiven Plan wirklich in {2} ändern?"},
    {RacRsrcplnMsgID.AVAILABLEINSTS,                          "Verfügbare Instances"},
    {RacRsrcplnMsgID.ACTIVEINSTS,                             "Ausgewählte Instances"},
    {RacRsrcplnMsgID.INSTANCES,                               "Instances"},
    {RacRsrcplnMsgID.ACT_INST_HINT,                           "Wenn in dieser Liste Instances vorhanden sind, ist der Plan für diese Instances aktiv."},
    {RacRsrcplnMsgID.EDITACTINST,                             "Bearbeiten"},
    {RacRsrcplnMsgID.NONE,                                    "(kein)"},
    {RacRsrcplnMsgID.CHANGE_MADE_MSG,                         "Die Änderungen wurden erfolgreich vorgenommen."}
  };

}
