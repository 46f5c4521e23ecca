package oracle.sysman.dbTarget.db.changemgr.emo.docaccess;

import oracle.sysman.dbTarget.db.changemgr.emo.util.CMProcessor;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMXMLUtils;
import oracle.xml.parser.v2.XMLNode;

/**
 * Provides specific functionality for each schema object type
 */
public abstract class XMLAccessor
{
  
  // -- The XML representation of this schema object

  private XMLNode      m_xmlNode = null;

  /**
   * Constructor
   * @param xmlNode Any XMLNode that represents this schema object
   */
  public XMLAccessor( XMLNode xmlNode )
  {
    m_xmlNode = xmlNode;
  }
  
  /**
   * Factory method. Get the appropriate XMLAccessor for the given
   * schema object type and initialize it with XMLNode
   * @param schemaObjectType MDAPI type-code denoting type of
   *        schema object this accessor wraps
   * @param xmlNode Any XMLNode that represents this schema object
   */
  public static XMLAccessor getXMLAccessorForType(
    int     schemaObjectType, 
    XMLNode xmlNode )
  {
    
    // -- What we're going to return

    XMLAccessor accessor = null;

    // Each MDAPI type code maps to one accessor class. Codes 5 to 8 share the procedural accessor,
    // and codes 100 and up select meta-object accessors. An unknown code returns null, so callers
    // must check for it.
    switch ( schemaObjectType )
    {
      case 0:
      {
        accessor = new XMLTableAccessor( xmlNode );
        break;
      }
      case 1:
      {
        accessor = new XMLIndexAccessor( xmlNode );
        break;
      }
      case 2:
      {
        accessor = new XMLViewAccessor( xmlNode );
        break;
      }
      case 3:
      {
        accessor = new XMLTriggerAccessor( xmlNode );
        break;
      }
      case 4:
      {
        accessor = new XMLSynonymAccessor( xmlNode );
        break;
      }
      case 5:
      case 6:
      case 7:
      case 8:
      {
        accessor = new XMLProcAccessor( xmlNode );
        break;
      }
      case 9:
      {
        accessor = new XMLSequenceAccessor( xmlNode );
        break;
      }
      case 10:
      {
        accessor = new XMLDbLinkAccessor( xmlNode );
        break;
      }
      case 11:
      {
        accessor = new XMLMViewAccessor( xmlNode );
        break;
      }
      case 12:
      {
        accessor = new XMLMViewLogAccessor( xmlNode );
        break;
      }
      case 16:
      {
        accessor = new XMLUserAccessor( xmlNode );
        break;
      }
      case 18:
      {
        accessor = new XMLProfileAccessor( xmlNode );
        break;
      }
      case 17:
      {
        accessor = new XMLRoleAccessor( xmlNode );
        break;
      }
      case 14:
      {
        accessor = new XMLTablespaceAccessor( xmlNode );
        break;
      }
      case 104:
      {
        accessor = new XMLTSDatafileAccessor( xmlNode );
        break;
      }
      case 15:
      {
        accessor = new XMLRbSegmentAccessor( xmlNode );
        break;
      }
      // --
      // -- A few meta-objects that deserve their own support
      // --
      case 100:
      {
        accessor = new XMLTableColumnsAccessor( xmlNode );
        break;
      }
      case 102:
      {
        accessor = new XMLTableConstraintsAccessor( xmlNode );
        break;
      }
      case 101:
      {
        accessor = new XMLTableSegmentAccessor( xmlNode );
        break;
      }
      case 300:
      {
        accessor = new XMLIndexColumnsAccessor( xmlNode );
        break;
      }
      case 301:
      {
        accessor = new XMLIndexSegmentAccessor( xmlNode );
        break;
      }
      case 103:
      {
        accessor = new XMLTableIOTAccessor( xmlNode );
        break;
      }
      case 200:
      {
        accessor = new XMLPartitionsAccessor( xmlNode );
        break;
      }
      // --
      // --Unsupported stuff
      // --
      default:
      {
        // Only logs the unsupported type; the method still returns null.
        System.out.println( "No XML Accessor yet for type "+ 
          CMProcessor.intTypeToMDAPIType(schemaObjectType));
        break;
      }
    }
    
    return accessor;
  }
  
  /**
   * Utility method to get the node populated via the ctor
   */
  protected final XMLNode getXmlNode()
  {
    return m_xmlNode;
  }
  
  /**
   * Sets the XML node that this Accessor picks apart
   */
  public void setXmlDoc( XMLNode xmlNode )
  {
    // Replaces the node given in the constructor, so every later lookup reads the new XML.
    m_xmlNode = xmlNode;
  }
  
  /**
   * Returns the schema object type (not meta-object!) as a 
   * string. Used by {@link #getNamePath()} to construct an
   * XPath appropriate for use with {@link CMXMLUtils#selectTextValue}
   * 
   * @return Schema object type as XPath-compatible string
   */
  protected abstract String getTypePathElement();
  
  /**
   * Name of this schema object
   * @return The object name, as a String
   */
  public String getName()
  {
    // Returns whatever selectTextValue yields for the NAME element under the type path.
    return CMXMLUtils.selectTextValue( getXmlNode(), getNamePath() );
  }

  /**
   * Returns an XPATH expression to find the NAME element in the
   * XML of the schema object of this XMLAccessor's type.
   * @return XPATH expression for "get the name" (String)
   */
  private String getNamePath()
  {
    // Example: "INDEX" gives "INDEX/NAME", a relative path, unlike the absolute paths that
    // subclasses use.
    return getTypePathElement()+"/NAME";
  }
  
  /**
   * Returns the column value or, "*none*" if it is null.
   * @param col The column value.
   * @return The column value or, "*none*" if it is null.
   */
  private static String NONE = "*none*";
  /**
   * Marks a missing value with the "*none*" placeholder, so a null can be told apart from an empty
   * string in output.
   */
  protected String nin(String col)
  {
    return col == null ? NONE : col;
  }

  /**
   * Converts this XMLAccessor to a nicely-formatted String
   * for display, debug
   * @return Its name as a formatted String
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append( getTypePathElement()).append( ":\n" );
    sb.append( "  Name: ").append( getName()).append( "\n" );
    return sb.toString();
  }

} // End of class
