/*
 * Japanese measure texts under the MeasureMsgID keys; the failure text carries its argument as {0}
 * before the closing full stop.
 */
package oracle.sysman.db.rsc.olap;

import java.util.ListResourceBundle;

public class MeasureMsg_ja extends ListResourceBundle
{
  public Object[][] getContents() { return contents; }
  static final Object[][] contents =
  {
    { MeasureMsgID.MEASURE, "メジャー" },
    { MeasureMsgID.ERR_MEASURE_INIT, "メジャー・オブジェクトの初期化に失敗しました: {0}。"}

  };

}
