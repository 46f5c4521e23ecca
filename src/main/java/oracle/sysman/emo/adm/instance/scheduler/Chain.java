package oracle.sysman.emo.adm.instance.scheduler;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.instance.scheduler.chain.ChainTopoUtil;
import oracle.sysman.emo.adm.instance.scheduler.chain.IChainTopo;
import oracle.sysman.emo.adm.schema.SchemaObject;

import org.apache.log4j.Category;

public class Chain extends SchemaObject
{
  // Define The Categories to use for debug logging
  private  Category logger = Category.getInstance("oracle.sysman.emo.adm.instance.scheduler");

    // SQL Generator
    private ChainSQLGenerator     m_chainSQLGenerator = null;

  // Initializer
  private ChainInitializer      m_chainInitializer = null;

  // Summary attributes
  private boolean m_needInit = false;

  // Steps
  private ChainSteps m_steps = null;

  // Rules
  private ChainRules m_rules = null;

  private String ownerLink;

  private String ruleSetOwnerLink;

  // topology related
  private boolean m_isShowTopo = true;
  /**
   * Set on every initChain call, even when the topology refresh fails.
   */
  private Date m_topoDate = null;

  public Chain()
  {
    logger.debug("instance1 created of " + this.getClass().getName());
    // create the Attributes objects
    setCurrentAttributes(new ChainAttributes());
    // Current and original start as separate objects so that edits can be compared with the loaded
    // state.
    setOriginalAttributes(new ChainAttributes());
  }

  public void setNeedInit(boolean needInit)
  {
    m_needInit = needInit;
  }

  public boolean getNeedInit()
  {
    return m_needInit;
  }

  /**
   * getSQLGenerator
   *
   * Purpose:  To generate the default identifier SQL for this database control
   *
   * @return  EMObjectSQLGenerator: a ChainSQLGenerator
   */
  public EMObjectSQLGenerator getSQLGenerator()
  {
    if (m_chainSQLGenerator == null)
      m_chainSQLGenerator =  new ChainSQLGenerator();

    return m_chainSQLGenerator;
  }

  /**
   * initializeAll
   *
   * Purpose:  To comprehensively initialize the Chain object.  This
   *           method calls the default initialization method unless the
   *           chain is being created, and also initializes:
   *                             ChainSteps
   *                             ChainRules
   *
   * @exception   AdminObjectException: thrown if initialization fails for any reason
   */
  public void initializeAll() throws AdminObjectException
  {
    // A chain being created has no database row yet, so only the steps and rules are loaded.
    if (!isCreating())
      initialize();

    getChainSteps().initialize();
    logger.debug(this.getClass().getName() + " chain steps initialized.");

    getChainRules().initialize();
    logger.debug(this.getClass().getName() + " chain rules initialized.");
  }

  /**
   * getInitializer
   *
   * Purpose: To return the Initializer object for the Chain.
   *
   * @return EMObjectInitializer object
   */
  public EMObjectInitializer getInitializer()
  {
    // Only initialization type 0 has an initializer; any other type returns null.
    if (getInitializationType() == 0)
      return getChainInitializer();
    else
      return null;
  }

  /**
   * getChainInitializer
   *
   * Purpose: To return the pre-defined or default ChainInitializer
   *
   * @returns ChainInitializer object
   */
  public ChainInitializer getChainInitializer()
  {
    if (m_chainInitializer == null)
      m_chainInitializer = new ChainInitializer(); // use default initializer

    return m_chainInitializer;
  }

  /**
   * getViewHeader
   *
   * Purpose: To return the String that should be used as the heading page
   *          for the view page.
   *
   * @returns Heading String
   */
  public String getViewHeader()
  {
    // The bundle class is loaded once and cached in ChainsMsgClass; a missing class throws
    // NoClassDefFoundError.
    ResourceBundle messageBundle =  ResourceBundle.getBundle((ChainsMsgClass == null
        ? (ChainsMsgClass = loadClass("oracle.sysman.db.rsc.inst.ChainsMsg"))
        : ChainsMsgClass).getName(), getLocale());
    return messageBundle.getString("VIEW_CHAIN") + this.getSchemaName() + "." + getChainName();
  }

  /**
   * getHeader
   *
   * Purpose: To return the String that should be used as the heading page
   *          for each of the edit pages.
   *
   * @returns Heading String
   */
  public String getHeader()
  {
    ResourceBundle messageBundle =  ResourceBundle.getBundle((ChainsMsgClass == null
        ? (ChainsMsgClass = loadClass("oracle.sysman.db.rsc.inst.ChainsMsg"))
        : ChainsMsgClass).getName(), getLocale());
    String headerMsg = "";
    if (isCreating())
    {
      headerMsg += messageBundle.getString("CREATE_CHAIN");
    }
    else
    {
      headerMsg += messageBundle.getString("EDIT_CHAIN") + this.getSchemaName() + "." + getChainName();
    }

    return headerMsg;
  }

  /**
   * getChainSteps
   *
   * Purpose: To return the ChainSteps object instance.
   *
   * @returns ChainSteps object
   */
  public ChainSteps getChainSteps()
  {
    if (m_steps == null)
    {
      m_steps = new ChainSteps();
      m_steps.setup(this);
    }

    return m_steps;
  }

  /**
   * getChainRules
   *
   * Purpose: To return the ChainRules object instance.
   *
   * @returns ChainRules object
   */
  public ChainRules getChainRules()
  {
    if (m_rules == null)
    {
      m_rules = new ChainRules();
      m_rules.setup(this);
    }

    return m_rules;
  }

  /**
   * Get the name of the Chain.
   */
  public String getChainName()
  {
    String chainName = getName();

    if (chainName == null)
      return "";

    // The stored name is SQL-prepared, so it is turned back into display form here; setChainName
    // does the reverse.
    return (BeanUtils.prepForDisplay(chainName));
  }

  /**
   * Set the name of the Chain.
   *
   * @param name the name of the Chain
   */
  public void setChainName(String name)
  {
    setName(BeanUtils.prepForSQL(name));
  }

  /**
   * Set the comments of the Chain.
   *
   * @param comments the comments of the Chain
   */
  public void setComments(String comments)
  {
    ((ChainAttributes) getCurrentAttributes()).setComments(comments);
  }

  /**
   * Get the comments of the Chain.
   *
   * @return the comments
   */
  public String getComments()
  {
    return ((ChainAttributes) getCurrentAttributes()).getComments();
  }

  /**
   * Get the enabled of the Chain.
   *
   * @return the enabled
   */
  public String getEnabled()
  {
    return ((ChainAttributes) getCurrentAttributes()).getEnabled();
  }

  /**
   * Set the enabled of the Chain.
   *
   * @param enabled the enabled
   */
  public void setEnabled(String enabled)
  {
    ((ChainAttributes) getCurrentAttributes()).setEnabled(enabled);
  }

  /**
   * Get the evalInterval of the Chain.
   *
   * @return the evalInterval
   */
  public String getEvalInterval()
  {
    return ((ChainAttributes) getCurrentAttributes()).getEvalInterval();
  }

  /**
   * Set the evalInterval of the Chain.
   *
   * @param evalInterval the evalInterval
   */
  public void setEvalInterval(String evalInterval)
  {
    ((ChainAttributes) getCurrentAttributes()).setEvalInterval(evalInterval);
  }

  /**
   * Get the rulesetName of the Chain.
   *
   * @return the rulesetName
   */
  public String getRulesetName()
  {
    return ((ChainAttributes) getCurrentAttributes()).getRulesetName();
  }

  /**
   * Get the rulesetOwner of the Chain.
   *
   * @return the rulesetOwner
   */
  public String getRulesetOwner()
  {
    return ((ChainAttributes) getCurrentAttributes()).getRulesetOwner();
  }

  /**
   * Get the userRuleset of the Chain.
   *
   * @return the userRuleset
   */
  public String getUserRuleset()
  {
    return ((ChainAttributes) getCurrentAttributes()).getUserRuleset();
  }

  /**
   * validate
   *
   * Purpose: To validate the chain object by checking required
   *    validated data
   *    1.  Chain Name
   *    2.  Schema Name
   *
   * @returns void
   */
  public void validate(Hashtable errorstore)
  {
    logger.debug("validate called in " + this.getClass().getName());
    ResourceBundle messageBundle =  ResourceBundle.getBundle((ChainsMsgClass == null
        ? (ChainsMsgClass = loadClass("oracle.sysman.db.rsc.inst.ChainsMsg"))
        : ChainsMsgClass).getName(), getLocale());

    // Check Name
    String chainName = getChainName();
    // getChainName never returns null, so only the empty check matters here.
    if (chainName == null || chainName.equals(""))
    {
      errorstore.put("chainName", messageBundle.getString("NAME_SPECIFY"));
    }

    String schemaName = this.getSchemaName();
    if (schemaName == null || schemaName.equals(""))
    {
      errorstore.put("schemaName", messageBundle.getString("OWNER_SPECIFY"));
    }

    // Validate Steps
    getChainSteps().validate(errorstore);

    // Validate Rules
    getChainRules().validate(errorstore);

  }

  /**
   * getRules
   *
   * Purpose: To obtain the Rules of this chain
   *
   * @return Object array whose elements are string arrays of (schema-qualified rule name,
   * condition, rule action); null if there are no rules
   */
  public Object[] getRules(HashMap rules)
  {
    ChainRules topRules = getChainRules();
    // getChainRules always creates an instance, so this null return cannot happen in the shown
    // code.
    if (topRules == null) return null;

    ChainRulesAttributes realRules = (ChainRulesAttributes)topRules.getCurrentAttributes();
    List ruleList = realRules.getRuleList();
    if (ruleList == null || ruleList.size() == 0) return null;

    Object[] allRules = new Object[ruleList.size()];
    for(int i = 0; i < ruleList.size(); i++)
    {
      ChainRuleAttributes rule = (ChainRuleAttributes)ruleList.get(i);
      String ruleName = rule.getRuleName();
      String condition = rule.getCondition();
      String ruleAction = rule.getRuleAction();

      ruleName = BeanUtils.prepForSQL(ruleName);
      // The rule name is schema-qualified with the chain's schema, for example SCOTT.R1, and that
      // form is also the map key.
      String schemaName = BeanUtils.prepForSQL(getSchemaName());
      String ruleNameWithSchema = schemaName + "." + ruleName;

      String[] rowRules = new String[3];
      rowRules [0] = ruleNameWithSchema;
      rowRules [1] = condition;
      rowRules [2] = ruleAction;
      allRules[i] = rowRules;


      // The map value holds the condition and action only, keyed by the qualified rule name.
      String[] condAction = new String[2];
      condAction[0] = rowRules[1];
      condAction[1] = rowRules[2];
      // add to the hashMap with key - ruleName, value - condition, ruleAction
      rules.put(ruleNameWithSchema, condAction);
    }

    return allRules;
  }

  /**
   * getSteps
   *
   * Purpose: To obtain the Steps of this chain
   *
   * @return Object array whose elements are string arrays of (chainStepName, type); the passed map
   * receives step name -> (object owner, object name). Null if there are no steps
   */
  public Object[] getSteps(HashMap steps)
  {
    ChainSteps topSteps = getChainSteps();
    if (topSteps == null) return null;

    ChainStepsAttributes realSteps = (ChainStepsAttributes)topSteps.getCurrentAttributes();
    List stepList = realSteps.getStepList();
    if (stepList == null || stepList.size() == 0) return null;

    ArrayList allSteps = new ArrayList(stepList.size());
    for(int i = 0; i < stepList.size(); i++)
    {
      ChainStepAttributes step = (ChainStepAttributes)stepList.get(i);
      String chainStepName = step.getChainStepName();
      // Steps without a name are skipped, so the returned array can be shorter than the step list.
      if (chainStepName == null || chainStepName.equals("")) continue;
      chainStepName = BeanUtils.prepForSQL(chainStepName);
      String type = step.getType();

      // owner and program name
      String programName = step.getObjectName();
      String ownerName = getSchemaName();
      // The object name can carry an owner: for "HR.P1" the owner is HR and the name is P1; with
      // no dot, the chain's schema is the owner. A null object name throws here.
      int pos = programName.indexOf(".");
      if (pos != -1)
      {
        ownerName = programName.substring(0, pos);
        programName = programName.substring(pos+1);
          }
      ownerName = BeanUtils.prepForSQL(ownerName);
      programName = BeanUtils.prepForSQL(programName);


          String[] ret = new String[2];
          ret[0] = chainStepName;
          ret[1] = type;

      allSteps.add(ret);


      String[] btw = new String[2];
      btw[0] = ownerName;
      btw[1] = programName;

      // Steps with the same name overwrite each other in the map, but both stay in the array.
      steps.put(chainStepName, btw);
    }

    return allSteps.toArray();
  }

  /**
   * Whether the topology view can show chains at all; getShowTopo is a separate user toggle.
   */
  public boolean getIsShowChain()
  {
    return ChainTopoUtil.isChainSupported();
  }

  public void setShowTopo(boolean isShowTopo)
  {
    m_isShowTopo = isShowTopo;
  }

  public boolean getShowTopo()
  {
    return m_isShowTopo;
  }

  public Date getTopoDate()
  {
    return m_topoDate;
  }

  public void initChain(PageInfo pageInfo)
  {
    try
    {

    // topology data source is loaded by name
    IChainTopo chainTopoUtil = (IChainTopo)Class.forName("oracle.sysman.emo.adm.instance.scheduler.chain.ChainTopoDataSource").newInstance();
    HashMap rules = new HashMap();
    HashMap steps = new HashMap();

    Object[] allRules = getRules(rules);
    Object[] allSteps = getSteps(steps);

    // refresh this chain
    chainTopoUtil.refreshChain(pageInfo, getEMConnection(), getSchemaName(), getName(),
                               allRules, rules, allSteps, steps, null);

    }
    catch (ClassNotFoundException e)
    {
      logger.debug("ClassNotFoundException: " + e.getMessage());
      if (logger.isDebugEnabled())
          logger.debug("ClassNotFoundException: " + e.getMessage());

    }
    catch (InstantiationException e)
    {
      logger.debug("Can't instantiate class: " + e.getMessage());
      if (logger.isDebugEnabled())
          logger.debug("Can't instantiate class: " + e.getMessage());
    }
    catch (IllegalAccessException e)
    {
      logger.debug("Illegal access: " + e.getMessage());
      if (logger.isDebugEnabled())
          logger.debug("Illegal access: " + e.getMessage());
    }

    m_topoDate = new Date();
  }

  /**
   * Get the owner link html
   */
  public String getOwnerLink()
  {
      return ownerLink;
  }

  /**
   * Set the owner link html
   */
  public void setOwnerLink(String ownerLink)
  {
      this.ownerLink = ownerLink;
  }

  /**
   * Get the ruleset owner link html
   */
  public String getRuleSetOwnerLink()
  {
      return ruleSetOwnerLink;
  }

  /**
   * Set the ruleset owner link html
   */
  public void setRuleSetOwnerLink(String ruleSetOwnerLink)
  {
      this.ruleSetOwnerLink = ruleSetOwnerLink;
  }


  static Class ChainsMsgClass;
  static Class loadClass(String className)
  {
    Class cls = null;
    try
    {
      cls = Class.forName(className);
    }
    catch(ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
    return cls;
  }
}
