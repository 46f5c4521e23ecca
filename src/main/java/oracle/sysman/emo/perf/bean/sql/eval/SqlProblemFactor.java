package oracle.sysman.emo.perf.bean.sql.eval;

/**
 * Pairs an indicator object with one of its attributes and a rating; importance and confidence are
 * plain strings that callers compare by value.
 */
public class SqlProblemFactor
{
  private Object m_indicator=null;
  private String m_attribute="";
  private String m_importance="";
  private String m_confidence="";

  /** Constructor with importance and confidence
  *
  * @param indicator the indicator object
  * @param attribute one of the attributes of the indicator
  */
  public SqlProblemFactor(Object indicator, String attribute, String importance, String confidence)
  {
    m_indicator = indicator;
    m_attribute = attribute;
    m_importance = importance;
    m_confidence = confidence;
  }


  /** Constructor with importance only; confidence defaults to PROBLEMATIC
  *
  * @param indicator the indicator object
  * @param attribute one of the attributes of the indicator
  */
  public SqlProblemFactor(Object indicator, String attribute, String importance)
  {
    // Only confidence is defaulted here; importance is whatever the caller passes, including null.
    this(indicator, attribute, importance, "PROBLEMATIC");
  }

  /** Constructor with default importance NOTICE and confidence UNMEASURABLE
  *
  * @param indicator the indicator object
  * @param attribute one of the attributes of the indicator
  */
  public SqlProblemFactor(Object indicator, String attribute)
  {
    // Both ratings are defaulted, so a factor built this way always starts as NOTICE with
    // UNMEASURABLE confidence until the setters change it.
    this(indicator, attribute, "NOTICE", "UNMEASURABLE");
  }

  /**
   * @return Returns the Indicator.
   */
  public Object getIndicator()
  {
    return m_indicator;
  }

  /**
   * @return Returns the m_attribute.
   */
  public String getAttribute()
  {
    return m_attribute;
  }


  /**
   * @return Returns the importance.
   */
  public String getImportance()
  {
    return m_importance;
  }
  /**
   * @param importance The importance to set.
   */
  public void setImportance(String importance)
  {
    // Importance and confidence are the only mutable fields; indicator and attribute stay fixed
    // after construction.
    m_importance = importance;
  }

  /**
   * @return Returns the confidence.
   */
  public String getConfidence()
  {
    return m_confidence;
  }
  /**
   * @param confidence The confidence to set.
   */
  public void setConfidence(String confidence)
  {
    m_confidence = confidence;
  }
}
