/*
 * Supplies German text for all sixteen TableTypeMsgID keys, and getBundle chooses it for German
 * locales ahead of the English base TableTypeMsg. Because every key is listed, none falls back to
 * the base today. A key added to TableTypeMsgID but not here would show the English text.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class TableTypeMsg_de extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

	/**
	 * The header values keep the same {0}.{1} placeholders as the base table, so one set of
	 * arguments fills either language. Umlauts are written as backslash-u escapes.
	 */
	static final Object[][] contents = 
	{
		{ TableTypeMsgID.DATATYPE, "Datentyp"},
		{ TableTypeMsgID.TYPE, "Typ"},
		{ TableTypeMsgID.LENGTH, "L\u00e4nge"},
		{ TableTypeMsgID.PRECISION, "Gesamtstellenzahl"},
		{ TableTypeMsgID.TYPE_REF, "Benutzerdefiniertes Objekt ist eine Referenz (REF)"},
		{ TableTypeMsgID.CHOOSE_PREDEF_TYPE, "Vordefinierter Typ"},
		{ TableTypeMsgID.CHOOSE_USER_TYPE, "Benutzerdefinierter Objekttyp"},
		{ TableTypeMsgID.APPLIES_LENGTH, "Gilt nur f\u00fcr CHAR, VARCHAR, NUM, FLOAT und RAW"},
		{ TableTypeMsgID.APPLIES_NUMBER, "Gilt nur f\u00fcr NUMBER"},
		{ TableTypeMsgID.CREATE_TABLETYPE, "Tabellentyp erstellen"},
		{ TableTypeMsgID.EDIT_TABLETYPE, "Tabellentyp bearbeiten"},
		{ TableTypeMsgID.VIEW_TABLETYPE, "Tabellentyp anzeigen"},
		{ TableTypeMsgID.COMPILE_ERROR_MSG, "Der erstellte Tabellentyp enth\u00e4lt Kompilierungsfehler. Ein unvollst\u00e4ndiges tempor\u00e4res Objekt (INCOMPLETE) mit dem von Ihnen angegebenen Namen wurde in der Datenbank erstellt."},
		{ TableTypeMsgID.NEED_UD_TYPE_NAME, "Benutzerdefinierter Objekttyp muss angegeben werden."},
		{ TableTypeMsgID.EDIT_TABLETYPE_HEADER, "Tabellentyp bearbeiten: {0}.{1}"},
		{ TableTypeMsgID.VIEW_TABLETYPE_HEADER, "Tabellentyp anzeigen: {0}.{1}"}
	};	
}
