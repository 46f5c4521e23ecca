/*
 * Default English measure texts, keyed by MeasureMsgID constants; ResourceBundle.getBundle falls
 * back to this base bundle when no locale suffix matches.
 */
package oracle.sysman.db.rsc.olap;

import java.util.ListResourceBundle;

public class MeasureMsg extends ListResourceBundle
{
  public Object[][] getContents() { return contents; }
  static final Object[][] contents =
  {
    { MeasureMsgID.MEASURE, "Measure" },
    { MeasureMsgID.ERR_MEASURE_INIT, "Failed to initialize measure object: {0}."}
  };

}
