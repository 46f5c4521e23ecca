/*
 * Spanish measure texts under the MeasureMsgID keys; ERR_MEASURE_INIT expects one argument, placed
 * at {0}.
 */
package oracle.sysman.db.rsc.olap;

import java.util.ListResourceBundle;

public class MeasureMsg_es extends ListResourceBundle
{
  public Object[][] getContents() { return contents; }
  static final Object[][] contents =
  {
    { MeasureMsgID.MEASURE, "Medida" },
    { MeasureMsgID.ERR_MEASURE_INIT, "Fallo al inicializar el objeto de medida: {0}." }
  };

}
