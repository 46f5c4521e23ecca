package oracle.sysman.emo.adm.instance.scheduler;

import oracle.sysman.emo.adm.schema.SchemaAttributes;

public class ChainAttributes extends SchemaAttributes
{
  // Chain Attributes
  private String                            m_comments          = null;
  /**
   * A new chain starts disabled; the values are strings, not booleans.
   */
  private String                            m_enabled           = "FALSE";
  private String                            m_evalInterval      = null;
  private String                            m_rulesetName       = null;
  private String                            m_rulesetOwner      = null;
  private String                            m_userRuleset       = null;

  // steps
  private ChainStepsAttributes              m_stepAttrs         = null;

  // rules
  private ChainRulesAttributes              m_ruleAttrs         = null;


  public ChainAttributes()
  {
  }

  public Object clone()
  {

    // The ruleset name, owner and user ruleset are not copied here and come only from the
    // superclass clone.
    ChainAttributes attrs = (ChainAttributes)super.clone();

    attrs.m_comments = m_comments;

    attrs.m_enabled = m_enabled;

    attrs.m_evalInterval = m_evalInterval;

    // The step and rule holders are cloned so that the copy does not share lists with this object;
    // null holders stay as the superclass clone left them.
    if (m_stepAttrs != null)
    {
      attrs.m_stepAttrs = (ChainStepsAttributes)m_stepAttrs.clone();
    }

    if (m_ruleAttrs != null)
    {
      attrs.m_ruleAttrs = (ChainRulesAttributes)m_ruleAttrs.clone();
    }

    return attrs;
  }

  /**
   * get the  comments of the chain
   *
   * @return the comments of the chain
   */
  public String getComments()
  {
    return m_comments;
  }

  /**
   * set the chain comments
   *
   * @param comments the comments of the chain
   */
  public void setComments(String comments)
  {
    m_comments = comments;
  }

  /**
   * get the enabled of the chain
   *
   * @return the enabled of the chain
   */
  public String getEnabled()
  {
    return m_enabled;
  }

  /**
   * set the chain enabled
   *
   * @param enabled the enabled of the chain
   */
  public void setEnabled(String enabled)
  {
    m_enabled = enabled;
  }

  /**
   * get the chain stepsAttrs
   *
   * @return the stepsAttrs of the chain
   */
  public ChainStepsAttributes getStepAttrs()
  {
    return m_stepAttrs;
  }

  /**
   * set the chain stepsAttrs
   *
   * @param attrs the stepsAttrs of the chain
   */
  public void setStepAttrs(ChainStepsAttributes attrs)
  {
    m_stepAttrs = attrs;
  }

  /**
   * get the chain ruleAttrs
   *
   * @return the ruleAttrs of the chain
   */
  public ChainRulesAttributes getRuleAttrs()
  {
    return m_ruleAttrs;
  }

  /**
   * set the chain ruleAttrs
   *
   * @param attrs the ruleAttrs of the chain
   */
  public void setRuleAttrs(ChainRulesAttributes attrs)
  {
    m_ruleAttrs = attrs;
  }


  /**
   * get the evalInterval of the chain
   *
   * @return the evalInterval of the chain
   */
  public String getEvalInterval()
  {
    return m_evalInterval;
  }

  /**
   * set the chain evalInterval
   *
   * @param evalInterval the evalInterval of the chain
   */
  public void setEvalInterval(String evalInterval)
  {
    m_evalInterval = evalInterval;
  }

  /**
   * get the rulesetName of the chain
   *
   * @return the rulesetName of the chain
   */
  public String getRulesetName()
  {
    return m_rulesetName;
  }

  /**
   * set the chain rulesetName
   *
   * @param rulesetName the rulesetName of the chain
   */
  public void setRulesetName(String rulesetName)
  {
    m_rulesetName = rulesetName;
  }

  /**
   * get the rulesetOwner of the chain
   *
   * @return the rulesetOwner of the chain
   */
  public String getRulesetOwner()
  {
    return m_rulesetOwner;
  }

  /**
   * set the chain rulesetOwner
   *
   * @param rulesetOwner the rulesetOwner of the chain
   */
  public void setRulesetOwner(String rulesetOwner)
  {
    m_rulesetOwner = rulesetOwner;
  }

  /**
   * get the userRuleset of the chain
   *
   * @return the userRuleset of the chain
   */
  public String getUserRuleset()
  {
    return m_userRuleset;
  }

  /**
   * set the chain userRuleset
   *
   * @param userRuleset the userRuleset of the chain
   */
  public void setUserRuleset(String userRuleset)
  {
    m_userRuleset = userRuleset;
  }
}
