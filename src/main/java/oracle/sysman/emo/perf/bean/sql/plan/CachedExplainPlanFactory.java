/*
 * Holds the SQL address, hash value and child number used to fetch a cached plan, each an empty
 * string until its setter is called. It takes the plan select command from the given
 * FeatureDeterminant and returns the three stored values as select variables.
 */
package oracle.sysman.emo.perf.bean.sql.plan;

public class CachedExplainPlanFactory extends PlanFactory
{
  private String m_sqlAddress="";
  private String m_sqlHashValue="";
  private String m_sqlChildNumber="";

  public String getSqlAddress()
  {
    return m_sqlAddress;
  }
  public void setSqlAddress(String sqlAddress)
  {
    m_sqlAddress = sqlAddress;
  }
  public String getSqlHashValue()
  {
    return m_sqlHashValue;
  }
  public void setSqlHashValue(String sqlHashValue)
  {
    m_sqlHashValue = sqlHashValue;
  }
  public String getSqlChildNumber()
  {
    return m_sqlChildNumber;
  }
  public void setSqlChildNumber(String sqlChildNumber)
  {
    m_sqlChildNumber = sqlChildNumber;
  }
  /* (non-Javadoc)
   * @see oracle.sysman.emo.perf.bean.sql.plan.PlanFactory#getPlanSelectCommand(FeatureDeterminant)
   */
  protected String getPlanSelectCommand(FeatureDeterminant determinant)
  {
    return determinant.getPlanSelectCommand();
  }

  /* (non-Javadoc)
   * @see oracle.sysman.emo.perf.bean.sql.plan.PlanFactory#getPlanSelectVariables()
   */
  protected String[] getPlanSelectVariables()
  {
    // A new array is built on each call, always in the order address, hash value, child number,
    // from whatever the setters last stored.
    String[] vars={m_sqlAddress, m_sqlHashValue, m_sqlChildNumber};
    return vars;
  }
}
