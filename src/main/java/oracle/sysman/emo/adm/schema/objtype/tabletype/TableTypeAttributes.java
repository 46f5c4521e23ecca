/*
 * Holds a table type's element datatype fields; every string defaults to "" and userType defaults
 * to false.
 */
package oracle.sysman.emo.adm.schema.objtype.tabletype;

import oracle.sysman.emo.adm.schema.objtype.BaseObjectTypeAttributes;

public class TableTypeAttributes extends BaseObjectTypeAttributes
{
	String typeSchema = "";       //type schema
	String typeName = "";         //type name
	String typeLength = "";
	String typePrecision = "";
	String typeRef = "";
	String fullObjectName = "";
	boolean userType = false;
}
