/*
 * Holds the keys for the XML schema message bundles, each constant spelled exactly like its own
 * name. The German, Spanish and French ListResourceBundle tables pair every one of these keys with
 * translated text, so code gets a message by passing one of these constants to a bundle. Because
 * the rows refer to the constants rather than to literals, changing a value here keeps those
 * tables matched. ResourceBundle.getString throws MissingResourceException for a key that no
 * bundle in its chain defines.
 */
package oracle.sysman.db.rsc.xdb;

public class XDBSchemaMsgID
{
    /**
     * Keys for the labels, instructions and validation errors used when choosing an XML schema,
     * one of its elements and a storage type for XMLType tables, views and columns. In every
     * bundle the ERR_NO_SCHEMA_ELEMENTS text has a {0} slot for the schema.
     */
    public static final String XML_SCHEMA_DETAILS 				= "XML_SCHEMA_DETAILS";
    public static final String SELECT_XML_SCHEMA                = "SELECT_XML_SCHEMA";
    public static final String SPECIFY_STORAGE                  = "SPECIFY_STORAGE";
    public static final String SCHEMA_BASED                     = "SCHEMA_BASED";
    public static final String XML_SCHEMA                       = "XML_SCHEMA";
    public static final String STORE_CLOB                       = "STORE_CLOB";
    public static final String STORE_SCHEMA                     = "STORE_SCHEMA";
    public static final String NON_SCHEMA_BASED                 = "NON_SCHEMA_BASED"; 
    public static final String ELEMENT                          = "ELEMENT";
    public static final String PARSE_XML_SCHEMA                 = "PARSE_XML_SCHEMA";
    public static final String TYPE                             = "TYPE";
    public static final String STORAGE_TYPE                     = "STORAGE_TYPE";
    public static final String XML_SCHEMA_INSTR                 = "XML_SCHEMA_INSTR";
    public static final String ERR_XML_SCHEMA_NULL              = "ERR_XML_SCHEMA_NULL";
    public static final String ERR_PARSE_XML_SCHEMA             = "ERR_PARSE_XML_SCHEMA";
    public static final String ERR_NO_SCHEMA_ELEMENTS           = "ERR_NO_SCHEMA_ELEMENTS";
    public static final String ERR_XPATH_EXPR_NULL              = "ERR_XPATH_EXPR_NULL";
    public static final String OBJ_IDENT_DEFAULT                = "OBJ_IDENT_DEFAULT";
    public static final String OBJ_IDENT_XPATH                  = "OBJ_IDENT_XPATH";
    public static final String OBJ_IDENT                        = "OBJ_IDENT";
    public static final String VIEW_OBJ_DEFAULT		            = "VIEW_OBJ_DEFAULT";
    public static final String VIEW_OBJ_XPATH		            = "VIEW_OBJ_XPATH";
    public static final String VIEW_OBJ_IDENT                   = "VIEW_OBJ_IDENT";
    public static final String VIEW_EXPR                        = "VIEW_EXPR";

    /**
     * Keys for creating, deleting and viewing a registered XML schema. In every bundle the delete
     * and view headers and both delete confirmations carry a {0} slot.
     */
    public static final String XMLSCHEMA_CREATE_HEADER			= "XMLSCHEMA_CREATE_HEADER";
	public static final String XMLSCHEMA_DELETE_HEADER			= "XMLSCHEMA_DELETE_HEADER";
	public static final String XMLSCHEMA_VIEW_HEADER			= "XMLSCHEMA_VIEW_HEADER";
	public static final String XMLSCHEMA_SCOPE					= "XMLSCHEMA_SCOPE";
	public static final String XMLSCHEMA_PUBLIC					= "XMLSCHEMA_PUBLIC";
	public static final String XMLSCHEMA_PRIVATE				= "XMLSCHEMA_PRIVATE";
	public static final String XMLSCHEMA_USEFROM_XMLDB			= "XMLSCHEMA_USEFROM_XMLDB";
	public static final String XMLSCHEMA_OPT_GENOBJTYPES		= "XMLSCHEMA_OPT_GENOBJTYPES";
	public static final String XMLSCHEMA_OPT_GENTABLES			= "XMLSCHEMA_OPT_GENTABLES";
	public static final String XMLSCHEMA_OPT_REGSCHEMA			= "XMLSCHEMA_OPT_REGSCHEMA";
	public static final String XMLSCHEMA_SCH_URL				= "XMLSCHEMA_SCH_URL";
	/**
	 * By the bundle texts, the four delete choices rise in force: restrict deletes only when no
	 * dependents exist, and invalidate deletes while marking dependents invalid. Cascade also
	 * drops dependents unless conforming instance data exists, and cascade force drops them in any
	 * case.
	 */
	public static final String XMLSCHEMA_DEL_RESTRICT			= "XMLSCHEMA_DEL_RESTRICT";
	public static final String XMLSCHEMA_DEL_INVALIDATE			= "XMLSCHEMA_DEL_INVALIDATE";
	public static final String XMLSCHEMA_DEL_CASCADE			= "XMLSCHEMA_DEL_CASCADE";
	public static final String XMLSCHEMA_DEL_CASCADE_FORCE		= "XMLSCHEMA_DEL_CASCADE_FORCE";
	public static final String XMLSCHEMA_DELETE_TEXT			= "XMLSCHEMA_DELETE_TEXT";
	public static final String XMLSCHEMA_DELETE_OBJECTS_TEXT	= "XMLSCHEMA_DELETE_OBJECTS_TEXT";
	public static final String XMLSCHEMA_SCHEMATEXT				= "XMLSCHEMA_SCHEMATEXT";
	public static final String XMLSCHEMA_LINKTEXT				= "XMLSCHEMA_LINKTEXT";
    
    /**
     * The private constructor keeps the class from being instantiated, so it only serves as a
     * holder of static keys.
     */
    private XDBSchemaMsgID()
    {
    	
    }
}
