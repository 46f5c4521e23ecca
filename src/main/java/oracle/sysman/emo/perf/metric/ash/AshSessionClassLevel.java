package oracle.sysman.emo.perf.metric.ash;

import oracle.sysman.db.util.HashKey;

/**
 * Name  : AshSessionClassLevel
 *
 * Class that aggregates session event level into the SESSION CLASS LEVEL
 */
public class AshSessionClassLevel extends AshClassLevel
{
  /*********************************************************************
   * public instance methods
   *********************************************************************/
  public Object getKey (AshData row)
  {
    // The key uses only session id and serial number, so rows for the same session under different
    // wait events fold into one class row.
    AshSessionEventData classRow = (AshSessionEventData) row;
    return(new HashKey(new Object[] {new Long(classRow.getSessionId()), new Long(classRow.getSessionSerialNumber())}));
  }

  public AshData createRow (AshData row)
  {
    AshSessionEventData rawRow = (AshSessionEventData) row;
    return(new AshSessionClassData(rawRow));
  }
}
