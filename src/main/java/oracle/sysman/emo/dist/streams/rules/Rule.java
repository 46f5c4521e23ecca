package oracle.sysman.emo.dist.streams.rules;

/**
 * One rule as the rule queries return it, in their column order: rule name, rule owner,
 * rule type (DML or DDL), streams rule type (TABLE, SCHEMA or GLOBAL), the object it covers
 * and the evaluation context.
 */
public class Rule
{
  private String name = null;
  private String owner = null;
  private String ruleType = null;
  private String operationType = null;
  private String object = null;
  private String context = null;

  public Rule(String name, String owner, String ruleType, String operationType,
              String object, String context)
  {
    this.name = name;
    this.owner = owner;
    this.ruleType = ruleType;
    this.operationType = operationType;
    this.object = object;
    this.context = context;
  }

  public String getName()
  {
    return name;
  }

  public String getOwner()
  {
    return owner;
  }

  public String getRuleType()
  {
    return ruleType;
  }

  public String getOperationType()
  {
    return operationType;
  }

  public String getObject()
  {
    return object;
  }

  public String getContext()
  {
    return context;
  }
}
