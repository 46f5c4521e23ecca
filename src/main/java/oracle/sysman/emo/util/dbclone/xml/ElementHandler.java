/*
 * Base for the dbclone element handlers. It supplies SAX-style callbacks that do nothing, which
 * subclasses override to collect parsed data. It also supplies DOM helpers that subclasses call to
 * write elements and attributes into an XMLDocument. Read-side results are fetched with
 * getAttributes, which here returns a placeholder Object unless a subclass overrides it. Each
 * writing helper creates nodes through the passed document and appends them to the passed parent
 * element, so both must belong to the same document.
 */
package oracle.sysman.emo.util.dbclone.xml;

import java.util.Vector;

import oracle.xml.parser.v2.XMLAttr;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ElementHandler
{
    Object attributes = new Object();

    public void startElement (String name, Attributes att)
    throws SAXException
    {
        // do nothing
    }

    public void endElement (String name)
    throws SAXException
    {
        // do nothing
    }

    public void characters (char []c, int start, int length)
    throws SAXException
    {
        // do nothing
    }


    public Object getAttributes()
    {
        return attributes;
    }


    /**
     * Sets one attribute on xmlElm; setAttributeNode replaces any attribute of the same name that
     * is already present.
     */
    public void createAttr(XMLDocument xmlDoc, XMLElement xmlElm, String attrName, String attrValue)
    {
        XMLAttr attr = (XMLAttr)xmlDoc.createAttribute (attrName);
        attr.setNodeValue (attrValue);
        xmlElm.setAttributeNode (attr);
    }

    /**
     * Makes one element named tagName that carries every Tag as an attribute of its own name, so
     * Tags with duplicate names leave only the last value.
     */
    public void createAttrElement(XMLDocument xdoc, XMLElement child, Tag [] tag, String tagName)
    {
        XMLAttr attr;
        XMLElement el = (XMLElement)xdoc.createElement (tagName);

        for (int i = 0; i < tag.length; i++)
        {
            attr = (XMLAttr) xdoc.createAttribute (tag[i].getName());
            attr.setNodeValue (tag[i].getValue());
            el.setAttributeNode (attr);
        }
        child.appendChild (el);
    }


    /**
     * Each Tag writes to the same two attribute names, name and value, so with more than one Tag
     * only the last pair remains; the handlers shown pass one Tag.
     */
    public void setAttribute(XMLDocument xdoc, XMLElement child, Tag []tag_att)
    {
        XMLAttr attr;
        for (int i = 0; i < tag_att.length; i++)
        {
            attr = (XMLAttr) xdoc.createAttribute ("name");
            attr.setNodeValue (tag_att[i].getName());
            child.setAttributeNode (attr);
            attr = (XMLAttr) xdoc.createAttribute ("value");
            attr.setNodeValue (tag_att[i].getValue());
            child.setAttributeNode (attr);
        }
    }

    /**
     * Builds the same element that createElements would build for a one-item list.
     */
    public void createElement (XMLDocument xdoc, XMLElement child, Tag tag)
    {
        // provide a vector so that a single Tag can be added.
        Vector tags = new Vector (1);
        tags.addElement (tag);
        createElements (xdoc, child, tags);
    }


    /**
     * Each Tag becomes an element named by its name with its value as text, plus a unit attribute
     * holding Tag.getDisplayUnit of its unit when needUnitTag is true.
     */
    public void createElements (XMLDocument xdoc, XMLElement child, Vector tags)
    {
        XMLAttr   attr;
        XMLElement el;

        for (int i = 0; i < tags.size(); i++)
        {
            el = (XMLElement)xdoc.createElement (((Tag)tags.elementAt (i)).getName());
            el.appendChild (xdoc.createTextNode( ((Tag)tags.elementAt (i)).getValue()));
            if (((Tag)tags.elementAt (i)).needUnitTag() == true)
            {
                attr = (XMLAttr)xdoc.createAttribute ("unit");
                attr.setNodeValue (Tag.getDisplayUnit
                                  (((Tag)tags.elementAt (i)).getUnit()));
                el.setAttributeNode (attr);

            }
            child.appendChild (el);
        }
    }


    /**
     * Puts the value in a value attribute and, unlike createElements, uses the tag's name as the
     * text; for example name n and value 5 give an element n with value 5 and text n.
     */
    public void createAttrElements (XMLDocument xdoc, XMLElement child, Vector tags)
    {
        XMLAttr   attr;
        XMLElement el;

        for (int i = 0; i < tags.size(); i++)
        {
            el = (XMLElement)xdoc.createElement (((Tag)tags.elementAt (i)).getName());

            attr = (XMLAttr)xdoc.createAttribute ("value");
            attr.setNodeValue (((Tag)tags.elementAt (i)).getValue());
            el.setAttributeNode (attr);

            if (((Tag)tags.elementAt (i)).needUnitTag() == true)
            {
                attr = (XMLAttr)xdoc.createAttribute ("unit");
                attr.setNodeValue (Tag.getDisplayUnit
                                  (((Tag)tags.elementAt (i)).getUnit()));
                el.setAttributeNode (attr);

            }

            el.appendChild (xdoc.createTextNode(((Tag)tags.elementAt (i)).getName()));

            child.appendChild (el);
        }
    }


    /**
     * Every Tag becomes an element named elName, with attributes added in this order: instance
     * (only when needInstanceTag is true), name, value, and unit (only when needUnitTag is true).
     */
    public void createAttributeElms(XMLDocument xdoc, XMLElement child, Vector tags,
                                    String elName)
    {
        XMLAttr   attr;
        XMLElement el;

        for (int i = 0; i < tags.size(); i++)
        {
            el = (XMLElement)xdoc.createElement (elName);

            if (((Tag)tags.elementAt (i)).needInstanceTag() == true)
            {
                attr = (XMLAttr)xdoc.createAttribute ("instance");
                attr.setNodeValue (((Tag)tags.elementAt (i)).getInstance());
                el.setAttributeNode (attr);
            }

            attr = (XMLAttr)xdoc.createAttribute ("name");
            attr.setNodeValue (((Tag)tags.elementAt (i)).getName());
            el.setAttributeNode (attr);

            attr = (XMLAttr)xdoc.createAttribute ("value");
            attr.setNodeValue (((Tag)tags.elementAt (i)).getValue());
            el.setAttributeNode (attr);

            if (((Tag)tags.elementAt (i)).needUnitTag() == true)
            {
                attr = (XMLAttr)xdoc.createAttribute ("unit");
                attr.setNodeValue (Tag.getDisplayUnit
                                  (((Tag)tags.elementAt (i)).getUnit()));
                el.setAttributeNode (attr);

            }

            child.appendChild (el);
        }
    }

}
