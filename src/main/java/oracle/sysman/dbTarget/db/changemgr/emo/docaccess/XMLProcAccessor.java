/*
 * Reads a stored-code schema object, the element named by m_type, and returns its schema, name,
 * source text and a validity flag. XMLSchemaObjAccessor sets m_type from the first element child
 * of the wrapped node. The paths are built from m_type when the instance is created.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.docaccess;

import oracle.sysman.dbTarget.db.changemgr.emo.util.CMXMLUtils;
import oracle.xml.parser.v2.XMLNode;

/**
 * Use this class to access procedure related stuff from a compare doc-
 * ument.
 */
public class XMLProcAccessor extends XMLSchemaObjAccessor
{  

  /**-----------------------------------------− 
   * Constructor takes an XML document.
   *-----------------------------------------−*/
  public XMLProcAccessor(XMLNode p_doc)
  {              
    super(p_doc);      
  }

    
  public String getObjectName() {          
    return CMXMLUtils.selectTextValue(getXmlNode(), X_NAME);
  }   

  public String getSchemaName()
  {
      return CMXMLUtils.selectTextValue(getXmlNode(), X_SCHEMA);
  }

  /**-----------------------------------------−
   * VALID = true, INVALID = false
   *-----------------------------------------−*/
  public boolean getStatus()
  {
      // True only when the STATUS text is exactly "VALID"; any other value, or no value, gives
      // false.
      return "VALID".equals(CMXMLUtils.selectTextValue(getXmlNode(), X_STATUS));
  }

  public String getSource()
  {
      return CMXMLUtils.selectTextValue(getXmlNode(), X_SOURCE);
  }

  /**-----------------------------------------−
   * Path element based on the type.
   *-----------------------------------------−*/
  public String getTypePathElement() 
  {
      // Returns the type detected from the document, not a fixed constant.
      return m_type;
  }

  // ---------------------------------------------------------        
  // Constants.
  // ---------------------------------------------------------    
  private static String PROCEDURE = "PROCEDURE";
  private static String FUNCTION = "FUNCTION";
  private static String PACKAGE = "PACKAGE";
  /**
   * Field initializers run after the superclass constructor, so m_type already holds the first
   * element child's name here. The paths are fixed at that point and are not rebuilt by a later
   * setXmlDoc.
   */
  private String X_BASE = m_type + "/";   
  private String X_SCHEMA = X_BASE + "SCHEMA";
  private String X_NAME = X_BASE + "SCHEMA_OBJ/NAME";
  private String X_STATUS = X_BASE + "STATUS";
  private String X_SOURCE = X_BASE + "SOURCE";

  /**-----------------------------------------−
   *  _toString().
   *  Use only during development and testing.
   *-----------------------------------------−*/
  public String toString()
  {  
      StringBuffer sb = new StringBuffer(super.toString());
      
      sb.append("  ");
      sb.append("OnObject Schema: ");
      sb.append(getSchemaName());
      sb.append("\n  ");
      sb.append("OnObject Name: ");
      sb.append(getObjectName());
      sb.append("\n  ");
      return sb.toString();
  }


}
