package oracle.sysman.db.rsc.rac;

import java.util.ListResourceBundle;

/**
 * RacRsrcplnMessage_es provides Spanish Strings for RacDatabase Administration GUI
 */

public class RacRsrcplnMsg_es extends ListResourceBundle
{

  /**
   * Returns the contents of this ListResourceBundle.
   *
   * @return    the contents of this ListResourceBundle.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array; changes a caller makes to it affect every later Spanish
    // lookup.
    return contents;
  }

  /**
    * Defines messages in Spanish starting here. <b>Note: Make sure you
    * use the correctly formatted n number of tokens in the right order
    * as the {n} is replaced by n th items in the array given in the
    * Messages classes.    
    */
  static final Object[][] contents =
  {
    // Active Resource Plan
    {RacRsrcplnMsgID.ACTIVERSPLNTITLE,                        "Editar Instancias"},
    {RacRsrcplnMsgID.ACTIVERSPLNTITLE_1,                      "Activar/Desactivar Plan: {0}"},
    {RacRsrcplnMsgID.CONFIRMATIONTITLE,                       "Confirmación"},
    {RacRsrcplnMsgID.ACT_DESC,                                "Para activar un plan, seleccione las instancias a las que desea aplicarlo. Para desactivarlo, anule la selección de todas las instancias."},
    {RacRsrcplnMsgID.VALIDATEMSG1,                            "La instancia {0} utiliza actualmente {1} como su plan activo. ¿Seguro que desea cambiar su plan activo a {2}?"},  
    {RacRsrcplnMsgID.VALIDATEMSG2,                            "La instancias {0} utilizan actualmente {1} respectivamente como su plan activo. ¿Seguro que desea cambiar su plan activo a {2}?"},
    {RacRsrcplnMsgID.AVAILABLEINSTS,                          "Instancias Disponibles"},
    {RacRsrcplnMsgID.ACTIVEINSTS,                             "Instancias Seleccionadas"},
    {RacRsrcplnMsgID.INSTANCES,                               "Instancias"},
    {RacRsrcplnMsgID.ACT_INST_HINT,                           "Si cualquiera de las instancias está en la lista, el plan se activará para dichas instancias."},
    {RacRsrcplnMsgID.EDITACTINST,                             "Editar"},
    {RacRsrcplnMsgID.NONE,                                    "(ninguno)"},
    {RacRsrcplnMsgID.CHANGE_MADE_MSG,                         "Los cambios se han realizado correctamente."}

  };

}
