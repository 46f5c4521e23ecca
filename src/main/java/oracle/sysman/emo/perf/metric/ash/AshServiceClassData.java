package oracle.sysman.emo.perf.metric.ash;

public class AshServiceClassData extends AshClassData
{
  protected long m_service;

  /**
   * Constructs a new service data.
   *
   * @param   row service row to copy
   */
  public AshServiceClassData (AshServiceClassData row)
  {
    super(row);
    m_service = row.getService();
  }

  /**
   * Constructs a new service data.
   *
   * @param   row service row to copy
   */
  public AshServiceClassData (AshServiceEventData row)
  {
    super(row);
    m_service = row.getService();
  }

  /**
   * Returns the service
   *
   * @return  The service
   */
  public long getService() {return(m_service);}

  /**
   * Returns if an other AshData is matching this
   *
   * @return  True if the other data matches
   */
  public boolean isMatching(AshData row)
  {
    boolean res = false;

    if (row instanceof AshServiceClassData)
    {
      AshServiceClassData otherRow = (AshServiceClassData) row;
      res = (this.getService() == otherRow.getService());
     }
    else if (row instanceof AshServiceEventData)
    {
      AshServiceEventData otherRow = (AshServiceEventData) row;
      res = (this.getService() == otherRow.getService());
    }

    return(res);
  }
}
