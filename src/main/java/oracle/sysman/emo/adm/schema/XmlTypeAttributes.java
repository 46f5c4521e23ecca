package oracle.sysman.emo.adm.schema;

import java.util.Collection;

import oracle.sysman.emSDK.admObj.ComponentAttributes;

import org.apache.log4j.Category;

/**
 * Class will be used by the storage page for XML Type.
 */

public class XmlTypeAttributes extends ComponentAttributes
{
  private String      schemaURL;
  private String      schemaOwner;
  private String      completeXmlSchema;
  private String      schemaElement;
  /**
   * Kept as the string "no", not a boolean, for the storage page to bind to.
   */
  private String      showStorageOptionsToggle = "no";
  private Collection  elementCollection;
  private boolean     schemaBased = true;
  private Category    cat = Category.getInstance("oracle.sysman.emo.adm.schema.table");

  public boolean isSchemaBased()
  {
    return schemaBased;
  }

  public void setSchemaBased(boolean schemaBased)
  {
    this.schemaBased = schemaBased;
  }

  /*
   *  Returns the schema url (without schema owner).
   */
  public String getSchemaURL()
  {
    return schemaURL;
  }

  public void setSchemaURL(String schemaURL)
  {
    this.schemaURL = schemaURL;
  }

  public String getSchemaElement()
  {
    return schemaElement;
  }

  public void setSchemaElement(String schemaElement)
  {
    this.schemaElement = schemaElement;
  }

  public String getShowStorageOptionsToggle()
  {
    return showStorageOptionsToggle;
  }

  public void setShowStorageOptionsToggle(String showStorageOptionsToggle)
  {
    this.showStorageOptionsToggle = showStorageOptionsToggle;
  }

  public Collection getElementCollection()
  {
    return elementCollection;
  }

  public void setElementCollection(Collection elementCollection)
  {
    this.elementCollection = elementCollection;
  }

  /**
   * String form of schemaBased ("true"/"false") for page binding.
   */
  public String getSchemaBasedBinding()
  {
    return String.valueOf(isSchemaBased());
  }

  /*
   *  Returns null if schemaOwner and/or schemaURL are not yet set or the
   *  schema is not schema based.
   */
  public String getModifiedURLForSQL()
  {
    StringBuffer modifiedURL = null;

    if ((schemaBased) && (schemaOwner != null) && (schemaURL != null))
    {
      // e.g. http://xmlns.oracle.com/xdb/schemas/....
      String subURL = processSubURL(true);
      modifiedURL = new StringBuffer("http://xmlns.oracle.com/xdb/schemas/")
        .append(schemaOwner)
        .append("/")
        .append(subURL == null ? schemaURL : subURL);
    }

    return modifiedURL == null ? null : modifiedURL.toString();
  }

  public String toString()
  {
    StringBuffer toPrint = new StringBuffer();

    toPrint.append("Schema Url");
    toPrint.append(getSchemaURL());
    toPrint.append("\n");

    toPrint.append("Schema Owner");
    toPrint.append(getSchemaOwner());
    toPrint.append("\n complete URL");
    toPrint.append(getCompleteXmlSchema());
    toPrint.append("\n");

    toPrint.append("Schema Element");
    toPrint.append(getSchemaElement());
    toPrint.append("\n Toggle is ");
    toPrint.append(getShowStorageOptionsToggle());
    toPrint.append("\n");

    toPrint.append("Schema Based");
    toPrint.append(isSchemaBased());

    return toPrint.toString();
  }

  public String getSchemaOwner()
  {
    return schemaOwner;
  }

  public void setSchemaOwner(String schemaOwner)
  {
    this.schemaOwner = schemaOwner;
  }

  /*
   *  complete XML Schema URL is the URL in SchemaOwner + "." + getSchemaURL form.
   */
  public String getCompleteXmlSchema()
  {
    // Built lazily once as owner.url and cached, so later owner or URL changes do not update it.
    if ((completeXmlSchema == null) && (schemaOwner != null) && (schemaURL != null))
      completeXmlSchema = new StringBuffer().append(schemaOwner).append(".").append(schemaURL).toString();

    return completeXmlSchema;
  }

  /*
   * completeXmlSchema is expected in the form owner.url, and is split
   * into the schema owner and the schema url.
   */
  public void setCompleteXmlSchema(String completeXmlSchema)
  {
    this.completeXmlSchema = completeXmlSchema;
    // Setting null clears only the combined string; owner and URL keep their values.
    if (completeXmlSchema != null) {
      splitCompleteXmlSchema();
    }
  }

  private void splitCompleteXmlSchema()
  {
    // The split is at the first period, so an owner containing '.' would split in the wrong place.
    int periodIndex = completeXmlSchema.indexOf('.');

    if (periodIndex != -1)
    {
      String tempOwner = completeXmlSchema.substring(0, periodIndex);
      String tempURL = stripQuotes(completeXmlSchema.substring(periodIndex + 1));

      // Owner and URL change only when the remaining part (quotes removed) starts with "http:";
      // otherwise they are left unchanged.
      if (tempURL.startsWith("http:"))
      {
        schemaOwner = tempOwner;
        schemaURL = tempURL;
      }
    }
  }

  /*
   * Converts the schemaURL to the shortForm or longForm of the
   * URL based on the argument; the short form lacks the "http://" prefix.
   */
  private String processSubURL(boolean getShortForm)
  {
    String tempURL = null;
    final String protocol = "http://";
    int protocolIndex = schemaURL.indexOf(protocol);

    // The result is null when the URL already has the requested form, e.g. asking for the short
    // form of "a.b/x.xsd" gives null.
    if ((protocolIndex != -1) && getShortForm)
      tempURL = schemaURL.substring(protocolIndex + protocol.length());
    else if ((protocolIndex == -1) && (!getShortForm))
      tempURL = new StringBuffer().append(protocol).append(schemaURL).toString();

    return tempURL;
  }

  /*
   *  Returns true if objOne equals objTwo and false if they're different.
   *  Two nulls are equal.
   */
  protected boolean checkObjectsForEqual(Object objOne, Object objTwo)
  {
    boolean equal;

    if ((objOne == null) && (objTwo == null))
      equal = true;
    else if (objOne == null)
      equal = false;
    else
      equal = objOne.equals(objTwo);

    return equal;
  }

  /*
   *  If any of the constituent fields are different for both objects, return false.
   */
  public boolean equals(Object obj)
  {
    if (obj instanceof XmlTypeAttributes)
    {
      XmlTypeAttributes test = (XmlTypeAttributes)obj;

      // Uses the getters on both, which may build the combined value lazily.
      if (!checkObjectsForEqual(getCompleteXmlSchema(), test.getCompleteXmlSchema()))
         return false;

      if (!checkObjectsForEqual(schemaElement, test.getSchemaElement()))
         return false;

      if (!checkObjectsForEqual(schemaOwner, test.getSchemaOwner()))
         return false;

      if (!checkObjectsForEqual(schemaURL, test.getSchemaURL()))
         return false;

      if (!checkObjectsForEqual(elementCollection, test.getElementCollection()))
         return false;

      if (schemaBased != test.isSchemaBased())
         return false;
    }
    else
      return false;

    return true;
  }

  private String stripQuotes(String parameter)
  {
    String stripped = parameter;

    // Only strips when both ends are quotes and the length is greater than 2, so "\"\"" stays
    // unchanged.
    if ((parameter.length() > 2) && (parameter.charAt(0) == '"') && (parameter.charAt(parameter.length() - 1) == '"'))
      stripped = parameter.substring(1, parameter.length() - 1);

    return stripped;
  }
}
