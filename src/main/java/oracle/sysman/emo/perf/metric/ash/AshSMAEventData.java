package oracle.sysman.emo.perf.metric.ash;

/**
 * The ASH Data for event level for Service, Module and Action dimension.
 *
 */
public class AshSMAEventData extends AshSMEventData
{
  /** Action */
  protected String m_action;
  
/**
 * Constructor
 *
 * @param   row   Source data used to construct this row
 */
public AshSMAEventData(AshRawData row)
{
  super(row);
  // The action comes from the raw row, where a null action has already become a single space.
  m_action = row.getAction();
}

/**
 * Get Action
 *
 * @return Action
 */
public String getAction() { return m_action; }
}
