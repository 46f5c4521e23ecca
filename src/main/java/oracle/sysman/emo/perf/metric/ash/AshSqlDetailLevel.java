/*
 * Groups raw rows by plan hash, wait event, and session id with serial number, and makes each
 * group an AshSqlDetailData.
 */
package oracle.sysman.emo.perf.metric.ash;

import oracle.sysman.db.util.HashKey;

public class AshSqlDetailLevel extends AshEventLevel
{
  /*********************************************************************
   * public instance methods
   *********************************************************************/
  public Object getKey (AshData row)
  {
    AshRawData rawRow = (AshRawData) row;
    // The SQL id is not part of the key, so rows that share a plan hash merge whatever their SQL
    // id.
    return(new HashKey(new Object[] { new Long(rawRow.getSqlPlanHash()), rawRow.getWaitEvent(), new Long(rawRow.getSessionId()), new Long(rawRow.getSessionSerialNumber()) }));
  }

  public AshData createRow (AshData row)
  {
    AshRawData rawRow = (AshRawData) row;
    return(new AshSqlDetailData(rawRow));
  }
}
