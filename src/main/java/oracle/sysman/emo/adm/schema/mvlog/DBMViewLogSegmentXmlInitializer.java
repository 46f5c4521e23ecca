/*
 * Fills a materialized view log's segment attributes from an XML node by reusing the materialized
 * view table segment logic. initialize asks XMLAccessor for the accessor of type 101 and sets its
 * base to MATERIALIZED_VIEW_LOG. It then passes that accessor, with the log's existing segment
 * attributes, to DBMViewTableSegmentXmlInitializer.initSegmentAttributes. A null node, a null
 * accessor or null segment attributes each raise AdminObjectException.
 */
package oracle.sysman.emo.adm.schema.mvlog;

import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLAccessor;
import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLTableSegmentAccessor;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentAttributes;
import oracle.sysman.emo.adm.schema.mview.DBMViewTableSegmentXmlInitializer;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;

public class DBMViewLogSegmentXmlInitializer extends EMObjectXmlInitializer
{
  private static DBMViewLogSegmentXmlInitializer s_instance = null;

  public static DBMViewLogSegmentXmlInitializer instance()
  {
    if (s_instance == null)
    {
      s_instance =  new DBMViewLogSegmentXmlInitializer();
    }
    return s_instance;
  }

  /**
   * Private, so instance() is the only way to obtain an object.
   */
  private DBMViewLogSegmentXmlInitializer()
  {
  }

  public void  initialize(Attributes pAttrs, Node pNode)
   throws AdminObjectException {
    if (pNode == null)
      throw new AdminObjectException("Invalid (null) xml for table initialization.");

    XMLAccessor a = XMLAccessor.getXMLAccessorForType(101,
     (XMLNode)pNode);
    if (a == null)
      throw new AdminObjectException("Invalid (null) MView Log Table Segment Accessor.");

    MViewLogAttributes mlAttr = (MViewLogAttributes)pAttrs;
    XMLTableSegmentAccessor tsAccessor = (XMLTableSegmentAccessor)a;
    // The base is set before the accessor is handed to the shared routine.
    tsAccessor.setBase("MATERIALIZED_VIEW_LOG");
    /**
     * Use the same method as the materialized view table to initialize the segment attributes.
     */
    SchemaObjectSegmentAttributes mlSegAttr = mlAttr.getSegmentAttributes();
    if (mlSegAttr == null)
       throw new AdminObjectException(
         "Null segment attributes in DBMViewLogTableSegmentXmlInitializer.");

    // Fills the existing segment attributes object in place; no new object is created.
    DBMViewTableSegmentXmlInitializer.initSegmentAttributes(mlSegAttr, tsAccessor);

  }
 }
