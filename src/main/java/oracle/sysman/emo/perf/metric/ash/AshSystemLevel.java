package oracle.sysman.emo.perf.metric.ash;

/**
 * Name  : AshSystemLevel
 *
 * Class that aggregates class level data into the SYSTEM LEVEL
 */
public abstract class AshSystemLevel extends AshLevel
{
  /**
   * The system level keeps a single wait state, so every input row is summed at index 0 whatever
   * its source state.
   */
  public static int ALL_STATE_INDEX = 0; // Index used for the total summation rows
  public static int SYSTEM_WAIT_STATE_COUNT = 1; // Number of wait state used to store the total summation rows

  protected WorkingMemory m_workingMem = new WorkingMemory(SYSTEM_WAIT_STATE_COUNT);

  /**
   * Clearing before each run keeps totals from a previous run from being added twice.
   */
  protected void beginProcessing() {this.m_workingMem.clear();}

  /**
   * Folds all wait states of the class-level memory into the one state, upserting through this
   * level's getKey and createRow.
   */
  protected Object[] processData(Object[] levelList)
  {
    WorkingMemory inputMemory = (WorkingMemory) levelList[0];

    for (int index=0; index<inputMemory.getWaitStateCount(); index++)
    {
      AshData[] rows = inputMemory.getAshData(index);

      for (int i=0; i<rows.length; i++)
        this.m_workingMem.upsertAshData(ALL_STATE_INDEX, rows[i], this);
    }

    Object[] res = new Object[1];
    res[0] = this.m_workingMem;

    return(res);
  }

  /**
   * Only the first hierarchy's input is processed; the result wraps the same working memory in a
   * one-by-one array.
   */
  protected Object[][] processData(Object[][] levelList)
  {
    this.processData(levelList[0]);

    Object[][] res = new Object[1][1];
    res[0][0] = this.m_workingMem;

    return(res);
  }

  protected Object[] finishProcessing(Object[] levelList) {return(levelList);}

  public WorkingMemory getWorkingMemory() {return(this.m_workingMem);}

  /*********************************************************************
   * Abstract instance methods
   *********************************************************************/
  abstract public Object getKey (AshData row);
  abstract public AshData createRow (AshData row);
}
