package oracle.sysman.emo.perf.metric.ash;

/**
 * The ASH Data for class level for Service and Module dimension.
 *
 */
public class AshSMClassData extends AshServiceClassData
{
  /** Module */
  protected String m_module;
 
/**
 * Constructor
 *
 * @param   row   Source data used to construct this row
 */
public AshSMClassData(AshSMClassData row)
{
  // Copy form used when class rows are regrouped.
  super(row);
  m_module = row.getModule();
}

public AshSMClassData(AshSMEventData row)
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

/**
 * Checks if the given row data is matching with this row
 *
 * @param   row   Raw ASH data row
 * @return  true if they are matching.
 */
public boolean isMatching(AshData row)
{
  if (row instanceof AshSMClassData)
  {
    // Module is compared on top of the service check in super.isMatching; == handles identical or
    // both null values.
    return super.isMatching(row) && (getModule() == ((AshSMClassData)row).getModule()
      || getModule() != null && getModule().equals(((AshSMClassData)row).getModule()));
  }
  else if (row instanceof AshSMEventData)
  {
    // The same test applies against an event row's module.
    return super.isMatching(row) && (getModule() == ((AshSMEventData)row).getModule()
      || getModule() != null && getModule().equals(((AshSMEventData)row).getModule()));
  }
  // Rows of other types never match.
  return false;
}
}
