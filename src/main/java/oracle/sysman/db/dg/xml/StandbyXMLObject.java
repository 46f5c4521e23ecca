/*
 * Models one XML element as a name plus ordered attribute pairs. The pairs come from addAttribute,
 * or the Element constructor copies them from a parsed element. XMLOut replays them onto a new
 * element created in the caller's document.
 */
package oracle.sysman.db.dg.xml;

import java.util.Vector;

import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public abstract class StandbyXMLObject implements StandbyXMLOutInterface
{
    /**
     * Alternates name and value. addAttribute always appends both, keeping the size even, which
     * the step of two in XMLOut relies on.
     */
    private Vector  attributes = new Vector();
    private String  objName;
    private StandbyXMLObject  m_returnObject = null;

    public StandbyXMLObject(String theName)
    {
        objName = theName;
    }

    public StandbyXMLObject()
    {
        objName = null;
    }

    public StandbyXMLObject(Element element)
    {
        NamedNodeMap  attrs;
        objName = element.getNodeName();

        attrs = element.getAttributes();
        if (attrs != null)
        {
            Node  node;
            int     i = 0;

            // Indexes until item returns null, which NamedNodeMap does past the last attribute, so
            // an element with no attributes adds none.
            node = attrs.item(0);
            while (node != null)
            {
                addAttribute(node.getNodeName(), node.getNodeValue());
                i++;
                node = attrs.item(i);
            }
        }
    }

    public String getName()
    {
        return(objName);
    }

    public void setName(String theName)
    {
        objName = theName;
    }


    /**
     * This method returns an XML representation of this object.
     */
    public Element XMLOut(XMLDocument newDoc)
    {
        // Create an element.
        Element elem = newDoc.createElement(objName);

        for (int i = 0; i < attributes.size(); i += 2)
        {
            // A name added twice stays as two pairs, and setAttribute then keeps the later value.
            elem.setAttribute((String)attributes.elementAt(i), (String)attributes.elementAt(i + 1));
        }

        return(elem);
    }

    public void addAttribute(String name, String value)
    {
        attributes.addElement(name);
        attributes.addElement(value);

    }
}
