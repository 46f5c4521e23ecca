package oracle.sysman.dbTarget.db.changemgr.emo.docaccess;

import oracle.sysman.dbTarget.db.changemgr.emo.util.CMXMLUtils;
import oracle.xml.parser.v2.XMLNode;

/**
 * Provides Database Link functionality to a populated XMLNode
 */
public class XMLDbLinkAccessor extends XMLSchemaObjAccessor
{
  
  // -- XML paths for element values specific to Links

  private static final String X_BASE           = "/DBLINK/";
  /**
   * All paths are absolute from a DBLINK root element; the node is expected to be that document or
   * its root.
   */
  private static final String X_SCHEMA         = X_BASE + "SCHEMA";
  private static final String X_NAME           = X_BASE + "NAME";
  private static final String X_PUBLIC         = X_BASE + "PUBLIC";
  private static final String X_USERID         = X_BASE + "USERID";
  private static final String X_HOST           = X_BASE + "HOST";
  
  // -- ------------------------------------------------------------------
  // -- 
  // -- Construction
  // --
  // -- ------------------------------------------------------------------

  /**
   * Constructor
   * @param xmlNode Any XMLNode that represents this
   * schema object
   */
  public XMLDbLinkAccessor( XMLNode xmlNode )
  {
    super( xmlNode );
  }
  
  // -------------------------------------------------------------------------
  // --
  // -- Overridden methods
  // --
  // -------------------------------------------------------------------------

  /**
   * Returns the schema object type (not meta-object!) as a 
   * string, used to construct XPath expressions
   * 
   * @return Schema object type as XPath-compatible string
   */
  protected String getTypePathElement()
  {
    return "DBLINK";
  }

  // -------------------------------------------------------------------------
  // --
  // -- Public methods to read DBLINK-specific XML
  // --
  // -------------------------------------------------------------------------

  /**
   * Schema containing this database link
   * @return Name, as a String -- null if it's missing
   */
  public String getSchemaName()
  {
    return CMXMLUtils.selectTextValue( getXmlNode(), X_SCHEMA );
  }

  
  /**
   * Object name
   * @return Name, as a String -- null if it's missing
   */
  public String getObjectName()
  {
    return  CMXMLUtils.selectTextValue( getXmlNode(), X_NAME );
  }
  
  /**
   * If it is a public dblink
   */
  public boolean getPublic()
  {
    String isPublic = CMXMLUtils.selectTextValue( getXmlNode(), X_PUBLIC);
    // Only the exact value "Y" counts as public; a missing value, "N" or any other text yields
    // false.
    return (isPublic != null && isPublic.length() > 0 && "Y".equals(isPublic));
  }

  /**
   * UserName used to access the database
   */
  public String getUserName()
  {
    return CMXMLUtils.selectTextValue( getXmlNode(), X_USERID );
  }
  
  /**
   * host of the dblink
   */
  public String getHost()
  {
    return CMXMLUtils.selectTextValue( getXmlNode(), X_HOST);
  }
  
  /**
   * Converts this XMLDbLinkAccessor to a nicely-formatted String
   * for display, debug
   * @return Its name as a formatted String
   */
  public String toString()
  {
    // Adds nothing to the superclass output; only the type and name are printed.
    StringBuffer sb = new StringBuffer( super.toString() );
    return sb.toString();
  }

} // End of class
