/*
 * Reads one table constraint: its name comes from the NAME attribute of the wrapped element, and
 * its state flags and foreign-key or check details come from child tags relative to that element.
 * The type-dependent getters take the constraint type from the caller and look anything up only
 * when it matches. Columns are read in two steps: getConstraintColumns returns the COL_LIST_ITEM
 * nodes, and each node is then passed to the static getColumnName or getColumnID.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.docaccess;

import oracle.sysman.dbTarget.db.changemgr.emo.util.CMXMLUtils;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLTableConstraintsAccessor extends XMLSchemaObjAccessor
{
  public XMLTableConstraintsAccessor(XMLNode xmlNode) {
    super(xmlNode);
  }

  public String getConstraintName()
  {
    // The cast requires the wrapped node to be an element; any other node kind raises
    // ClassCastException.
    return ((XMLElement) getXmlNode()).getAttribute("NAME");
  }

  public String getCheckCondition(String x_constraint_type)
  {
    String checkCondition = null;
    // x_constraint_type is the receiver of equals, so null raises NullPointerException; any type
    // other than "CHECK" returns null without reading the document.
    if (x_constraint_type.equals("CHECK"))
    {
      checkCondition = CMXMLUtils.selectTextValue(getXmlNode(), "CONDITION");
    }
    return checkCondition;
  }

  public String getRefdSchema(String x_constraint_type)
  {
    String refdSchema = null;
    if (x_constraint_type.equals("FOREIGN"))
    {
       refdSchema = CMXMLUtils.selectTextValue(getXmlNode(), "REFERENCE/SCHEMA");
    }
    return refdSchema;
  }

  public String getRefdConsName(String x_constraint_type)
  {
    String refdConsName = null;
    if (x_constraint_type.equals("FOREIGN"))
    {

    }
    return refdConsName;
  }

  public boolean getCascadeOnDelete(String x_constraint_type)
  {
    String onDelete = null;

    if (x_constraint_type.equals("FOREIGN"))
    {
       onDelete = CMXMLUtils.selectTextValue(getXmlNode(), "ON_DELETE");
    }
    // True only for a foreign key whose ON_DELETE text is exactly "DELETE"; other types skip the
    // lookup and give false.
    if ( (onDelete != null) && onDelete.equals("DELETE"))
       return true;
    else
       return false;
  }

  /**
   * Inverted flag: true unless ENABLE is exactly "Y", so a missing ENABLE tag reads as disabled.
   */
  public boolean getDisable()
  {
    String enabled = CMXMLUtils.selectTextValue(getXmlNode(), "ENABLE");
    if ( (enabled != null) && enabled.equals("Y"))
       return false;
    else
       return true;
  }

  public boolean getDeferrable()
  {
    String deferrable = CMXMLUtils.selectTextValue(getXmlNode(), "DEFERRABLE");
    if ( (deferrable != null) && deferrable.equals("Y"))
       return true;
    else
       return false;
  }

  public boolean getDeferred()
  {
    String deferred = CMXMLUtils.selectTextValue(getXmlNode(), "DEFERRED");
    if ( (deferred != null) && deferred.equals("Y"))
       return true;
    else
       return false;
  }

  public boolean getValidate()
  {
    String validate = CMXMLUtils.selectTextValue(getXmlNode(), "VALIDATE");
    if ( (validate != null) && validate.equals("Y"))
       return true;
    else
       return false;
  }

  public boolean getEnforceConstraint()
  {
    // Reads the RELY tag; only an exact, case-sensitive "Y" gives true.
    String enforced = CMXMLUtils.selectTextValue(getXmlNode(), "RELY");
    if ( (enforced != null) && enforced.equals("Y"))
       return true;
    else
       return false;
  }

  public boolean getGeneratedName() {
    return false;
  }

  public long    getRefConstraintId(String x_constraint_type)
  {
    long id = 0;
    if (x_constraint_type.equals("FOREIGN"))
    {

    }
    return id;
  }

  public boolean getColumnLevelConstraint() {
    return false;
  }

  public String getRefdTableName()
  {
    return CMXMLUtils.selectTextValue(getXmlNode(), "REFERENCE/NAME");
  }

  /**
   * Any Throwable from selectNodes turns into null, so callers must check for null before
   * iterating.
   */
  public NodeList getConstraintColumns() {

    try
    {
      return getXmlNode().selectNodes("COL_LIST/COL_LIST_ITEM");
    }
    catch (Throwable t)
    {
      return null;
    }
  }

  /**
   * Expects an item from getConstraintColumns; a node that is not an XMLNode fails the cast and
   * returns null, the same as a lookup error.
   */
  public static String getColumnName(Node n) {
    try
    {
      return CMXMLUtils.selectTextValue((XMLNode)n, "NAME");
    }
    catch (Throwable t)
    {
      return null;
    }
  }

  public static String getColumnID(Node n) {
    try
    {
      return CMXMLUtils.selectTextValue((XMLNode)n, "COL_NUM");
    }
    catch (Throwable t)
    {
      return null;
    }
  }

  protected String getTypePathElement() {
    return "CONSTRAINTS";
  }

  private static String TABLE = "TABLE";

  public String toString() {
    StringBuffer tmp = new StringBuffer();

    tmp.append(super.toString())
        .append("  Constraint Name: ")
        .append(getConstraintName())
        .append("\n  ");

    return tmp.toString();
  }
}
