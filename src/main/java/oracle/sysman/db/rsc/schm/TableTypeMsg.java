/*
 * Holds the English base text for the table type pages. Its keys come from the TableTypeMsgID
 * constants, so a mistyped key fails to compile instead of failing at lookup. As the base of the
 * TableTypeMsg family it ends the parent chain of locale bundles such as TableTypeMsg_de.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class TableTypeMsg extends ListResourceBundle
{
    /**
     * Also serves TableTypeMsg_en, which declares no table of its own and inherits this method and
     * array.
     */
    public Object[][] getContents()
    {
        return contents;
    }

	/**
	 * The two header values take two arguments: VIEW_TABLETYPE_HEADER with A and B reads "View
	 * Table Type: A.B".
	 */
	static final Object[][] contents = 
	{
		{ TableTypeMsgID.DATATYPE, "Datatype"},
		{ TableTypeMsgID.TYPE, "Type"},
		{ TableTypeMsgID.LENGTH, "Length"},
		{ TableTypeMsgID.PRECISION, "Precision"},
		{ TableTypeMsgID.TYPE_REF, "User defined object will be a reference (REF)"},
		{ TableTypeMsgID.CHOOSE_PREDEF_TYPE, "Predefined Type"},
		{ TableTypeMsgID.CHOOSE_USER_TYPE, "User Defined Object Type"},
		{ TableTypeMsgID.APPLIES_LENGTH, "Only applies to CHAR, VARCHAR, NUM, FLOAT, and RAW"},
		{ TableTypeMsgID.APPLIES_NUMBER, "Only applies to NUMBER"},
		{ TableTypeMsgID.CREATE_TABLETYPE, "Create Table Type"},
		{ TableTypeMsgID.EDIT_TABLETYPE, "Edit Table Type"},
		{ TableTypeMsgID.VIEW_TABLETYPE, "View Table Type"},
		{ TableTypeMsgID.COMPILE_ERROR_MSG, "The Table Type created has compilation errors. An INCOMPLETE temporary object with the name you specified here has been created in your database."},
		{ TableTypeMsgID.NEED_UD_TYPE_NAME, "User defined object type must be specified."},
		{ TableTypeMsgID.EDIT_TABLETYPE_HEADER, "Edit Table Type: {0}.{1}"},
		{ TableTypeMsgID.VIEW_TABLETYPE_HEADER, "View Table Type: {0}.{1}"}
	};	
}
