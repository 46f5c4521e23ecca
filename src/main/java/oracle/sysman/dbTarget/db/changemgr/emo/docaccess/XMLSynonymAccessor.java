/*
 * Reads where a synonym points: the target schema, object name and database link are each selected
 * as text from paths under SYNONYM/ relative to the wrapped node, and toString appends them to the
 * superclass description.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.docaccess;

import oracle.sysman.dbTarget.db.changemgr.emo.util.CMXMLUtils;
import oracle.xml.parser.v2.XMLNode;

public class XMLSynonymAccessor  extends XMLSchemaObjAccessor
{
  public XMLSynonymAccessor(XMLNode xmlNode) {
    super(xmlNode);
  }

  public String getDestSchemaName() {
    return CMXMLUtils.selectTextValue(getXmlNode(), X_DEST_OWNER);
  }

  public String getDestObjectName() {
    return CMXMLUtils.selectTextValue(getXmlNode(), X_DEST_NAME);
  }

  public String getDestDBLink() {
    return CMXMLUtils.selectTextValue(getXmlNode(), X_DEST_DB_LINK);
  }

  protected String getTypePathElement() {
    return SYNONYM;
  }

  /**
   * Must stay declared above X_BASE, which builds on it; Java rejects reading a static field by
   * simple name in an initializer placed before its declaration.
   */
  private static String SYNONYM = "SYNONYM";

  // Collect all the needed top level tags
  private static String X_BASE = SYNONYM + "/";
  private static String X_DEST_OWNER = X_BASE + "OBJECT_SCHEMA";
  private static String X_DEST_NAME = X_BASE + "OBJECT_NAME";
  private static String X_DEST_DB_LINK = X_BASE + "DB_LINK";

  public String toString() {
    StringBuffer tmp = new StringBuffer();

    tmp.append(super.toString())
        .append("  OnObject Schema: ")
        .append(getDestSchemaName())
        .append("\n  ")
        .append("OnObject Name: ")
        .append(getDestObjectName())
        .append("\n  ")
        .append("DB Link: ")
        .append(nin(getDestDBLink()))
        .append("\n");

    return tmp.toString();
  }
}
