package oracle.sysman.dbTarget.db.changemgr.emo.docaccess;

import oracle.xml.parser.v2.XMLNode;

/**
 * Superclass for XMLAccessors that need to handle the
 * "list of grantees" found for users and roles.
 */
public abstract class XMLGranteeAccessor extends XMLAccessor
{

  /**
   * Constructor
   * @param xmlNode Any XMLNode that represents a grantee.
   */
  public XMLGranteeAccessor( XMLNode xmlNode )
  {
    // Adds no behaviour of its own; subclasses still supply getTypePathElement.
    super( xmlNode );
  }

} // End of class
