/*
 * Holds fixed lookup data for metadata XML: lists of object type names, a map from object type to
 * the XPath prefix of its metadata node, element-name suffixes, and grant and filter constants.
 * getMetadataNodeXpath joins a map prefix with a suffix to build a full path. CMMDDocumentHandler
 * compares the same suffix strings against element names while parsing. All tables are filled in
 * the static initializer, so they are ready before any method of this class runs.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.util;

import java.util.HashMap;

class CMMDDescriptors
{
	static String[] s_objectTypes = { 	"TYPE",
										"VIEW",
										"INDEX",
										"TABLE",
										"PACKAGE",
										"SYNONYM",
										"TRIGGER",
										"FUNCTION",
										"PROCEDURE" };
	
	/**
	 * Types handled without a schema; isNonSchemaObjectType checks names against this list.
	 */
	static String[] s_nonSchemaObjectTypes = {	"ROLE",
												"USER",
												"PROFILE",
												"TABLESPACE",
												"OBJECT_GRANT",
												"ROLLBACK_SEGMENT" };

	/**
	 * Returns true only for an exact, case-sensitive match after trimming, so " ROLE " matches but
	 * "role" does not; null or blank input gives false.
	 */
	static boolean isNonSchemaObjectType(String objectType)
	{
		if (objectType == null || (objectType = objectType.trim()).equals(""))
			return false;
			
		int len = s_nonSchemaObjectTypes.length;
		for (int i=0; i<len; i++)
		{
			if (s_nonSchemaObjectTypes[i].equals(objectType))
				return true;
		}
		
		return false;
	}
	
	/**
	 * Keyed by object type name, with 20 entries covering schema objects and other database
	 * objects. That is more than s_objectTypes lists: SEQUENCE, CLUSTER and others appear only
	 * here.
	 */
	private static HashMap s_schemaObjectXpathMap = new HashMap(14, 1);

	// Xpath suffix for some important elements
    static String s_ownerXpathSuffix;
    static String s_objectXpathSuffix;
    static String s_mtimeXpathSuffix;
    static String s_mownerXpathSuffix;
    static String s_masterXpathSuffix;
    static String s_profileXpathSuffix;

    // Grants have the same xpath suffixes except the different object type
    public static final String S_OBJECT_GRANT = "OBJECT_GRANT";
	static public final String S_SYSTEM_GRANT = "SYSTEM_GRANT";
	static public final String S_ROLE_GRANT = "ROLE_GRANT";
	static String[] s_grantTypes = {S_OBJECT_GRANT, S_SYSTEM_GRANT, S_ROLE_GRANT};
	
	static
	{
		// Schema objects
		s_schemaObjectXpathMap.put("TABLE", 	 			"/ROWSET/ROW/TABLE_T/SCHEMA_OBJ/" );
		s_schemaObjectXpathMap.put("INDEX", 	 			"/ROWSET/ROW/INDEX_T/SCHEMA_OBJ/" );
		s_schemaObjectXpathMap.put("VIEW", 		 			"/ROWSET/ROW/VIEW_T/SCHEMA_OBJ/" );
		s_schemaObjectXpathMap.put("TRIGGER", 	 			"/ROWSET/ROW/TRIGGER_T/SCHEMA_OBJ/" );
		s_schemaObjectXpathMap.put("SYNONYM", 	 			"/ROWSET/ROW/SYNONYM_T/SCHEMA_OBJ/" );
		s_schemaObjectXpathMap.put("PACKAGE", 	 			"/ROWSET/ROW/FULL_PACKAGE_T/SCHEMA_OBJ/" ); // returns entire package text
		s_schemaObjectXpathMap.put("PROCEDURE",  			"/ROWSET/ROW/PROCEDURE_T/SCHEMA_OBJ/" );
		s_schemaObjectXpathMap.put("FUNCTION",   			"/ROWSET/ROW/FUNCTION_T/SCHEMA_OBJ/" );
		s_schemaObjectXpathMap.put("SEQUENCE",				"/ROWSET/ROW/SEQUENCE_T/SCHEMA_OBJ/");
		// This prefix and the tablespace, user, role and other non-schema prefixes stop at the
		// type element with no SCHEMA_OBJ step, so a suffix resolves directly under that element.
		s_schemaObjectXpathMap.put("DB_LINK",   			"/ROWSET/ROW/DBLINK_T/");
		s_schemaObjectXpathMap.put("MATERIALIZED_VIEW", 	"/ROWSET/ROW/M_VIEW_T/MVIEW_TAB/SCHEMA_OBJ/");
		s_schemaObjectXpathMap.put("MATERIALIZED_VIEW_LOG", "/ROWSET/ROW/M_VIEW_LOG_T/MVIEWLOG/");
		s_schemaObjectXpathMap.put("CLUSTER", 				"/ROWSET/ROW/CLUSTER_T/SCHEMA_OBJ/");
		s_schemaObjectXpathMap.put("TYPE",					"/ROWSET/ROW/FULL_TYPE_T/SCHEMA_OBJ/");
		
		// Other database objects
		s_schemaObjectXpathMap.put("TABLESPACE",   			"/ROWSET/ROW/TABLESPACE_T/");
        s_schemaObjectXpathMap.put("ROLLBACK_SEGMENT",   	"/ROWSET/ROW/ROLLBACK_SEGMENT_T/");
		s_schemaObjectXpathMap.put("USER", 		 			"/ROWSET/ROW/USER_T/" );
		s_schemaObjectXpathMap.put("ROLE", 		 			"/ROWSET/ROW/ROLE_T/" );
		s_schemaObjectXpathMap.put("PROFILE", 	 			"/ROWSET/ROW/PROFILE_T/" );
        s_schemaObjectXpathMap.put("COMMENT",               "/ROWSET/ROW/COMMENT_T/" );

        // Suffixes
        s_ownerXpathSuffix = "OWNER_NAME";
        s_objectXpathSuffix = "NAME";
        s_mtimeXpathSuffix = "MTIME";
        s_mownerXpathSuffix = "MOWNER";
        s_masterXpathSuffix = "MASTER";
        s_profileXpathSuffix = "PROFILE_NAME";
	}

    
    /**
     * Return xpath for metadata of an object given the object type and the xpath suffix
     * 
     * @param objectType
     * @param xpathSuffix
     * @return xpath to the metadata from the root node
     */
    static String getMetadataNodeXpath(String objectType, String xpathSuffix)
    {
        // The key must match exactly and is not trimmed. OBJECT_GRANT is listed as a non-schema
        // type but has no entry in the map, so it gets null here.
        if (objectType == null || objectType.equals("") 
            || !s_schemaObjectXpathMap.containsKey(objectType))
        {
            System.out.println("getMetadataNodeXpath(): No xpath is mapped to type "
                                + objectType + " suffix " + xpathSuffix);
            return null;
        }
        
        // For example ("TABLE", s_ownerXpathSuffix) gives
        // "/ROWSET/ROW/TABLE_T/SCHEMA_OBJ/OWNER_NAME".
        return (String)s_schemaObjectXpathMap.get(objectType) + xpathSuffix;
    }

    static public final String S_CUSTOM_FILTER  = "CUSTOM_FILTER";

    static public final String S_NAME_EXPR      = "NAME_EXPR";
    static public final String S_SPECIFICATION = "SPECIFICATION";
    static public final String S_BODY           = "BODY";

    static public final String S_TRUE           = "TRUE"; // boolean param value
    static public final String S_FALSE          = "FALSE"; // boolean param value


}
