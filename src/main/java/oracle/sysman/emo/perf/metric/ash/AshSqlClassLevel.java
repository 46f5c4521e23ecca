package oracle.sysman.emo.perf.metric.ash;

/**
 * Name  : AshSqlClassLevel
 *
 * Class that aggregates sql event level into the SQL CLASS LEVEL
 */
public class AshSqlClassLevel extends AshClassLevel
{
  public Object getKey (AshData row)
  {
    AshSqlEventData rawRow = (AshSqlEventData) row;
    // Reuses the event row's key of sql id and plan hash, so the wait event drops out.
    return(rawRow.getKey());
  }

  public AshData createRow (AshData row)
  {
    AshSqlEventData rawRow = (AshSqlEventData) row;
    return(new AshSqlClassData(rawRow));
  }
}
