/*
 * Korean measure texts; in ERR_MEASURE_INIT the {0} argument sits mid-sentence, since arguments
 * are matched by index, not by position.
 */
package oracle.sysman.db.rsc.olap;

import java.util.ListResourceBundle;

public class MeasureMsg_ko extends ListResourceBundle
{
  public Object[][] getContents() { return contents; }
  static final Object[][] contents =
  {
    { MeasureMsgID.MEASURE,             "측정 단위"},
    { MeasureMsgID.ERR_MEASURE_INIT, "측정 단위 객체 {0}의 초기화를 실패했습니다."}

  };

}
