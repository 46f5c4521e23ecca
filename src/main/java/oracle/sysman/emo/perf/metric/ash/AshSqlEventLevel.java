/*
 * Groups raw rows by wait event, SQL id and plan hash into AshSqlEventData rows.
 */
package oracle.sysman.emo.perf.metric.ash;

import oracle.sysman.db.util.HashKey;

/**
 * Name  : AshSqlEventLevel
 *
 * Class that aggregates raw sql data into the SQL EVENT LEVEL
 */
public class AshSqlEventLevel extends AshEventLevel
{
  /*********************************************************************
   * public instance methods
   *********************************************************************/
  public Object getKey (AshData row)
  {
    AshRawData rawRow = (AshRawData) row;
    return(new HashKey(new Object[] { rawRow.getWaitEvent(), rawRow.getSqlId(), new Long(rawRow.getSqlPlanHash()) }));
  }

  public AshData createRow (AshData row)
  {
    AshRawData rawRow = (AshRawData) row;
    return(new AshSqlEventData(rawRow));
  }

  /**
   * Returns false for a null SQL id and for the ids "00" and "0"; the null check comes first, so
   * equals is never called on null.
   */
  protected boolean needAggregated (AshRawData row) {return(row.getSqlId()!=null && !row.getSqlId().equals("00") && !row.getSqlId().equals("0"));}
}
