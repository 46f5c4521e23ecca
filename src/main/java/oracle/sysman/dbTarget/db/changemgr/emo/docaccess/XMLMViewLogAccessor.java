/*
 * Reads the definition of a materialized view log from the wrapped node, using paths rooted at
 * /MATERIALIZED_VIEW_LOG. It returns the master table name, the degree text and the list of filter
 * column names, and turns four Y/N elements into booleans: primary key, rowid, new values and
 * sequence. Each getter performs a fresh lookup, and toString reports only the master table name.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.docaccess;

import oracle.sysman.dbTarget.db.changemgr.emo.util.CMXMLUtils;
import oracle.xml.parser.v2.XMLNode;

public class XMLMViewLogAccessor extends XMLSchemaObjAccessor 
{
  private static final String X_BASE = "/MATERIALIZED_VIEW_LOG/";
  private static final String X_MASTER_NAME = X_BASE + "MASTER_NAME";
  private static final String X_PRIMARY_KEY = X_BASE + "PRIMARY_KEY_CONSTRAINT_LIST_ITEM";
  private static final String X_DEGREE = X_BASE + "DEGREE";
  private static final String X_INCLUDE_NEW_VALUE = X_BASE + "INCLUDE_NEW_VALUE";
  private static final String X_ROWID = X_BASE + "ROWID";
  private static final String X_SEQUENCE = X_BASE + "SEQUENCE";
  private static final String X_FC_LIST  = X_BASE + "FC_LIST/FC_LIST_ITEM/NAME";
  public XMLMViewLogAccessor(XMLNode xmlNode)
  {
    super(xmlNode);
  }
  
  protected String getTypePathElement()
  {
    return "MATERIALIZED_VIEW_LOG";
  }
  
  public String getOnTableName()
  {
    return CMXMLUtils.selectTextValue(getXmlNode(), X_MASTER_NAME);
  }

  /**
   * Putting the literal first means a null lookup result gives false rather than a
   * NullPointerException. The match is case-sensitive, so "y" also gives false; the other three
   * flag getters follow the same rule.
   */
  public boolean getUsePrimaryKey()
  {
    return "Y".equals(CMXMLUtils.selectTextValue(getXmlNode(),X_PRIMARY_KEY));
  }

  public String getDegree()
  {
    return CMXMLUtils.selectTextValue(getXmlNode(),X_DEGREE);
  }

  public boolean getUseRowID()
  {
    return "Y".equals(CMXMLUtils.selectTextValue(getXmlNode(),X_ROWID));
  }

  public boolean getUseNewValue()
  {
    return "Y".equals(CMXMLUtils.selectTextValue(getXmlNode(),X_INCLUDE_NEW_VALUE));
  }

  public boolean getUseSequenceValue()
  {
    return "Y".equals(CMXMLUtils.selectTextValue(getXmlNode(),X_SEQUENCE));
  }

  /**
   * Collects the NAME text of every FC_LIST_ITEM under FC_LIST, as an array in the form
   * CMXMLUtils.selectTextValues returns.
   */
  public String[] getFilterColumns()
  {
    return CMXMLUtils.selectTextValues(getXmlNode(),X_FC_LIST);
  }
  
  /**
   * Adds only the master table name to the base class text; the flags, degree and filter columns
   * are not printed.
   */
  public String toString()
  {
    StringBuffer logText = new StringBuffer().append(super.toString());
    logText.append("  On Table Name: ");
    logText.append(getOnTableName());
    logText.append("\n");
    
    return logText.toString();
  }
}
