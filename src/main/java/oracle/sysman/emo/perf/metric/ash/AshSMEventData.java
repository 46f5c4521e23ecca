package oracle.sysman.emo.perf.metric.ash;

/**
 * The ASH Data for event level for Service and Module dimension.
 *
 */
public class AshSMEventData extends AshServiceEventData
{
  /** Module */
  protected String m_module;
    
/**
 * Constructor
 *
 * @param   row   Source data used to construct this row
 */
public AshSMEventData(AshRawData row)
{
  super(row);
  m_module = row.getModule();
}

/**
 * Copy form; the module is copied unchanged.
 */
public AshSMEventData(AshSMEventData row)
{
  super(row);
  m_module = row.getModule();
}


/**
 * Get Module
 *
 * @return Module
 */
public String getModule() { return m_module; }
}
