/*
 * German measure texts, found by getBundle for German locales and keyed by MeasureMsgID like the
 * base bundle.
 */
package oracle.sysman.db.rsc.olap;

import java.util.ListResourceBundle;

public class MeasureMsg_de extends ListResourceBundle
{
  public Object[][] getContents() { return contents; }
  static final Object[][] contents =
  {
    { MeasureMsgID.MEASURE, "Größe" },
    { MeasureMsgID.ERR_MEASURE_INIT, "Größenobjekt konnte nicht initialisiert werden: {0}."}

  };

}
