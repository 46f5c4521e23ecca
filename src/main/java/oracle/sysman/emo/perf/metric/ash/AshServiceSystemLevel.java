package oracle.sysman.emo.perf.metric.ash;

/**
 * Name  : AshServiceSystemLevel
 *
 * Class that aggregates service class data into the SYSTEM LEVEL
 */
public class AshServiceSystemLevel extends AshSystemLevel
{
  /*********************************************************************
   * public instance methods
   *********************************************************************/
  public Object getKey (AshData row)
  {
    // The key is the service alone, so all events of one service sum into a single system row.
    AshSMClassData classRow = (AshSMClassData) row;
    return(new Long(classRow.getService()));
  }

  public AshData createRow (AshData row)
  {
    AshSMClassData rawRow = (AshSMClassData) row;
    return(new AshServiceClassData(rawRow));
  }
}
