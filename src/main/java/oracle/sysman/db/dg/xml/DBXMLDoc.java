/*
 * Converts one broker database between a DBInfo and XML. Parsing accepts two shapes. A DATABASE
 * element is read with its role, RAC flag and INSTANCE children and marked 10i. A SITE or DRC_SITE
 * element is read with a single instance whose host and sid come from the site itself and whose id
 * comes from the first RESOURCE element. Building goes the other way, wrapping this object's
 * attributes or ids in DO_CONFIGURE_DRC, DO_CONFIGURE_SITE or DO_CONTROL requests that are
 * appended to a document which must not have a root yet.
 */
package oracle.sysman.db.dg.xml;

import java.util.Vector;

import oracle.sysman.db.dg.util.DBInfo;
import oracle.sysman.db.dg.util.InstanceInfo;
import oracle.sysman.db.dg.util.PropertyInfo;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DBXMLDoc extends StandbyXMLDoc
{
    Element m_element;
    DBInfo                  m_dbInfo;
    Vector children;
    boolean bError = false;
    /**
     * True only after a DATABASE element has been parsed; it is then copied into the DBInfo as its
     * 10i flag.
     */
    boolean db10i  = false;

    public DBXMLDoc(DBInfo dbInfo)
    {
	super("SITE");
	m_dbInfo = dbInfo;
    }

    public DBXMLDoc(DBInfo dbInfo, String rootNodeName)
    {
	super(rootNodeName);
	m_dbInfo = dbInfo;
    }

    /**
     * The element name picks the parser, and the 10i flag is stored on the DBInfo only after
     * parsing finishes.
     */
    public DBXMLDoc(Element element)
    {
	super(element);
	m_element = element;
	m_dbInfo = new DBInfo();

	if( m_element.getNodeName().equals("DATABASE") )
          {
            db10i = true;
            convertDatabaseElementToInfo();
            m_dbInfo.set10iVer(db10i);
          }
	else
	    // any other element is read as a SITE or DRC_SITE
	    convertElementToInfo();
    }
    
    public DBInfo getInfoObject()
    {
	return m_dbInfo;
    }

    private void convertDatabaseElementToInfo()
    {
      // The role attribute is stored as the standby type and also sets the primary flag by a
      // case-insensitive match with PRIMARY, so each DATABASE element is expected to carry it.
      NamedNodeMap attrs = m_element.getAttributes();
      if (attrs != null)
      {
        m_dbInfo.setName(getNamedItem("name", attrs));
        m_dbInfo.setState(getNamedItem("intended_state", attrs));
        m_dbInfo.setEnabled(getNamedItem("enabled", attrs));
        m_dbInfo.setConnectDescriptor(getNamedItem("connect", attrs));
                    m_dbInfo.setObjectID(getNamedItem("id", attrs));
        String role = getNamedItem("role", attrs);
        m_dbInfo.setStandbyType(role);
        m_dbInfo.setPrimary(role.equalsIgnoreCase("PRIMARY"));

        m_dbInfo.setDisplayName(getNamedItem("DbDisplayName", attrs));
          m_dbInfo.setClusterName(getNamedItem("ClusterName", attrs));
            // The two GUI properties are read only for a primary database.
            if (m_dbInfo.isPrimary()) {
                m_dbInfo.setGProp3(getNamedItem("GUIProperty3", attrs));
                m_dbInfo.setGProp2(getNamedItem("GUIProperty2", attrs));
            }
        // RAC is true only for "yes" in any case; a null value or any other text gives false.
        String rac = getNamedItem("RAC", attrs);
        // not running RAC? set rac false
        if (rac == null)
            m_dbInfo.setRAC(false);
        else {
            m_dbInfo.setRAC("yes".equalsIgnoreCase(rac));
        }
    }

    // Each direct INSTANCE child becomes one InstanceInfo with id, host and sid, and the sid
    // doubles as the instance name. Other children and deeper elements are ignored.
    Node firstChild = m_element.getFirstChild();
    while( firstChild != null )
    {
    if (firstChild.getNodeType() == Node.ELEMENT_NODE &&
        firstChild.getNodeName().equals("INSTANCE"))
    {
        InstanceInfo instance = new InstanceInfo();
        NamedNodeMap childAttrs = ((Element)firstChild).getAttributes();
        if (attrs != null)
        {
            instance.setObjectID(getNamedItem("id", childAttrs));
            instance.setHostName(getNamedItem("host", childAttrs));
            instance.setSid(getNamedItem("sid", childAttrs));
            instance.setInstanceName(instance.getSid());

            m_dbInfo.addInstance(instance);
        }
    }
        firstChild = firstChild.getNextSibling();
    }
  }

  private void convertElementToInfo( )
  {
    // In the site format the id comes from site_id, RAC is always false, and the primary flag
    // follows default_state rather than a role attribute.
    NamedNodeMap attrs = m_element.getAttributes();
    if (attrs != null)
    {
      m_dbInfo.setName(getNamedItem("name", attrs));
      m_dbInfo.setObjectID(getNamedItem("site_id", attrs));
      m_dbInfo.setDefaultState(getNamedItem("default_state", attrs));
      m_dbInfo.setState(getNamedItem("intended_state", attrs));
      m_dbInfo.setEnabled(getNamedItem("enabled", attrs));
      m_dbInfo.setConnectDescriptor(getNamedItem("connect", attrs));
      m_dbInfo.setStandbyType(getNamedItem("standby_type", attrs));
      m_dbInfo.setRAC(false);
      m_dbInfo.setPrimary(m_dbInfo.getDefaultState().equalsIgnoreCase("PRIMARY"));
    }

    // One instance is always added before any return, built from the host and sid attributes on
    // the site element itself.
    InstanceInfo dbInst = new InstanceInfo();
    m_dbInfo.addInstance(dbInst);

    // get the host and sid
    dbInst.setHostName(getNamedItem("host", attrs));
    dbInst.setSid(getNamedItem("sid", attrs));
    dbInst.setInstanceName(dbInst.getSid());

      // RESOURCE elements are matched at any depth and only the first one is used. Any count other
      // than one is logged at info level; for example, two resources log a message and the first
      // one's name and res_id are taken.
      NodeList nodes = m_element.getElementsByTagName("RESOURCE");
      int nLengthRsrcs = nodes.getLength();
      if (nLengthRsrcs != 1 && StandbyUtil.logger.isInfoEnabled())
	StandbyUtil.logger.info("DBXMLDoc.convertElementToInfo: Unexpected number of instances: "+nLengthRsrcs);

      // broker objectID will stay null if there are no instances in the DRC_SITE/SITE.
      if (nLengthRsrcs == 0) {
	// With no RESOURCE element the instance keeps a null object id and its name is not set.
	dbInst.setObjectID(null);
	return;
      }
      
      Node nRsrc = nodes.item(0);
      if( nRsrc.getNodeType() == Node.ELEMENT_NODE )
      {
	Element rsrc = (Element)nRsrc;
	NamedNodeMap rsrcAttrs = rsrc.getAttributes();
	if (rsrcAttrs != null)
	  {
	    dbInst.setName(getNamedItem("name", rsrcAttrs));
	    dbInst.setObjectID(getNamedItem("res_id", rsrcAttrs));
	    if (StandbyUtil.logger.isInfoEnabled())
	      StandbyUtil.logger.info("DBXMLDoc.convertElementToInfo: Found instance "+dbInst.getName());
	  }
      }
  }

    public Element buildAddSiteRequest(XMLDocument doc)
    {
	Element rootElement, addElem, element, drcSitesElem;	
	
	// generate the nodes
	rootElement = doc.createElement("DO_CONFIGURE_DRC");
	addElem = doc.createElement("ADD");
	drcSitesElem = doc.createElement("DRC_SITES");

	// Attributes are registered before super.XMLOut so that they appear on the returned element.
	// The request nests as DO_CONFIGURE_DRC/ADD/DRC_SITES/element, and the inner element, not the
	// root, is returned.
	addAttrs();
	
	element = super.XMLOut(doc);	
	
	// connect the nodes
	doc.appendChild(rootElement);
	rootElement.appendChild(addElem);
	addElem.appendChild(drcSitesElem);
	drcSitesElem.appendChild(element);
	
	return element;
    }

    public Element buildAddDBRequest(XMLDocument doc, boolean explicitDisable)
    {
	Element rootElement, addElem, element;	
	
	// generate the nodes
	rootElement = doc.createElement("DO_CONFIGURE_DRC");
	addElem = doc.createElement("ADD");

	// Works like buildAddSiteRequest but uses the 10i attribute set and has no DRC_SITES level:
	// DO_CONFIGURE_DRC/ADD/element.
	addAttrs10i(explicitDisable);
	
	element = super.XMLOut(doc);	
	
	// connect the nodes
	doc.appendChild(rootElement);
	rootElement.appendChild(addElem);
	addElem.appendChild(element);
	
	return element;
    }
    
    private void addAttrs()
    {
	addAttribute("name", m_dbInfo.getBrokerName());
	addAttribute("host", m_dbInfo.getHostName());
	addAttribute("sid", m_dbInfo.getSid());
	addAttribute("connect", m_dbInfo.getConnectDescriptor());
	addAttribute("default_state", m_dbInfo.getDefaultState());
	addAttribute("standby_type", m_dbInfo.getStandbyType());
    }

    /**
     * explicit_disable is written only when requested. The role is the database type for a primary
     * and the standby type otherwise, upper-cased; for example, a standby type of "physical" is
     * sent as "PHYSICAL".
     */
    private void addAttrs10i(boolean explicitDisable)
    {
	addAttribute("name", m_dbInfo.getBrokerName());
	addAttribute("host", m_dbInfo.getHostName());
	addAttribute("sid", m_dbInfo.getSid());
        if (explicitDisable)
            addAttribute("explicit_disable", "yes");
	addAttribute("connect", m_dbInfo.getConnectDescriptor());
        if (m_dbInfo.isPrimary()) {
            //internal database type = "primary"; internal standby type = "logical" or "physical"
            addAttribute("role", m_dbInfo.getDatabaseType().toUpperCase());
        }
        else
            addAttribute("role", m_dbInfo.getStandbyType().toUpperCase());
    }
    
    public void buildRemoveSiteRequest(XMLDocument doc, boolean removeDest)
    {
	//	<DO_CONFIGURE_SITE>
	//      <REMOVE>
        //	    <SITE_ID site_id="nnnn"/>
	//	</REMOVE>
	//	</DO_CONFIGURE_SITE>
	

	Element rootElement, element, dbElement;
	
	rootElement = doc.createElement("DO_CONFIGURE_SITE");
	element = doc.createElement("REMOVE");
        dbElement = doc.createElement("SITE_ID");
	
	// connect the nodes
	doc.appendChild(rootElement);
	rootElement.appendChild(element);
	element.appendChild(dbElement);

	// 10i databases are addressed by the site id assigned while the configuration was parsed, and
	// older ones by the object id read from the site_id attribute.
	if (m_dbInfo.is10i())
        dbElement.setAttribute("site_id", m_dbInfo.getSiteID());
	    else
	dbElement.setAttribute("site_id", m_dbInfo.getObjectID());

	if( removeDest )
	    dbElement.setAttribute("remove_dest", "yes");
    }
    
    /*******************  buildEditResourcePropertiesRequest()  *********************
       * desc:
       *       Generate an XML request to edit a property of a resource
       * in:
       *	doc
       *	dbInfo
       *	property - the name and value to set
       *	resourceID
       * out:
       *    the root element of the request
       */

          public static Element buildEditResourcePropertiesRequest(XMLDocument doc, DBInfo dbInfo, PropertyInfo property, String resourceID)
          {
       	// Static and independent of any DBXMLDoc instance: the resource is named by resourceID,
       	// and the request nests as DO_CONFIGURE_SITE/EDIT holding RESOURCE_ID and
       	// EDIT_PROPERTY_LIST/VALUE with the property's name and value.
       	Element rootElement, element;

       	rootElement = doc.createElement("DO_CONFIGURE_SITE");
       	element = doc.createElement("EDIT");

       	Element resource = doc.createElement("RESOURCE_ID");
       	resource.setAttribute("res_id", resourceID);

       	Element editPropertyList = doc.createElement("EDIT_PROPERTY_LIST");

       	Element value = doc.createElement("VALUE");
       	value.setAttribute("name", property.name);
       	value.setAttribute("value", property.value);

       	// connect up the nodes
       	doc.appendChild(rootElement);
       	rootElement.appendChild(element);
       	element.appendChild(resource);
       	element.appendChild(editPropertyList);
       	editPropertyList.appendChild(value);

       	return rootElement;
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
	// Routes through XMLInternalOut so that a subclass override applies, whereas the build methods
	// call super.XMLOut directly.
	return XMLInternalOut(doc);
    }

    public Element XMLInternalOut(XMLDocument doc)
    {
	return super.XMLOut(doc);
    }
    
    public Element buildDoMoveRequest(XMLDocument doc, String type, String failover_key)
    {
	//	<DO_CONTROL>
        //	    <DO_MOVE type=x site_id=y/>
	//	</DO_CONTROL>
	

	Element rootElement, element;
	
	rootElement = doc.createElement("DO_CONTROL");
	element = doc.createElement("DO_MOVE");
	
	// connect the nodes
	doc.appendChild(rootElement);
	rootElement.appendChild(element);

	element.setAttribute("type", type);
	// site_id always comes from getSiteID here, whatever the version, unlike in
	// buildRemoveSiteRequest.
	element.setAttribute("site_id", m_dbInfo.getSiteID());
	// The level attribute, carrying failover_key, is added only for the type failover
	// (case-insensitive); other move types ignore the key.
	if (type.equalsIgnoreCase("failover")) {
	    element.setAttribute("level", failover_key);
	}
	return rootElement;
    }
    
}
