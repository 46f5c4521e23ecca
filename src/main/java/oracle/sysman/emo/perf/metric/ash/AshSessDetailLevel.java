/*
 * Groups raw rows by wait event, SQL id, plan hash, module, action and client ID, and makes each
 * group an AshSessDetailData.
 */
package oracle.sysman.emo.perf.metric.ash;

import oracle.sysman.db.util.HashKey;

public class AshSessDetailLevel extends AshEventLevel
{
  /*********************************************************************
   * public instance methods
   *********************************************************************/
  public Object getKey (AshData row)
  {
    AshRawData rawRow = (AshRawData) row;
    // The plan hash is boxed as a Long so it can sit in the key array.
    return(new HashKey(new Object[] { rawRow.getWaitEvent(), rawRow.getSqlId(), (new Long(rawRow.getSqlPlanHash())), rawRow.getModule(), rawRow.getAction(), rawRow.getClientID() }));
  }

  public AshData createRow (AshData row)
  {
    AshRawData rawRow = (AshRawData) row;
    return(new AshSessDetailData(rawRow));
  }
}
