// Stand-in for the SQL parser's column reference ([owner.][table or alias.]column, or a * wildcard) with the index analysis marks.
package oracle.qsma;

public class QsmaSqlColumnRef extends QsmaSqlEntity
{
  private String m_alias;
  private String m_owner;
  private boolean m_wildcard;
  private int m_analysisOperator;
  private boolean m_analysisJoin;
  private int m_analysisDirect;
  private int m_analysisAction;
  private int m_analysisRange;

  public QsmaSqlColumnRef()
  {
    super(COLUMN, "");
  }

  public QsmaSqlColumnRef(String owner, String alias, String name, boolean wildcard)
  {
    super(COLUMN, name);
    m_owner = owner;
    m_alias = alias;
    m_wildcard = wildcard;
  }

  /** The table or alias the column is qualified with, or null. */
  public String getAliasName() { return m_alias; }
  public void setAliasName(String alias) { m_alias = alias; }
  public String getOwnerName() { return m_owner; }
  public void setOwnerName(String owner) { m_owner = owner; }
  public boolean getWildcard() { return m_wildcard; }

  public int getAnalysisOperator() { return m_analysisOperator; }
  public void setAnalysisOperator(int op) { m_analysisOperator = op; }
  public boolean getAnalysisJoin() { return m_analysisJoin; }
  public void setAnalysisJoin(boolean join) { m_analysisJoin = join; }
  public int getAnalysisDirect() { return m_analysisDirect; }
  public void setAnalysisDirect(int v) { m_analysisDirect = v; }
  public int getAnalysisAction() { return m_analysisAction; }
  public void setAnalysisAction(int v) { m_analysisAction = v; }
  public int getAnalysisRange() { return m_analysisRange; }
  public void setAnalysisRange(int v) { m_analysisRange = v; }
}
