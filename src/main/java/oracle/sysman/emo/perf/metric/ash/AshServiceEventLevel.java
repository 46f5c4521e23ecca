/*
 * Aggregates service rows per wait event: each row of an input WorkingMemory is upserted into this
 * level's working memory under the same wait-state index, keyed on wait event and service.
 */
package oracle.sysman.emo.perf.metric.ash;

import oracle.sysman.db.util.HashKey;

/**
 * Name  : AshServiceEventLevel
 *
 * Class that aggregates ASH rows into the SERVICE LEVEL
 */
public class AshServiceEventLevel extends AshEventLevel
{
  /*********************************************************************
   * public instance methods
   *********************************************************************/
  public Object getKey (AshData row)
  {
    AshSMEventData rawRow = (AshSMEventData) row;
    // The wait event plus the service as a Long form the key, so two rows merge only when both
    // match.
    return(new HashKey(new Object[] { rawRow.getWaitEvent(), new Long(rawRow.getService()) }));
  }

  public AshData createRow (AshData row)
  {
    AshSMEventData rawRow = (AshSMEventData) row;

    return(new AshServiceEventData(rawRow));
  }

  protected Object[] processData(Object[] levelList)
  {
    WorkingMemory inputMemory = (WorkingMemory) levelList[0];

    for (int index=0; index<inputMemory.getWaitStateCount(); index++)
    {
      AshData[] rows = inputMemory.getAshData(index);

      // Each row keeps the wait-state slot it came from, and this level is passed along to the
      // upsert.
      for (int i=0; i<rows.length; i++)
        this.m_workingMem.upsertAshData(index, rows[i], this);
    }

    Object[] res = new Object[1];
    res[0] = this.m_workingMem;

    return(res);
  }

  protected Object[][] processData(Object[][] levelList)
  {
    this.processData(levelList[0]);

    Object[][] res = new Object[1][1];
    res[0][0] = this.m_workingMem;

    return(res);
  }
}
