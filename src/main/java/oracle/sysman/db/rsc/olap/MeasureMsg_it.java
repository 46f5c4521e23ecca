/*
 * Italian measure texts; the doubled apostrophe in ERR_MEASURE_INIT yields one apostrophe under
 * java.text.MessageFormat, leaving {0} as a live argument.
 */
package oracle.sysman.db.rsc.olap;

import java.util.ListResourceBundle;

public class MeasureMsg_it extends ListResourceBundle
{
  public Object[][] getContents() { return contents; }
  static final Object[][] contents =
  {
    { MeasureMsgID.MEASURE, "Misura" },
    { MeasureMsgID.ERR_MEASURE_INIT, "Inizializzazione dell''oggetto misura non riuscita: {0}."}
  };

}
