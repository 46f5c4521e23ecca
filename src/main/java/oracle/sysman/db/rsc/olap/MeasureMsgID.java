/*
 * Keys shared by the MeasureMsg bundles; each value equals its own name.
 */
package oracle.sysman.db.rsc.olap;

public class MeasureMsgID
{

  public static final String MEASURE = "MEASURE";
  public static final String ERR_MEASURE_INIT = "ERR_MEASURE_INIT";

}
