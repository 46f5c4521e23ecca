/*
 * Provides one shared initializer for a table's LOB segment, described by an XML node. instance()
 * creates the object on its first call and returns the same object afterwards. setSegment stores
 * the segment that initSegmentAttributes reads its LOB attributes from; if no segment is set, that
 * step does nothing.
 */
package oracle.sysman.emo.adm.schema.table;

import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLAccessor;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.sysman.emo.adm.schema.SchemaAttributes;
import oracle.sysman.emo.adm.schema.SchemaObjectSegment;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentAttributes;
import oracle.sysman.emo.adm.schema.utilities.LobSegmentAttributes;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;

public class DBTableLobXmlInitializer extends EMObjectXmlInitializer
{
	public static DBTableLobXmlInitializer instance()
	{
		if(s_instance == null)
			s_instance = new DBTableLobXmlInitializer();
		return s_instance;
	}
 
	private DBTableLobXmlInitializer()
	{
	}

  public void initialize(Attributes attrs, Node xmlDoc) 
    throws AdminObjectException 
  {
    if (xmlDoc == null)
      throw new AdminObjectException("Invalid (null) xml for table initialization.");

    // The node must be an XMLNode, or the cast throws. A lookup that finds nothing returns null
    // and is rejected below.
    XMLAccessor xmlAccessor = XMLAccessor.getXMLAccessorForType( 103, (XMLNode)xmlDoc);

    if (xmlAccessor == null)
      throw new AdminObjectException("Invalid (null) Table IOT Accessor.");

    initSegmentAttributes( (SchemaAttributes) attrs, xmlAccessor, xmlDoc);

  }


 protected void initSegmentAttributes (SchemaAttributes attrs, XMLAccessor xmlAccessor, Node storageElem) 
    throws AdminObjectException
  {
    LobSegmentAttributes sAttrs = null;

    if (m_segment != null) {
      sAttrs = (LobSegmentAttributes)m_segment.getCurrentAttributes();
    }
    if  (sAttrs != null)  {
      try {     
        // Owner.
        String owner = attrs.getSchemaName();
        String name = attrs.name;
        String lobItem = sAttrs.getLobItem();
      } catch (Exception e) {
        throw new AdminObjectException(e.getMessage());
      }
    }
  }

  /**
   * Unlike the database-backed initializer, this runs no superclass step; it only clears the
   * extended-attribute flag.
   */
  public final void setStorageFlags (Attributes attrs, SchemaObjectSegmentAttributes segAttrs)
  {
    segAttrs.setExtAttrsAvailable(false);
  }

  public SchemaObjectSegment getSegment() { return m_segment;	}
  public void                setSegment ( SchemaObjectSegment objSegment )  {	m_segment = objSegment;	}

  /**
   * This field belongs to the single shared instance, so a segment set by one caller is the one
   * the next initialize call uses.
   */
  private SchemaObjectSegment m_segment = null;
  private static DBTableLobXmlInitializer s_instance = null;

}
