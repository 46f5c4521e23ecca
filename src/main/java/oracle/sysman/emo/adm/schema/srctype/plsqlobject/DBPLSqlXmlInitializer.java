/*
 * Fills a PL/SQL object's attributes from an XML node instead of the database: initialize checks
 * the node and gets an accessor for it, then initializeGeneral copies schema, status, source and
 * name and reuses the database initializer's method parsing.
 */
package oracle.sysman.emo.adm.schema.srctype.plsqlobject;

import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLAccessor;
import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLProcAccessor;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;

public class DBPLSqlXmlInitializer extends EMObjectXmlInitializer
{
  private static DBPLSqlXmlInitializer s_instance = null;

  public static DBPLSqlXmlInitializer instance()
  {
    if (s_instance == null)
    {
      s_instance = new DBPLSqlXmlInitializer();
    }
    return s_instance;
  }

  public void initialize(Attributes attr, Node node)
    throws AdminObjectException
  {
    if (node == null)
    {
      throw new AdminObjectException("Invalid xml initialize for Procedure/Function");
    }

    // The cast needs node to be an XMLNode; any other Node implementation fails here with a
    // ClassCastException.
    XMLAccessor acc = XMLAccessor.getXMLAccessorForType(7, (XMLNode) node);
    if (acc == null)
    {
      throw new AdminObjectException("Invalid Procedure/Function Accessor.");
    }

    initializeGeneral(attr, acc);
  }

  private void initializeGeneral(Attributes attr, XMLAccessor acc)
    throws AdminObjectException
  {
    XMLProcAccessor xmlProcAccessor = (XMLProcAccessor) acc;
    PLSqlObjectAttributes attributes = (PLSqlObjectAttributes) attr;
    attributes.setSchemaName(xmlProcAccessor.getSchemaName());
    attributes.setValid(xmlProcAccessor.getStatus());
    attributes.setSourceCode(xmlProcAccessor.getSource());
    attributes.setOrigObjName(xmlProcAccessor.getObjectName());

    // Must run after setValid and setSourceCode, since it reads both; it only builds method text
    // for valid, unwrapped PACKAGE or PACKAGE BODY sources.
    DBPLSqlObjectInitializer.initializeMethods(attributes);
  }
}
