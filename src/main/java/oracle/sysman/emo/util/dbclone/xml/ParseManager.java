/*
 * SAX handler that routes parse events to ElementHandler objects registered by tag name and
 * collects their results. When an element with a registered name starts and no handler is active,
 * that handler becomes active and gets every start, text and end event until a registered tag
 * closes. At that point its getAttributes result is appended to the attribute list, along with
 * getMaxInfo for ControlFiles, and the handler is cleared.
 */
package oracle.sysman.emo.util.dbclone.xml;

import java.util.Hashtable;
import java.util.Vector;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ParseManager extends DefaultHandler
{
    private static final Category m_logger       = Category.getInstance("em.jobs.dbclone");
                                                    

    private Hashtable             rules          = new Hashtable();

    /**
     * Static, so the active handler is shared by all ParseManager instances.
     */
    static ElementHandler         handler        = null;

    private Vector                attributeList  = new Vector();

    public ParseManager()
    {
        super();
    }

    public void setElementHandler(String elementName,
                    ElementHandler handler)
    {
        rules.put(elementName, handler);
    }

    public void startElement(String uri,
                    String localname,
                    String tagName,
                    Attributes attrs) throws SAXException
    {
        if(handler == null)
        {
            // Lookup uses the qualified tag name; elements outside any registered section are
            // ignored.
            handler = (ElementHandler)rules.get(tagName);
        }

        if(handler != null)
        {
            handler.startElement(tagName, attrs);
        }
    }

    public void endElement(String uri,
                    String localname,
                    String tagName) throws SAXException
    {
        ElementHandler nextHandler = (ElementHandler)rules.get(tagName);

        if(nextHandler != null)
        {
            attributeList.addElement(handler.getAttributes());

            // ControlFiles also adds the handler's max info, so that section takes two entries in
            // the list.
            if(tagName.equals("ControlFiles"))
            {
                attributeList.addElement(((ControlFileHandler)handler).getMaxInfo());
            }

            handler.endElement(tagName);
            handler = null;
        }

        if(handler != null)
        {
            handler.endElement(tagName);
        }
    }

    public void characters(char[] ch, int start, int length)
	                        throws SAXException
    {
        if(handler != null)
        {
            handler.characters(ch, start, length);
        }
    }

    public Vector getAttributeList()
    {
    	return attributeList;
    }
}
