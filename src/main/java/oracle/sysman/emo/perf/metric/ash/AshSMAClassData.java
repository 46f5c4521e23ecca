package oracle.sysman.emo.perf.metric.ash;

/**
 * The ASH Data for class level for Service, Module and Action dimension.
 *
 */
public class AshSMAClassData extends AshSMClassData
{
  /** Action */
  protected String m_action;
  
/**
 * Constructor
 *
 * @param   row   Source data used to construct this row
 */
  public AshSMAClassData(AshSMAEventData row)
  {
    // Builds a class row from an event row.
    super(row);
    m_action = row.getAction();
  }
  
  /**
   * Copy form, used to build system level rows from class rows.
   */
  public AshSMAClassData(AshSMAClassData row)
  {
    super(row);
    m_action = row.getAction();
  }
  
/**
 * Get Action
 *
 * @return Action
 */
public String getAction() { return m_action; }

/**
 * Checks if the given row data is matching with this row
 *
 * @param   row   Raw ASH data row
 * @return  true if they are matching.
 */
public boolean isMatching(AshData row)
{
  // Action is compared on top of the service and module checks done by super.isMatching.
  if (row instanceof AshSMAClassData)
  {
    // == catches identical or both null actions; equals covers equal text held in different
    // instances.
    return super.isMatching(row) && (getAction() == ((AshSMAClassData)row).getAction()
      || getAction() != null && getAction().equals(((AshSMAClassData)row).getAction()));
  }
  else if (row instanceof AshSMAEventData)
  {
    return super.isMatching(row) && (getAction() == ((AshSMAEventData)row).getAction()
      || getAction() != null && getAction().equals(((AshSMAEventData)row).getAction()));
  }
  // Rows of other types never match.
  return false;
}
}
