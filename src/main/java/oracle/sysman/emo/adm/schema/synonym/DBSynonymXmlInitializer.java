package oracle.sysman.emo.adm.schema.synonym;

import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLAccessor;
import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLSynonymAccessor;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;

/**
 * Synonym Xml Initializer used to initialize Administered DB Synonym object from
 * XML document
 */

public class DBSynonymXmlInitializer extends EMObjectXmlInitializer
{
	private static DBSynonymXmlInitializer s_instance = null;

	public static DBSynonymXmlInitializer instance()
	{
		if(s_instance == null)
			s_instance = new DBSynonymXmlInitializer();

		return s_instance;
	}

	/**
	 * Initialize synonym administered object
	 *
	 * @param attrs Synonym Attributes object reference
	 * @param node Synonym XML document node
	 */
	public void initialize(Attributes attrs, Node node) throws AdminObjectException
	{
		// check to see if node exists
		if (node == null)
			throw new AdminObjectException("Invalid xml initialize for synonym");

		// Type code 4 selects the synonym accessor; the result is cast to XMLSynonymAccessor in
		// initializeGeneral.
		XMLAccessor xmlSynAccessor = XMLAccessor.getXMLAccessorForType(4, (XMLNode)node);
		
		// check Synonym accessor
		if (xmlSynAccessor == null)
			throw new AdminObjectException("Invalid Synonym Accessor.");
			
		initializeGeneral(attrs, xmlSynAccessor);
	}

	private void initializeGeneral(Attributes attrs, XMLAccessor accessor) throws AdminObjectException
	{
		XMLSynonymAccessor xmlSynAccessor = (XMLSynonymAccessor)accessor;
		SynonymAttributes synAttrs = (SynonymAttributes)attrs;

		synAttrs.m_synSchemaName = xmlSynAccessor.getDestSchemaName();
	
		synAttrs.m_synObjectName = xmlSynAccessor.getDestObjectName();

		// determine whether this is a public synonym by looking at
		// its owner
		String synOwner = xmlSynAccessor.getSchema();
		// The owner is copied even when null; only the public check below guards against null.
		synAttrs.m_schemaName  = synOwner;
	
        if(synOwner!=null && synOwner.equalsIgnoreCase(PUBLIC_OWNER))
		{
			synAttrs.m_isSynPublic = true;
		}
        else
		{
			synAttrs.m_isSynPublic = false;
		}

		// Now get the database link name
		String sDBLinkName = xmlSynAccessor.getDestDBLink();
		// A link made only of blanks counts as local, so " " yields an empty link and a local
		// target.
		if(sDBLinkName == null || sDBLinkName.trim().equals(""))
		{
			// a null or blank link means the database is local
			synAttrs.m_bLocalDatabase = true;
			synAttrs.m_synDBLink = "";
		}
		else
		{
			synAttrs.m_synDBLink = sDBLinkName;
			synAttrs.m_bLocalDatabase = false;
		}
		
		// The object type is not available from the XML document,
		// so it is initialized to blank.
		synAttrs.m_synObjectType = "";
	}

	private static final String PUBLIC_OWNER = "PUBLIC";
}
