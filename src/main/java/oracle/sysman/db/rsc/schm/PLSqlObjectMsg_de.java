/*
 * Supplies the German texts for the PL/SQL object message keys as a ListResourceBundle, which
 * ResourceBundle lookups pick for German locales by the _de suffix on the class name. Each row
 * pairs a key constant from PLSqlObjectMsgID with its text. A key missing here falls back to the
 * parent bundle in the lookup chain, and to MissingResourceException if no bundle has it.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

import static oracle.sysman.db.rsc.schm.PLSqlObjectMsgID.*;

public class PLSqlObjectMsg_de extends ListResourceBundle {

	/**
	 * Hands back the shared static array itself, not a copy; ListResourceBundle reads it when it
	 * builds its key table.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}
	/**
	 * Placeholders {0} and {1} are positional, so a translation may move them within its sentence,
	 * but each row must keep the same placeholders the other locales use for that key.
	 */
	static final Object[][] contents = {
	
	{PACKAGE, "Package"},
	{CREATE_PACKAGE, "Package erstellen"},
	{EDIT_PACKAGE, "Package bearbeiten"},
	{EDIT_PACKAGE_WITH_ARGS, "Package bearbeiten: {0}.{1}"},
	{VIEW_PACKAGE, "Package anzeigen: {0}.{1}"},
	{PACKAGE_BODY, "Package Body"},
	{CREATE_PACKAGEBODY, "Package Body erstellen"},
	{EDIT_PACKAGEBODY, "Package Body bearbeiten"},
	{EDIT_PACKAGEBODY_WITH_ARGS, "Package Body bearbeiten: {0}.{1}"},	
	{VIEW_PACKAGEBODY, "Package Body anzeigen: {0}.{1}"},
	{FUNCTION, "Funktion"},
	{CREATE_FUNCTION, "Funktion erstellen"},
	{EDIT_FUNCTION, "Funktion bearbeiten: {0}.{1}"},
	{VIEW_FUNCTION, "Funktion anzeigen: {0}.{1}"},
	{PROCEDURE, "Prozedur"},
	{CREATE_PROCEDURE, "Prozedur erstellen"},
	{EDIT_PROCEDURE, "Prozedur bearbeiten: {0}.{1}"},
	{VIEW_PROCEDURE, "Prozedur anzeigen: {0}.{1}"},
	{SOURCECODE_WRAPPED_TXT, "Quellcode konnte wegen Umbruch nicht angezeigt werden."},
	{MODIFY_ERROR_MESSAGE, "{0} {1} mit Kompilierungsfehlern geändert."},
	{PLSQLOBJ_COMPILE_SUCCESS, "{0} wurde erfolgreich kompiliert."},
	{PLSQLOBJ_COMPILE_ERROR, "{0} wurde mit Fehlern kompiliert."},
	{PLSQLOBJ_NEED_SOURCE_CODE, "Quellcode muss angegeben werden."},
	{PLSQLOBJ_NEED_SCHEMA, "Schema muss angegeben werden."},
	{PLSQLOBJ_NEED_NAME, "Der Name muss angegeben werden."},
	{SUCCESS_CREATE_PLSQLOBJ_WITH_WARNING, "{0} {1} wurde mit Kompilierungsfehlern erstellt."},
	{NUM_PROC_FUNC, "Anzahl von Prozeduren: {0}.    Anzahl von Funktionen: {1}."}
	
	};
}
