package oracle.sysman.emo.perf.metric.ash;

public class AshServiceEventData extends AshEventData
{
  protected long m_service;

  /**
   * Constructs a new service data.
   *
   * @param   row service row to copy
   */
  public AshServiceEventData (AshRawData row)
  {
    super(row);
    // The service is copied from the raw row alongside the event fields set by the parent
    // constructor.
    m_service = row.getService();
  }

  /**
   * Constructs a new service data.
   *
   * @param   row service row to copy
   */
  public AshServiceEventData (AshServiceEventData row)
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
}
