/*
 * Fills a ViewAttributes object from an XML node instead of the database, through an
 * XMLViewAccessor obtained for accessor type 2. The view text goes through the same NUL trimming
 * and DBViewInitializer.parseViewQuery as the database path. Status, constraint, object type, OID
 * and aliases are copied straight from the accessor, and XMLTYPE views get their schema details
 * from it without running any query. One shared instance is returned by instance().
 */
package oracle.sysman.emo.adm.schema.view;

import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLAccessor;
import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLViewAccessor;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;

public class DBViewXMLInitializer extends EMObjectXmlInitializer
{
    private static DBViewXMLInitializer s_instance = null;
    /**
     * Created on the first call and reused afterwards.
     */
    public static DBViewXMLInitializer instance()
    {
        if (s_instance == null)
        {
            s_instance = new DBViewXMLInitializer();
        }
        return s_instance;
    }

    public void initialize(Attributes attributes, Node n)
	    throws AdminObjectException
    {
	    // A null node or a missing accessor is rejected before any attribute is changed.
	    if(n == null)
		    throw new AdminObjectException("Invalid xml initialize for view");
	    XMLAccessor accessor = XMLAccessor.getXMLAccessorForType(2, (XMLNode) n);
	    if(accessor == null)
		    throw new AdminObjectException("Invalid View Accessor.");
	    initializeGeneral(attributes, accessor);
    }


    private void initializeGeneral(Attributes attributes, XMLAccessor accessor)
      throws AdminObjectException
    {
	    XMLViewAccessor vacc = (XMLViewAccessor) accessor;
	    ViewAttributes vattrs = (ViewAttributes) attributes;
	    vattrs.m_schemaName = vacc.getSchemaName();
	    vattrs.name = vacc.getName();

	    String v = vacc.getText();
	    int len = v.length();
	    // Same trailing-NUL trimming as the database path, so both sources parse identical text.
	    while((len > 0) && (v.charAt(len - 1) == 0))
		    len--;
	    if(len > 0)
		    v = v.substring(0, len);
	    DBViewInitializer.parseViewQuery(vattrs, v);
        vattrs.m_status = vacc.getStatus();
        vattrs.m_constraint = vacc.getConstraint();

	    String value = vacc.getObjectTypeSchema();
	    if(value == null)
		    value = "";
	    vattrs.m_objectTypeSchema = value;

	    value = vacc.getObjectTypeName();
	    if(value == null)
		    value = "";
	    vattrs.m_objectTypeName = value;

	    value = vacc.getObjectIdentifier();
	    if(value == null)
		    value = "";
	    value = value.trim();
	    /* OID */
        if (vattrs.m_objectTypeName.equals("XMLTYPE"))   //  XMLVIEW Initialization.
		{
            initializeXmlType(value, vattrs, vacc);   
		}
		else if(value.equalsIgnoreCase("DEFAULT"))
	    {
		    // DEFAULT is matched ignoring case here.
		    vattrs.m_bUseOID = true;
		    vattrs.m_bObjectIDDefault = true;
	    }
	    else if(!(value.equals("")))
	    {
		    vattrs.m_bUseOID = true;
		    // Entries are split on commas and trimmed but otherwise kept as written: quotes are
		    // not stripped and names are not uppercased, so "Id", name stays "Id" and name. The
		    // list is not cleared first, so entries are appended to any already present.
		    StringTokenizer tokenizer = new StringTokenizer(value, ",");
		    while(tokenizer.hasMoreTokens())
		    {
			    String attrName = (String) tokenizer.nextElement();
			    if(attrName != null)
				    vattrs.m_objectIDAttrList.addElement(attrName.trim());
		    }
	    }

	    // An alias list is taken verbatim, and only when non-empty.
	    value = vacc.getAlias();
	    if((value != null) && (value.length() > 0))
		    vattrs.m_aliases = value;
    }   

    /**
     * The schema owner comes from the accessor's object type schema, the element collection is
     * left as an empty vector, and define type 2 is set whether or not a schema URL exists.
     */
    private void initializeXmlType(String oidText, ViewAttributes vattrs, XMLViewAccessor accessor)   //   XmlType View Initialization.
    {
        XmlTypeViewAttributes xmlViewAttribs = vattrs.getXmlViewAttribs();

     	/* OID */
		if (oidText.length() > 0)
		{
			if (oidText.equals("DEFAULT")) /* it is DEFAULT */
			{
				xmlViewAttribs.setObjectIdentifier(false);
			}
			else
			{
				xmlViewAttribs.setXpathQuery(oidText);    // this contains the xpath here..
				xmlViewAttribs.setObjectIdentifier(true);
			}
		}
		else
		{
			xmlViewAttribs.setObjectIdentifier(false);
		}

        // XML Type info..
        String xmlSchemaURL         =   accessor.getSchemaURL();
        String xmlSchemaURLOwner    =   accessor.getObjectTypeSchema();
        String element              =    accessor.getElement();
        Vector elementCollection = new Vector();
        if (xmlSchemaURL != null && xmlSchemaURL.trim().length() > 0)
        {
            xmlViewAttribs.setSchemaBased(true);
            xmlViewAttribs.setSchemaURL(xmlSchemaURL);
            xmlViewAttribs.setSchemaOwner(xmlSchemaURLOwner);
            xmlViewAttribs.setSchemaElement(element);
            xmlViewAttribs.setElementCollection(elementCollection);
            //  Mark the flag that instructs jsp's not to hide anything.
            xmlViewAttribs.setShowStorageOptionsToggle("yes");      
            xmlViewAttribs.setCompleteXmlSchema(xmlViewAttribs.getSchemaOwner() + "." + xmlViewAttribs.getSchemaURL());  
        }
		else
		{
			xmlViewAttribs.setSchemaBased(false);
		}
             
        vattrs.setDefineTypeUsing(2);
    }
}
