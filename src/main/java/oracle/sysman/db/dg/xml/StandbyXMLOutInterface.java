package oracle.sysman.db.dg.xml;

import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Element;

/**
 * Implemented by objects that can write themselves as an XML element.
 */
interface StandbyXMLOutInterface
{
    /**
     * This method returns an XML representation of this object.
     */
    public Element XMLOut(XMLDocument newDoc);
}
