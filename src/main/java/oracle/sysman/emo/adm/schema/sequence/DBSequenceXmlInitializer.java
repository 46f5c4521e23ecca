/*
 * Fills a SequenceAttributes from an XML node. initialize rejects a null node, asks XMLAccessor
 * for the accessor of type 9, and rejects a null accessor. initializeGeneral then copies each
 * sequence field from that accessor into the attributes. One instance is created lazily through
 * instance() and shared, and the private constructor blocks any other creation.
 */
package oracle.sysman.emo.adm.schema.sequence;

import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLAccessor;
import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLSequenceAccessor;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;

/**
 * Initializes a sequence adminobject given an xml node.
 */
public class DBSequenceXmlInitializer extends EMObjectXmlInitializer
{
  private static DBSequenceXmlInitializer s_instance = null;
 
  public static DBSequenceXmlInitializer instance()
  {
    if (s_instance == null)
      s_instance = new DBSequenceXmlInitializer();

    return s_instance;
  }

  private DBSequenceXmlInitializer()
  {
  }

  public void initialize(Attributes attributes, Node xmlNode)
    throws AdminObjectException 
  {
    if (xmlNode == null)
      throw new AdminObjectException("Invalid (null) xml for sequence initialization.");

    // 9 is the sequence object type
    XMLAccessor xmlAccessor = XMLAccessor.getXMLAccessorForType(9, (XMLNode) xmlNode);

    if (xmlAccessor == null)
      throw new AdminObjectException("Invalid (null) Sequence Accessor.");

    initializeGeneral((SequenceAttributes)attributes, xmlAccessor);
  } 

  private void initializeGeneral
  (
    SequenceAttributes       attributes,
    XMLAccessor              xmlAccessor 
  ) throws AdminObjectException
  {
    // Assumes the accessor returned for type 9 is an XMLSequenceAccessor; any other class fails
    // here with ClassCastException.
    XMLSequenceAccessor seqAccessor = (XMLSequenceAccessor)xmlAccessor;

    attributes.m_schemaName = seqAccessor.getSchemaName();
    attributes.name = seqAccessor.getObjectName();
    attributes.m_minval = seqAccessor.getMinVal();
    // The unlimited flags are only ever set to true here and never cleared, so a flag already true
    // on the attributes stays true when the XML holds a bounded value.
    if (attributes.m_minval.equals(Sequence.UNLIMITED))
      attributes.m_useUnlimitedMinVal = true;

    attributes.m_maxval = seqAccessor.getMaxVal();
    if (attributes.m_maxval.equals(Sequence.UNLIMITED))
      attributes.m_useUnlimitedMaxVal = true;

    attributes.m_interval = seqAccessor.getInterval();
    attributes.m_cycle = seqAccessor.getCycle();
    attributes.m_order = seqAccessor.getOrder();

    // If parsing fails, m_cache keeps its prior value, which is 20 for fresh attributes, and
    // m_useCache below is then derived from that value.
    try
    { attributes.m_cache = Integer.parseInt(seqAccessor.getCache()); }
    catch (NumberFormatException nfe)  { }   // in case cache is empty string

    if (attributes.m_cache == 0)
      attributes.m_useCache = false;
    else
      attributes.m_useCache = true;

    attributes.m_last = seqAccessor.getLast();
  }    


}
