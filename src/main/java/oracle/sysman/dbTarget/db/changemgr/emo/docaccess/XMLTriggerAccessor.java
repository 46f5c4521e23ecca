package oracle.sysman.dbTarget.db.changemgr.emo.docaccess;

import oracle.sysman.dbTarget.db.changemgr.emo.util.CMXMLUtils;
import oracle.xml.parser.v2.XMLNode;

/**
 * Reads trigger definitions; every path starts at TRIGGER under the node given to the constructor.
 */
public class XMLTriggerAccessor extends XMLSchemaObjAccessor
{
  /**
   * Constructs a transformation interface of base type definition in a xml trigger
   *
   * @param xmlNode the XMLNode of the trigger
   */
  public XMLTriggerAccessor(XMLNode xmlNode)
  {
    super(xmlNode);
  }

  /**
   * Retrieves the name of the trigger
   *
   * @return the name of the trigger
   */
  public String getObjectName()
  { return CMXMLUtils.selectTextValue(getXmlNode(), X_NAME); }   

  /**
   * Retrieves the name of the schema
   *
   * @return the schema name
   */
  public String getSchemaName()
  { return CMXMLUtils.selectTextValue(getXmlNode(), X_SCHEMA); }   

  /**
   * Retrieves owner of the object on which the trigger is defined
   *
   * @return the owner of the table
   */
  public String getOnSchema()
  { return CMXMLUtils.selectTextValue(getXmlNode(), X_OBJECT_OWNER); }   

  /**
   * Retrieves the name of the object on which the trigger is defined
   *
   * @return the name of the table
   */
  public String getOnObject()
  { return CMXMLUtils.selectTextValue(getXmlNode(), X_OBJECT_NAME); }

  /**
   * Retrieves the object type of the object on which the trigger is defined
   *
   * @return the object type
   */
  public String getOnObjectType()
  { return CMXMLUtils.selectTextValue(getXmlNode(), X_OBJECT_TYPE); }

  /**
   * Retrieves status of the trigger
   *
   * @return true if the trigger is enabled, false if it's not
   */
  public boolean isEnable()
  { 
    String enabled = CMXMLUtils.selectTextValue(getXmlNode(), X_ENABLED);
    // This check is case-sensitive, unlike isForEachRow; only "TRUE" or "YES" enable, and a
    // missing value gives false.
    return "TRUE".equals(enabled) || "YES".equals(enabled);
  }

  /**
   * Retrieves the trigger body
   *
   * @return the trigger body
   */
  public String getTriggerBody()
  { 
    // If the lookup throws anything, the empty string is returned; if it returns null, null is
    // passed on.
    String ret = "";
    try
    {
       ret = CMXMLUtils.selectTextValue(getXmlNode(), X_TRIGGER_BODY);
    }catch(Throwable t)
    {
    }

    return ret;
  }

  /**
   * Returns 0 for BEFORE, 1 for AFTER and 2 for INSTEAD OF; any other value, or a missing one,
   * gives -1, so callers must handle -1.
   */
  public short getBeforeAfterInsteadof()
  { 
    String triggerType = CMXMLUtils.selectTextValue(getXmlNode(), X_TRIGGER_TYPE);
    if("BEFORE".equals(triggerType))
      return 0;
    else if("AFTER".equals(triggerType))
      return 1;
    else if("INSTEAD OF".equals(triggerType))
      return 2;
    else
      return -1;
  }

  public String getSource()
  { 
    return CMXMLUtils.selectTextValue(getXmlNode(), X_SOURCE);
  }

  public boolean isForEachRow()
  { 
    String forEachRow = CMXMLUtils.selectTextValue(getXmlNode(), X_FOR_EACH_ROW);
    // Case-insensitive, so "true", "Yes" and the like all count; a missing value gives false.
    return "TRUE".equalsIgnoreCase(forEachRow) || "YES".equalsIgnoreCase(forEachRow);
  }

  public String getOldRef()
  { 
    return CMXMLUtils.selectTextValue(getXmlNode(), X_OLD_REFERENCE);
  }

  public String getNewRef()
  { 
    return CMXMLUtils.selectTextValue(getXmlNode(), X_NEW_REFERENCE);
  }

  public String getCondition()
  { 
    return CMXMLUtils.selectTextValue(getXmlNode(), X_CONDITION);
  }

  public String getUpdateInsertDelete()
  { 
    return CMXMLUtils.selectTextValue(getXmlNode(), X_ACTION);
  }

  public String getColumnList()
  {
    return CMXMLUtils.selectTextValue(getXmlNode(), X_COL_LIST);
  }

  protected String getTypePathElement()
  {
    return TRIGGER;
  }

  private static String TRIGGER = "TRIGGER";

  private static String X_BASE = TRIGGER+"/";
  private static String X_SCHEMA = X_BASE+"SCHEMA";
  /**
   * The trigger name is nested under SCHEMA_OBJ, whereas the schema is read directly under
   * TRIGGER.
   */
  private static String X_NAME = X_BASE+"SCHEMA_OBJ/NAME";
  private static String X_OBJECT_NAME = X_BASE+"OBJECT_NAME";
  private static String X_OBJECT_OWNER = X_BASE+"OBJECT_OWNER";
  private static String X_OBJECT_TYPE = X_BASE+"OBJECT_TYPE";
  private static String X_ACTION = X_BASE+"ACTION";
  private static String X_TRIGGER_BODY = X_BASE+"TRIGGER_BODY";
  private static String X_TRIGGER_TYPE = X_BASE+"TRIGGER_TYPE";
  /**
   * No getter in this class reads DEFINITION.
   */
  private static String X_DEFINITION = X_BASE+"DEFINITION";
  private static String X_CONDITION = X_BASE+"CONDITION";
  private static String X_FOR_EACH_ROW = X_BASE+"FOR_EACH_ROW";
  private static String X_ENABLED = X_BASE+"ENABLED";
  private static String X_OLD_REFERENCE = X_BASE+"OLD_REFERENCE";
  private static String X_NEW_REFERENCE = X_BASE+"NEW_REFERENCE";
  private static String X_SOURCE = X_BASE+"SOURCE";
  private static String X_COL_LIST = X_BASE+"COL_LIST";

  public String toString()
  {
    String businessId = super.toString();
    StringBuffer st = new StringBuffer();
    // Null owner or object names print as "null".
    st.append(businessId).append("  OnObject Schema: ").append(getOnSchema())
      .append("\n").append("  ")
      .append("OnObject Name: ").append(getOnObject())
      .append("\n").append("  ");
    return st.toString();
  }
}
