/*
 * Reads one column's definition (name, datatype, length, precision, scale, default, schema and
 * column number) from tags relative to the wrapped node, applying defaults only to the length and
 * the nullability flag. toString adds just the column name to the superclass description.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.docaccess;

import oracle.sysman.dbTarget.db.changemgr.emo.util.CMXMLUtils;
import oracle.xml.parser.v2.XMLNode;

public class XMLTableColumnsAccessor extends XMLSchemaObjAccessor
{
  public XMLTableColumnsAccessor(XMLNode xmlNode) {
    super(xmlNode);
  }

  public String getDestColumnName() {
    return CMXMLUtils.selectTextValue(getXmlNode(), X_DEST_NAME);
  }

  public String getDestDataType() {
    return CMXMLUtils.selectTextValue(getXmlNode(), X_DEST_DATATYPE);
  }

  public String getDestLength() {
    String destLength = CMXMLUtils.selectTextValue(getXmlNode(), X_DEST_LENGTH);
    // A null or blank length becomes "0", so callers get a string rather than null; non-blank text
    // is returned untrimmed, so " 20" stays " 20".
    if ((destLength == null) || destLength.trim().equals("")) destLength = "0";
    return destLength;
  }

  public String getDestScale() {
    return CMXMLUtils.selectTextValue(getXmlNode(), X_DEST_SCALE);
  }

  public String getDestPrecision() {
    return CMXMLUtils.selectTextValue(getXmlNode(), X_DEST_PRECISION);
  }

  public String getDestDefault() {
    return CMXMLUtils.selectTextValue(getXmlNode(), X_DEST_DEFAULT);
  }

  public boolean getAllowNull() {
    String allowNull = null;
    try
    {
      allowNull = CMXMLUtils.selectTextValue(getXmlNode(), X_DEST_ALLOWNULL);
    }
    catch (Throwable t)
    {
    }

    // Nullability comes from CONSTRAINT/TYPE: only an exact, case-sensitive "NOT_NULL" gives
    // false, so a missing constraint, another constraint type or a swallowed exception all leave
    // the column nullable.
    if ("NOT_NULL".equals(allowNull))
      return false;
    return true;
  }

  public String getDestSchema() {
    return CMXMLUtils.selectTextValue(getXmlNode(), X_DEST_SCHEMA);
  }

  public String getDestColID() {
    return CMXMLUtils.selectTextValue(getXmlNode(), X_DEST_COLNUM);
  }

  protected String getTypePathElement() {
    return COL_LIST;
  }

  private static String TABLE = "TABLE";
  private static String COL_LIST = "COL_LIST";
  private static String COL_LIST_ITEM = "COL_LIST_ITEM";

  // Collect all the needed top level tags
  private static String X_DEST_NAME = "NAME";
  private static String X_DEST_DATATYPE = "DATATYPE";
  private static String X_DEST_LENGTH = "LENGTH";
  private static String X_DEST_PRECISION = "PRECISION";
  private static String X_DEST_SCALE = "SCALE";
  private static String X_DEST_DEFAULT = "DEFAULT";
  private static String X_DEST_ALLOWNULL = "CONSTRAINT/TYPE";
  private static String X_DEST_SCHEMA = "SCHEMA";
  private static String X_DEST_COLNUM = "COL_NUM";

  public String toString() {
    StringBuffer tmp = new StringBuffer();

    tmp.append(super.toString())
        .append("  Column Name: ")
        .append(getDestColumnName())
        .append("\n  ");

    return tmp.toString();
  }
}
