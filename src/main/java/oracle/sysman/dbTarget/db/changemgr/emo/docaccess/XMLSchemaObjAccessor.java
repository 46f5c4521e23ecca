package oracle.sysman.dbTarget.db.changemgr.emo.docaccess;

import oracle.sysman.dbTarget.db.changemgr.emo.util.CMXMLUtils;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *  Base class that stores common schema object type fields.
 *  Need to find the type of the object from within the xml doc.
 */

public abstract class XMLSchemaObjAccessor extends XMLAccessor
{  
  public XMLSchemaObjAccessor(XMLNode p_xmlDoc)
  {              
    super(p_xmlDoc);      
    // The type must be set again whenever the node changes, since the schema path depends on it.
    setObjType(p_xmlDoc);
  }
  
  public void setXmlDoc(XMLNode p_xmlDoc)
  {
      super.setXmlDoc(p_xmlDoc);
      setObjType(p_xmlDoc);
  }

  
  // ---------------------------------------------------------  
  //  The object type is the name of the first element child.
  // ---------------------------------------------------------        
  private void setObjType(XMLNode p_xmlDoc)
  {
      if ( p_xmlDoc != null )
      {
        final NodeList nl = p_xmlDoc.getChildNodes();
        final int listLength = nl.getLength();
        XMLNode one_node = null;
        
        // Text, comment and other non-element children are skipped; with no element child m_type
        // keeps its prior value.
        for (int i=0; i<listLength; i++)
        {
            one_node = (XMLNode) nl.item(i);

            if ( one_node.getNodeType() == Node.ELEMENT_NODE )
            {
                m_type = one_node.getNodeName();
                break;
            }
        }
      }
  }
      
  // ---------------------------------------------------------      
  //  Get the schema name of the object based on the type
  // ---------------------------------------------------------    
  public String getSchema()
  {
      // The path is relative to the wrapped node, e.g. type TABLE gives TABLE/SCHEMA.
      return CMXMLUtils.selectTextValue(getXmlNode(), getSchemaPath());
  }     
  
  private String getNamePath() 
  {
    // Unlike the schema path, this one starts at ROWSET/ROW, e.g. ROWSET/ROW/VIEW/SCHEMA_OBJ/NAME
    // for type VIEW.
    String path = "ROWSET/ROW/" + m_type + "/SCHEMA_OBJ/NAME";
    return path;
  }
  
  private String getSchemaPath()
  {
      String path = m_type + "/SCHEMA";
      return path;
  }
  
   // --------------------------------------------------------- 
  // Used to indicate the schema object type.
  // ---------------------------------------------------------  
  protected String m_type = "";
  
   // ---------------------------------------------------------  
  //  _toString().
  //  Use only during development and testing.
  // ---------------------------------------------------------
  public String toString() {
    StringBuffer sb = new StringBuffer(super.toString());
    
    sb.append("  ");
    sb.append("Schema: ");
    sb.append(this.getSchema());
    sb.append("\n");
    return sb.toString();
  }
  
}
