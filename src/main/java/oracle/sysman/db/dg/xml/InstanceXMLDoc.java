/*
 * Holds one instance's data as an InstanceInfo and converts it to and from resource XML. The
 * InstanceInfo constructor is for output: buildDoc and buildResourceRequest copy the name, default
 * state and intended state onto the element as attributes and then let the superclass produce it.
 * buildAddDBResourceRequest wraps the resource in a site-configuration ADD request. The Element
 * constructor goes the other way, reading the name, object id and enabled flag into a fresh
 * InstanceInfo through getNamedItem, which falls back to m_standbyProperties when an attribute is
 * missing.
 */
package oracle.sysman.db.dg.xml;

import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.db.dg.util.InstanceInfo;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/*
 * A class to construct and parse resource XML
 *
 */
public class InstanceXMLDoc extends StandbyXMLDoc
{
    Element m_element;
    InstanceInfo m_instanceInfo;
    boolean bError = false;

    Vector m_configProperties = null;
    Vector m_monitorableProperties = new Vector();
    Vector children;

	/**
	 * Fallback values for getNamedItem; each entry is removed when it is read, so it answers one
	 * lookup only.
	 */
	Hashtable m_standbyProperties = new Hashtable();
	
    static final int MON_COLS = 4;

    // constructor with a instance info object
    public InstanceXMLDoc(InstanceInfo instanceInfo)
    {
        super("RESOURCE");
        m_instanceInfo = instanceInfo;
    }

    // constructor with an elemnet
    public InstanceXMLDoc(Element element)
    {
        super(element);
        m_element = element;
        //initialize object
        m_instanceInfo = new InstanceInfo();
        // Must come after m_element is assigned, since the conversion reads its attributes; the
        // InstanceInfo is created first so the setters have a target.
        convertElementToInfo();

    }

    public InstanceInfo getInfoObject()
    {
        return m_instanceInfo;
    }

    public void setProperties(Vector v)
    {
        m_configProperties = v;
    }

    // convert the data from the element to the info object
    private void convertElementToInfo()
    {
        NamedNodeMap attributes = m_element.getAttributes();

        // Name, object id and enabled flag are read once from the element's own attributes, also
        // for an element with no child elements.
        m_instanceInfo.setName(getNamedItem("name", attributes));
        m_instanceInfo.setObjectID(getNamedItem("res_id", attributes));
        m_instanceInfo.setEnabled(getNamedItem("ENABLED", attributes));

        for (Node current = m_element.getFirstChild(); current != null; current = current.getNextSibling())
        {
            if (current.getNodeType() == Node.ELEMENT_NODE )
            {
                String elemType = current.getNodeName();
                Element elem = (Element) current;

                if (elemType.equals("VALID_STATES"))
                {
                    // not saving this info anywhere
                    Element vs = (Element) current;
                }
            }
        }
    }

    public Element buildAddDBResourceRequest(XMLDocument xmlDOM, String sId)
    {
        Element doConfigSite = xmlDOM.createElement ("DO_CONFIGURE_SITE");
        Element addTag = xmlDOM.createElement("ADD");
        Element siteResourceTag = xmlDOM.createElement("SITE_RESOURCE");
        Element siteId = xmlDOM.createElement("SITE_ID");
        siteId.setAttribute("site_id", sId);
        Element resTmplId = xmlDOM.createElement("RESOURCE_TMPL_ID");
        // A fixed template id, the same for every resource added through this method.
        resTmplId.setAttribute("res_tmpl_id", "256");
        Element parentPropertiesTag = xmlDOM.createElement("THREADED_PROPERTIES");
        Element childPropertiesTag = xmlDOM.createElement("THREADED_PROPERTIES");
        // These attributes are set before super.XMLOut runs, in the same set-then-output order
        // addAttrs uses, so the resource element carries the instance name and the site id as its
        // parent.
        addAttribute("name", m_instanceInfo.getName());
        addAttribute("parent_id", sId);

        Element resourceTag = super.XMLOut(xmlDOM);

        // The request root goes straight onto xmlDOM, so xmlDOM must not already have a document
        // element; the caller serializes xmlDOM, while the method returns only the nested resource
        // element.
        xmlDOM.appendChild(doConfigSite);
        doConfigSite.appendChild(addTag);
        addTag.appendChild(siteResourceTag);
        siteResourceTag.appendChild(siteId);
        siteResourceTag.appendChild(resourceTag);
        resourceTag.appendChild(resTmplId);

        // Two threaded-property children: under a PRIMARY parent the default state is fixed to
        // READ-WRITE-XPTON, and under a STANDBY parent it comes from the instance info.
        parentPropertiesTag.setAttribute("parent_state", "PRIMARY");
        parentPropertiesTag.setAttribute("default_state", "READ-WRITE-XPTON");
        resourceTag.appendChild(parentPropertiesTag);

        childPropertiesTag.setAttribute("parent_state", "STANDBY");
        childPropertiesTag.setAttribute("default_state", m_instanceInfo.getDefaultState());
        resourceTag.appendChild(childPropertiesTag);

        return resourceTag;
    }
    // build an xml for a resource(non instance)
    public Element buildResourceRequest(XMLDocument xmlDOM)
    {
        // XMLOut never calls addAttrs, so only this path and buildDoc add the name and state
        // attributes before the element is produced.
        addAttrs();
        Element pairTag = super.XMLOut(xmlDOM);
        return (pairTag);
    }

    private void addAttrs()
    {
        addAttribute ("name", m_instanceInfo.getName());
        addAttribute ("default_state", m_instanceInfo.getDefaultState());
        addAttribute ("intended_state", m_instanceInfo.getState());
    }

    // build doc for an instance
    public Element buildDoc(XMLDocument xmlDOM)
    {
        return (buildResourceRequest(xmlDOM));
    }

    /**
     * Lookup order is the element's own attribute, then m_standbyProperties, then the empty string
     * with an info log; for example, a missing ENABLED attribute with no stored fallback gives "".
     */
    protected String getNamedItem(String name, NamedNodeMap attributes)
    {
        Node namedItem = attributes.getNamedItem(name);

        if (namedItem != null)
            return namedItem.getNodeValue();

		// try standby properties
		if (m_standbyProperties.containsKey(name))
		{
			String tempName = (String)m_standbyProperties.get(name);
			// Removing the entry means a second request for the same name returns "" unless the
			// attribute exists on the element.
			m_standbyProperties.remove(name);
			return tempName;
		}

        if (StandbyUtil.logger.isInfoEnabled())
            StandbyUtil.logger.info("InstanceXMLDoc::getNamedItem: Did not find item "+name);
        
		return "";
    }

    // XMLOut could be overwritten
    public Element XMLOut(XMLDocument xmlDOM)
    {
        // A subclass can override XMLOut and still reach the superclass output through
        // XMLInternalOut; neither method adds the attributes that addAttrs sets.
        return (XMLInternalOut(xmlDOM));
    }

    public Element XMLInternalOut(XMLDocument xmlDOM)
    {
        return (super.XMLOut(xmlDOM));
    }


}
