package oracle.sysman.emo.perf.metric.ash;

/**
 * Name  : AshSqlSystemLevel
 *
 * Class that aggregates sql class data into the SYSTEM LEVEL
 */
public class AshSqlSystemLevel extends AshSystemLevel
{
  /*********************************************************************
   * public instance methods
   *********************************************************************/
  public Object getKey (AshData row)
  {
    // The key is sql id and plan hash, the same as the class level.
    AshSqlClassData classRow = (AshSqlClassData) row;
    return(classRow.getKey());
  }

  public AshData createRow (AshData row)
  {
    AshSqlClassData rawRow = (AshSqlClassData) row;
    return(new AshSqlClassData(rawRow));
  }
}
