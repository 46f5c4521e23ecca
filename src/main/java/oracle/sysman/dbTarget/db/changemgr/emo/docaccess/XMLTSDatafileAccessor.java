/*
 * Gives access to one datafile entry of a tablespace description by selecting name, size,
 * autoextend, increment and maximum size as raw text from child tags of the wrapped node, with no
 * parsing or defaults applied.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.docaccess;

import oracle.sysman.dbTarget.db.changemgr.emo.util.CMXMLUtils;
import oracle.xml.parser.v2.XMLNode;

public class XMLTSDatafileAccessor extends XMLAccessor
{
  public XMLTSDatafileAccessor(XMLNode xmlNode) {
    super(xmlNode);
  }

  public String getName() {
    return CMXMLUtils.selectTextValue(getXmlNode(), X_NAME);
  }

  public String getSize() {
    return CMXMLUtils.selectTextValue(getXmlNode(), X_SIZE);
  }

  public String getAutoExtend() {
    return CMXMLUtils.selectTextValue(getXmlNode(), X_AUTOEXTEND);
  }

  public String getIncrement() {
    return CMXMLUtils.selectTextValue(getXmlNode(), X_INCREMENT);
  }

  public String getMaxFileSize() {
    return CMXMLUtils.selectTextValue(getXmlNode(), X_MAX_FILE_SIZE);
  }

  public String getTypePathElement() {
    return DATAFILE_LIST;
  }

  private static String DATAFILE_LIST = "DATAFILE_LIST";

  // Tags specific to this type description
  private static String X_NAME = "NAME";
  private static String X_SIZE = "SIZE";
  private static String X_AUTOEXTEND = "AUTOEXTEND";
  private static String X_INCREMENT = "INCREMENT";
  private static String X_MAX_FILE_SIZE = "MAX_FILE_SIZE";

  /**
   * Only the datafile name is added to the superclass description; size and extension settings are
   * left out of this text.
   */
  public String toString() {
    StringBuffer tmp = new StringBuffer();

    tmp.append(super.toString())
        .append("  Name: ")
        .append(getName())
        .append("\n");
    return tmp.toString();
  }
}
