/*
 * Reads a database view's definition fields from the XML node held by XMLSchemaObjAccessor. Each
 * getter passes a path under "VIEW/" to CMXMLUtils.selectTextValue and returns the text found
 * there. Most fields are direct children of VIEW, but the object name sits one level deeper under
 * SCHEMA_OBJ. toString adds only the schema name to the superclass text.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.docaccess;

import oracle.sysman.dbTarget.db.changemgr.emo.util.CMXMLUtils;
import oracle.xml.parser.v2.XMLNode;

/**
 * Class for accessing XML document corresponding to a database "view" 
 * 
 */
public class XMLViewAccessor extends XMLSchemaObjAccessor
{

	public XMLViewAccessor (XMLNode node)
	{
		super (node);
	}

	// get object name
	public String getObjectName()
	{
		// The name is not a direct child of VIEW; it is read from VIEW/SCHEMA_OBJ/NAME.
		return CMXMLUtils.selectTextValue (this.getXmlNode(), X_NAME);
	}
	
	// get schema name
	public String getSchemaName()
	{
		return CMXMLUtils.selectTextValue (this.getXmlNode(), X_SCHEMA);
	}

	public String getText()
	{
		return CMXMLUtils.selectTextValue (this.getXmlNode(), X_TEXT);
	}
	
    public String getAlias()
    {
        return CMXMLUtils.selectTextValue (this.getXmlNode(), X_ALIAS);
    }
    
    public String getConstraint()
    {
        return CMXMLUtils.selectTextValue (this.getXmlNode(), X_CONSTRAINT);
    }
    
    public String getStatus()
    {
        return CMXMLUtils.selectTextValue (this.getXmlNode(), X_STATUS);
    }
    
    public String getObjectTypeSchema()
    {
        return CMXMLUtils.selectTextValue (this.getXmlNode(), X_OBJECT_TYPE_SCHEMA);
    }
    
    public String getObjectTypeName()
    {
        return CMXMLUtils.selectTextValue (this.getXmlNode(), X_OBJECT_TYPE_NAME);
    }
    
    public String getObjectIdentifier()
    {
        return CMXMLUtils.selectTextValue (this.getXmlNode(), X_OBJECT_IDENTIFIER);
    }
    
    public String getElement()
    {
        return CMXMLUtils.selectTextValue (this.getXmlNode(), X_ELEMENT);
    }
    
    public String getSchemaURL()
    {
        // Despite the getter's name, this reads the element named XMLSCHEMA.
        return CMXMLUtils.selectTextValue (this.getXmlNode(), X_XMLSCHEMA);
    }

	// used internally to construct selectTextValue (type) element.
	protected String getTypePathElement()
	{
		return VIEW;
	}

	private static String VIEW = "VIEW";
	/**
	 * All paths start with "VIEW/"; for example, X_SCHEMA is "VIEW/SCHEMA" and X_NAME is
	 * "VIEW/SCHEMA_OBJ/NAME".
	 */
	private static String X_BASE = VIEW + "/";
	private static String X_SCHEMA  = X_BASE + "SCHEMA";
	private static String X_NAME = X_BASE + "SCHEMA_OBJ/NAME";
	private static String X_TEXT = X_BASE + "TEXT";
    private static String X_ALIAS = X_BASE + "ALIAS";
    private static String X_CONSTRAINT = X_BASE + "CONSTRAINT";
    private static String X_STATUS = X_BASE + "STATUS";
    private static String X_OBJECT_TYPE_SCHEMA = X_BASE + "OBJECT_TYPE_SCHEMA";
    private static String X_OBJECT_TYPE_NAME = X_BASE + "OBJECT_TYPE_NAME";
    private static String X_OBJECT_IDENTIFIER = X_BASE + "OBJECT_IDENTIFIER";
    private static String X_XMLSCHEMA = X_BASE + "XMLSCHEMA";
    private static String X_ELEMENT = X_BASE + "ELEMENT";
	
	public String toString()
	{
		// Only the schema name is appended, followed by a newline; the other getters are not
		// called here.
		return super.toString() +
			"Schema: " + getSchemaName() + "\n";
	}

}
