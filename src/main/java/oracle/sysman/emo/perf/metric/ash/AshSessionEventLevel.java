/*
 * Groups raw ASH rows by wait event and session, and turns each group into an AshSessionEventData
 * row.
 */
package oracle.sysman.emo.perf.metric.ash;

import oracle.sysman.db.util.HashKey;

/**
 * Name  : AshSessionEventLevel
 *
 * Class that aggregates ASH rows into the SESSION LEVEL
 */
public class AshSessionEventLevel extends AshEventLevel
{
  /*********************************************************************
   * public instance methods
   *********************************************************************/
  public Object getKey (AshData row)
  {
    AshRawData rawRow = (AshRawData) row;
    // The id and the serial number both go into the key, so rows with equal ids but different
    // serial numbers stay apart.
    return(new HashKey(new Object[] { rawRow.getWaitEvent(), new Long(rawRow.getSessionId()), new Long(rawRow.getSessionSerialNumber()) }));
  }

  public AshData createRow (AshData row)
  {
    AshRawData rawRow = (AshRawData) row;
    return(new AshSessionEventData(rawRow));
  }
}
