/*
 * Holds shared constants for the XMLType table screens. Most are string keys, such as schema URL,
 * selected element, parsing state, errors and page text. The rest are navigation paths for a
 * schema URL list of values and for a search page, table-type literals, two boolean flags and two
 * short list indexes.
 */
package oracle.sysman.emo.adm.schema.table;

public interface XmlTypeConstants
{
	//add constants required for doing processing
	public static final String SCHEMA_BASED = "schemaBased";
	
	public static final String STORE_CLOB = "storeAsClob";
	
	public static final String SCHEMA_URL = "schemaURL";
	
	public static final String SELECTED_ELEMENT = "schemaElement";
	
	public static final String TARGET = "target";
	
	public static final String TYPE = "type";
	
	public static final String XMLSCHEMA_URL_LOV = "schemaUrlLov";
	
	public static final String XMLSCHEMA_LOV_CTRL = "/database/schema/table";
	/**
	 * The destination is a JavaScript URL that passes the chosen value into the schemaURL field of
	 * the tblForm form in the opener window.
	 */
	public static final String XMLSCHEMA_LOV_DEST = "javascript:lovSelect(window.opener.document.tblForm.schemaURL)";

	
	public static final String SCHEMA_PARSING_DONE = "yes";
	public static final String SCHEMA_PARSING_NOT_DONE = "no";
	public static final String PARSE_XMLSCHEMA_EVN = "parse_schema";
	
	public static final String SCHEMA_PARSING = "schemaParsing";
	public static final String SCHEMA_ELEMENTS = "schemaElements";

	public static final String XMLTYPE_TABLE_BEAN = "XMLTypeTable_Bean";

	public static final String REQ_ERRORS = "errors";
	public static final String REQ_ATTR_PG_ERR = "errorsAttrDefPage";
	public static final String TITLE_TEXT = "titleText";
	public static final String MAIN_TEXT = "mainText";
	
	public static final String XDB_ENABLED_FLAG = "xdbEnabled";
	
	/**
	 * OTYPE_XMLTYPE ("XMLTABLE") and XML_TABLE_TYPE ("XMLTYPE") are different literals and cannot
	 * be swapped for each other.
	 */
	public static final String OTYPE_XMLTYPE = "XMLTABLE";
	
	public static final String DISPLAY_LOB_BUTTON = "displayLobButton";
	public static final String DISPLAY_SCHEMA_LOB_BUTTON = "displaySchemaLobButton";
	
	public static final String XML_SCHEMA_SELECTED = "xmlSchemaSelected";

	public static final String SEARCH_URL_BASE =
	    "/em/console/database/databaseObjectsSearch?event=redisplay";
	
	public static final String XML_TABLE_TYPE = "XMLTYPE";
	
	/**
	 * One boolean tells column mode (true) from table mode (false), matching the theXmlColumn
	 * argument of XmlTypeTableAttributes.
	 */
	public static final boolean XML_COLUMN_FLAG = true;
	
	public static final boolean XML_TABLE_FLAG = false;
	
	/**
	 * These are positions in a two-slot list: slot 0 holds the XML attributes and slot 1 holds the
	 * names.
	 */
	public static final short XML_ATTRIB_LIST_INDEX = 0;
	public static final short NAME_LIST_INDEX = 1;
	
	public final static String CONSTANT_XML_SCHEMA_URL = "http://xmlns.oracle.com/xdb/schemas/";

}
