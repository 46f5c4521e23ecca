package oracle.sysman.emo.perf.metric.ash;

/**
 * Name  : AshServiceClassLevel
 *
 * Class that aggregates service event data into the SERVICE CLASS LEVEL
 */
public class AshServiceClassLevel extends AshClassLevel
{
  /*********************************************************************
   * public instance methods
   *********************************************************************/
  public Object getKey (AshData row)
  {
    // Casts to AshSMClassData; a row of another type throws ClassCastException.
    AshSMClassData classRow = (AshSMClassData) row;
    return(new Long(classRow.getService()));
  }

  public AshData createRow (AshData row)
  {
    AshSMClassData rawRow = (AshSMClassData) row;
    return(new AshServiceClassData(rawRow));
  }
}
