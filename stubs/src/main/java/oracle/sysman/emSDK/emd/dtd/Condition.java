// Stand-in for a threshold condition on a metric column of a collection (agent not available).
package oracle.sysman.emSDK.emd.dtd;

public class Condition
{
  private String m_columnName;
  private String m_warning;
  private String m_critical;

  public Condition()
  {
  }

  public String getColumnName() { return m_columnName; }
  public void setColumnName(String s) { m_columnName = s; }
  public String getWarning() { return m_warning; }
  public void setWarning(String s) { m_warning = s; }
  public String getCritical() { return m_critical; }
  public void setCritical(String s) { m_critical = s; }
}
