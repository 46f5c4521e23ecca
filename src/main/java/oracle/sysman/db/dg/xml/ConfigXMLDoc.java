/*
 * Converts a data-guard configuration between a ConfigInfo and broker XML, in both directions.
 * Built from a ConfigInfo, it produces requests rooted at DO_CONFIGURE_DRC, and most builders
 * append that root as the document element of the given XMLDocument, so they need a document that
 * has no root yet. Built from a received element, it copies the configuration attributes into a
 * new ConfigInfo. It then walks the SITE elements and turns each DATABASE child into a DBInfo
 * through DBXMLDoc, tagged with its site's id.
 */
package oracle.sysman.db.dg.xml;

import java.util.Vector;

import oracle.sysman.db.dg.util.ConfigInfo;
import oracle.sysman.db.dg.util.DBInfo;
import oracle.sysman.db.dg.util.EnumInfo;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class ConfigXMLDoc extends StandbyXMLDoc
{
    /**
     * Set only by the element constructor; the ConfigInfo constructor leaves it null, so
     * convertElementToInfo can run only on parsed instances.
     */
    Element m_element;
    ConfigInfo              m_configInfo;
    Vector children;

    public ConfigXMLDoc(ConfigInfo configInfo)
    {
	super("DRC");
	m_configInfo = configInfo;
    }

    /**
     * Parsing happens inside the constructor, so getInfoObject returns a filled ConfigInfo right
     * away.
     */
    public ConfigXMLDoc(Element element)
    {
	super(element);
	m_element = element;
	m_configInfo = new ConfigInfo();
	
	convertElementToInfo();
    }
    
    public ConfigInfo getInfoObject()
    {
	return m_configInfo;
    }
    
    /**
     *          <DO_CONFIGURE_DRC>
                    <EDIT_DRC protect_mode="protection_mode"/>
                </DO_CONFIGURE_DRC>
     */
    
    public Element buildEditDRCProtModeRequest(XMLDocument doc, ConfigInfo configInfo)
    {
	Element rootElement, edit;
	
	rootElement = doc.createElement("DO_CONFIGURE_DRC");
	edit = doc.createElement("EDIT_DRC");
	
	edit.setAttribute("protect_mode", configInfo.getProtectionMode());

	// connect the nodes
	doc.appendChild(rootElement);	
	rootElement.appendChild(edit);
	
	return rootElement;
    }

    /**
     *          <DO_CONFIGURE_DRC>
                    <EDIT_DRC fast_start_failover="afo_mode"/>
                </DO_CONFIGURE_DRC>
     */
    
    public Element buildEditDRCAfoModeRequest(XMLDocument doc, ConfigInfo configInfo)
    {
	Element rootElement, edit;
	
	rootElement = doc.createElement("DO_CONFIGURE_DRC");
	edit = doc.createElement("EDIT_DRC");
	
	edit.setAttribute("fast_start_failover", configInfo.getAfoMode());

	// connect the nodes
	doc.appendChild(rootElement);	
	rootElement.appendChild(edit);
	
	return rootElement;
    }

    
    /**
     * Static, so a property edit can be built without a ConfigXMLDoc; it produces
     * DO_CONFIGURE_DRC/EDIT_DRC/PROPERTY with name and value attributes.
     */
    public static Element buildEditConfigRequest(XMLDocument doc, String property, String value)
    {
	Element rootElement, edit, p;
	
	rootElement = doc.createElement("DO_CONFIGURE_DRC");
	edit = doc.createElement("EDIT_DRC");
	p = doc.createElement("PROPERTY");
	
	p.setAttribute("name", property);
	p.setAttribute("value", value);

	// connect the nodes
	doc.appendChild(rootElement);	
	rootElement.appendChild(edit);
	edit.appendChild(p);
	
	return rootElement;
    }
    
    public Element buildStopObserverRequest(XMLDocument doc)
    {
	Element rootElement, stopElem;
	
	rootElement = doc.createElement("DO_CONFIGURE_DRC");
	stopElem = doc.createElement("STOP_OBSERVER");

	// connect the nodes
	doc.appendChild(rootElement);	
	rootElement.appendChild(stopElem);
	
	return rootElement;
    }
    
    public Element buildAddDRCRequest(XMLDocument doc)
    {
	Element rootElement, addElem, element;
	
	rootElement = doc.createElement("DO_CONFIGURE_DRC");
	addElem     = doc.createElement("ADD");

	// Attributes are registered before super.XMLOut so that they are written onto the element it
	// returns. The method returns that inner element, not the DO_CONFIGURE_DRC root.
	addAttribute("name", m_configInfo.getName());
	addAttribute("default_state", m_configInfo.getDefaultState());
		
	element = super.XMLOut(doc);	

	// connect the nodes
	doc.appendChild(rootElement);	
	rootElement.appendChild(addElem);
	addElem.appendChild(element);
	
	return element;
    }
    
       /********************** buildRemoveConfigRequest *********************
        * desc:
        *       Generate an XML request to remove a configuration
        * in:
        *       doc
        *       removeDest
        * out:
        *   none
        */
       public void buildRemoveConfigRequest(XMLDocument doc, boolean removeDest)
       {
	// The configuration name goes in as the text content of REMOVE_DRC, and remove_dest="yes" is
	// added only when removeDest is true. Nothing is returned; the request is read back from doc.
	Element rootElement, element;
	Text textNode;

	// generate the nodes
	rootElement = doc.createElement("DO_CONFIGURE_DRC");
	element = doc.createElement("REMOVE_DRC");

	doc.appendChild(rootElement);

        if (removeDest) {
            element.setAttribute("remove_dest", "yes");
        }

	textNode = doc.createTextNode(m_configInfo.getName());

	// connect the nodes
	rootElement.appendChild(element);
	element.appendChild(textNode);
       }
    
    /**
     * Returns a DO_CONFIGURE_DRC root whose ADD child holds an empty DRC_SITES element; unlike the
     * other builders, it does not append the root to doc.
     */
    public Element buildAddDBRequest(XMLDocument doc, DBInfo db)
    {
	Element rootElement, addElem, drcSitesElem;	
	
	// generate the nodes
	rootElement = doc.createElement("DO_CONFIGURE_DRC");
	addElem = doc.createElement("ADD");
	drcSitesElem = doc.createElement("DRC_SITES");
	
	
	// connect the nodes
	rootElement.appendChild(addElem);
	addElem.appendChild(drcSitesElem);
	
	return rootElement;
    }
    
    private void convertElementToInfo()
  {
    // The default state is not read from its own attribute; it is copied from intended_state.
    NamedNodeMap attrs = m_element.getAttributes();
    if (attrs != null)
    {
      m_configInfo.setName(getNamedItem("name", attrs));
      m_configInfo.setState(getNamedItem("intended_state", attrs));
      m_configInfo.setDefaultState(m_configInfo.getState());
      m_configInfo.setEnabled(getNamedItem("enabled", attrs));
      m_configInfo.setProtectionMode(getNamedItem("protect_mode", attrs));
      m_configInfo.setAfoMode(getNamedItem("fast_start_failover", attrs));
      m_configInfo.setAfoTarget(getNamedItem("fsfo_target", attrs));
      m_configInfo.setAfoObserver(getNamedItem("observer_info", attrs));
    }

    // convert the children
    NodeList list = m_element.getElementsByTagName("SITE");
    // getElementsByTagName matches SITE elements at any depth, and dbEnum is sized to that count
    // so that dbEnum[s] lines up with the s-th SITE in document order.
    int nLength = list.getLength();
    m_configInfo.dbEnum = new EnumInfo[nLength];
    for (int s = 0; s < nLength; s++)
    {
      Node node = list.item(s);
      if( node.getNodeType() == Node.ELEMENT_NODE )
      {
	Element site = (Element) node;
	m_configInfo.dbEnum[s] = convertXMLToDatabaseEnum(site);
      }
    }
  }

  // convert the XML received into a database enum.
  private EnumInfo convertXMLToDatabaseEnum(Element site)
  {
    EnumInfo siteEnum = new EnumInfo();

    NamedNodeMap attrs = site.getAttributes();
    if (attrs != null)
    {
      siteEnum.name = getNamedItem("name", attrs);
      siteEnum.id = getNamedItem("site_id", attrs);
    }
    
    // Only direct children are scanned, and only the DATABASE elements among them. Each one is
    // parsed by DBXMLDoc, added to the shared m_configInfo, and given this site's id, which
    // DBXMLDoc later sends as site_id in its 10i remove and move requests.
    Node firstChild = site.getFirstChild();
    while( firstChild != null )
    {
	// consume the database elements for the site into the configuration
	if (firstChild.getNodeType() == Node.ELEMENT_NODE &&
	    firstChild.getNodeName().equals("DATABASE"))
	{
	    DBInfo database = new DBXMLDoc((Element) firstChild).getInfoObject();
	    m_configInfo.addDB(database);
	    database.setSiteID(siteEnum.id);
	}
	firstChild = firstChild.getNextSibling();
    }
          
    return siteEnum;
  }
    
    /** XMLOut ******************************************************
      * desc:
      *     This will return an XML representation of this object.
      * In:
      *      XMLDocument
      * out:
      *      Element
      */
    public Element XMLOut(XMLDocument doc)
    {
	// Goes through XMLInternalOut, so a subclass that overrides that method changes XMLOut too;
	// buildAddDRCRequest calls super.XMLOut directly and bypasses both.
	return XMLInternalOut(doc);
    }

    public Element XMLInternalOut(XMLDocument doc)
    {
	return super.XMLOut(doc);
    }
}
