/*
 * Adds the object-identifier choice to the shared XMLType attributes for views. When the flag is
 * false, the view gets WITH OBJECT IDENTIFIER DEFAULT; when true, xpathQuery supplies the
 * expression in parentheses. equals compares the XPath text and the flag before deferring to the
 * superclass comparison.
 */
package oracle.sysman.emo.adm.schema.view;

import oracle.sysman.emo.adm.schema.XmlTypeAttributes;

public class XmlTypeViewAttributes
     extends XmlTypeAttributes
{

  // Does the clause say "WITH OBJECT IDENTIFIER DEFAULT" or
  // "WITH OBJECT IDENTIFIER ( xpath_query )"
  private boolean objectIdentifier = ViewObjectConstants.USE_DEFAULT_QUERY;
  /**
   * Stays null until it is set, and is used only when objectIdentifier is true.
   */
  private String xpathQuery;

  public XmlTypeViewAttributes() {
    super();
  }

  public boolean isObjectIdentifier() {
    return objectIdentifier;
  }

  public void setObjectIdentifier(boolean objectIdentifier) {
    this.objectIdentifier = objectIdentifier;
  }

  public String getXpathQuery() {
    return xpathQuery;
  }

  public void setXpathQuery(String xpathQuery) {
    this.xpathQuery = xpathQuery;
  }

  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append( super.toString() );

    sb.append("\n Object Identifier : ");
    sb.append( isObjectIdentifier() );
    sb.append("\n XPath Expression : ");
    sb.append( getXpathQuery() );

    return sb.toString();
  }

  public Object clone() {
    XmlTypeViewAttributes clone = (XmlTypeViewAttributes) super.clone();

    return clone;
  }

  public String getObjectIdentifierClause() {
    // Returns the flag as the text "true" or "false", not as a SQL clause.
    return String.valueOf(objectIdentifier);
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof XmlTypeViewAttributes)) {
      return false;
    }

    XmlTypeViewAttributes jVal = (XmlTypeViewAttributes) obj;

    // check objects for equal
    if (! checkObjectsForEqual(this.xpathQuery, jVal.getXpathQuery() )) {
      return false;
    } else if (this.objectIdentifier != jVal.isObjectIdentifier()) {
      return false;
    }

    return super.equals(jVal);
  }

}
