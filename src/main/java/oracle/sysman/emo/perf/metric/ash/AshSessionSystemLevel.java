package oracle.sysman.emo.perf.metric.ash;

import oracle.sysman.db.util.HashKey;

/**
 * Name  : AshSessionSystemLevel
 *
 * Class that aggregates session class data into the SYSTEM LEVEL
 */
public class AshSessionSystemLevel extends AshSystemLevel
{
  /*********************************************************************
   * public instance methods
   *********************************************************************/
  public Object getKey (AshData row)
  {
    AshSessionClassData classRow = (AshSessionClassData) row;
    // Same session id and serial number key as the class level, so system totals stay per session.
    return(new HashKey(new Object[] {new Long(classRow.getSessionId()), new Long(classRow.getSessionSerialNumber())}));
  }

  public AshData createRow (AshData row)
  {
    AshSessionClassData rawRow = (AshSessionClassData) row;
    return(new AshSessionClassData(rawRow));
  }
}
