package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly rather than ObjectTypeMsg, which the _en bundle extends.
 * When loaded through ResourceBundle.getBundle, a key missing from this table is searched for in
 * the parent bundles that getBundle links in. Every ObjectTypeMsgID key currently has a row here,
 * so none of them needs that fallback.
 */
public class ObjectTypeMsg_de extends ListResourceBundle
{
	/**
	 * ObjectType resources
	 *
	 * @return Object[][]
	 */
	public Object[][] getContents()
	{
		// Returns the shared static table itself, not a copy. Each row must hold the key first and
		// the text second. ListResourceBundle raises NullPointerException on its first lookup if
		// any row has a null key or value, and if a key appears twice the later row replaces the
		// earlier one. Translations must keep their placeholders: formatting the EDIT_OBJ_METHOD
		// row with MessageFormat and the argument X gives "Methode bearbeiten: X".
		return contents;
	}

  /*------------- ObjectType Resources --------------------*/

  static final Object[][] contents =
  {
    { ObjectTypeMsgID.NAME, "Name" },
	{ ObjectTypeMsgID.SCHEMA, "Schema" },
	{ ObjectTypeMsgID.TYPE, "Typ" },
	{ ObjectTypeMsgID.LENGTH, "L\u00e4nge" },
	{ ObjectTypeMsgID.PRECISION, "Gesamtstellenzahl" },
	{ ObjectTypeMsgID.REF, "Ref" },
	{ ObjectTypeMsgID.NUMBER_PARAMS, "Anzahl von Parametern" },
	{ ObjectTypeMsgID.TYPE_REF, "Benutzerdefiniertes Objekt wird zu Referenz" },
	{ ObjectTypeMsgID.APPLIES_LENGTH, "Gilt nur f\u00fcr CHAR, VARCHAR, NUM, FLOAT und RAW" },
	{ ObjectTypeMsgID.APPLIES_NUMBER, "Gilt nur f\u00fcr NUMBER" },
	{ ObjectTypeMsgID.SCHEMA_TYPE, "Schema.TypeName" },
	{ ObjectTypeMsgID.DIRECTION, "Richtung" },
	{ ObjectTypeMsgID.RETURN_TYPE, "R\u00fcckgabetyp" },
	{ ObjectTypeMsgID.GENERAL, "Allgemein" },
	{ ObjectTypeMsgID.BODY, "Body" },
	{ ObjectTypeMsgID.PRAGMA, "Pragma" },
	{ ObjectTypeMsgID.PARAMETERS, "Parameter" },
	{ ObjectTypeMsgID.METHODS, "Methoden" },
	{ ObjectTypeMsgID.ATTRIBUTES, "Attribute" },
	{ ObjectTypeMsgID.CREATE_OBJ_TYPE, "Objekttyp erstellen" },
	{ ObjectTypeMsgID.EDIT_OBJ_TYPE, "Objekttyp bearbeiten:" },
	{ ObjectTypeMsgID.VIEW_OBJ_TYPE, "Objekttyp anzeigen" },
	{ ObjectTypeMsgID.OBJECT_TYPE, "Objekttyp" },
	{ ObjectTypeMsgID.METHOD_TYPE, "Methodentyp" },
	{ ObjectTypeMsgID.PREDEF_TYPE, "Vordefinierter Typ" },
	{ ObjectTypeMsgID.USER_TYPE, "Benutzerdefinierter Typ" },
	{ ObjectTypeMsgID.ATTRIB_TYPE, "Attribut-Typ" },
	{ ObjectTypeMsgID.PLSQL_TYPE, "PL/SQL-Typ" },
	{ ObjectTypeMsgID.PARAMETER_TYPE, "Parametertyp" },
	{ ObjectTypeMsgID.WNDS, "Writes No Database State (WNDS)" },
	{ ObjectTypeMsgID.WNPS, "Writes No Package State (WNPS)" },
	{ ObjectTypeMsgID.RNDS, "Reads No Database State (RNDS)" },
	{ ObjectTypeMsgID.RNPS, "Reads No Package State (RNPS)" },
	{ ObjectTypeMsgID.CHOOSE_PREDEF_TYPE, "W\u00e4hlen Sie einen vordefinierten Typ" },
	{ ObjectTypeMsgID.CHOOSE_USER_TYPE, "W\u00e4hlen Sie einen benutzerdefinierten Objekttyp" },
	{ ObjectTypeMsgID.NOT_PROCEDURE, "Gilt nicht f\u00fcr PROCEDURE" },
	{ ObjectTypeMsgID.ERROR_LENGTH, "L\u00e4nge muss eine Ganzzahl sein" },
	{ ObjectTypeMsgID.ERROR_PRECISION, "Gesamtstellenzahl muss eine Ganzzahl sein" },
	{ ObjectTypeMsgID.ERROR_TYPE, "Typ muss angegeben werden" },
	{ ObjectTypeMsgID.ADD_PREDEFINED_ATR, "Vordefiniertes Typattribut hinzuf\u00fcgen" },
	{ ObjectTypeMsgID.ADD_USERDEFINED_ATR, "Benutzerdefiniertes Typattribut hinzuf\u00fcgen" },
	{ ObjectTypeMsgID.EDIT_PREDEFINED_ATR, "Vordefiniertes Typattribut bearbeiten" },
	{ ObjectTypeMsgID.EDIT_USERDEFINED_ATR, "Benutzerdefiniertes Typattribut bearbeiten" },
	{ ObjectTypeMsgID.ADD_PREDEFINED_PARAM, "Vordefinierten Typparameter hinzuf\u00fcgen" },
	{ ObjectTypeMsgID.ADD_USERDEFINED_PARAM, "Benutzerdefinierten Typparameter hinzuf\u00fcgen" },
	{ ObjectTypeMsgID.ADD_PLSQL_PARAM, "PL/SQL-Typparameter hinzuf\u00fcgen" },
	{ ObjectTypeMsgID.ADD_METHOD, "Methode hinzuf\u00fcgen" },
	{ ObjectTypeMsgID.EDIT_METHOD, "Methode bearbeiten:" },
	{ ObjectTypeMsgID.MUST_SPECIFY_AT_LEAST_ONE_ATTRIB, "Objekt muss mindestens ein Attribut aufweisen" },
    { ObjectTypeMsgID.EDIT_OBJ_HEADER, "Objekttyp bearbeiten: {0}.{1}" },
	{ ObjectTypeMsgID.VIEW_OBJ_HEADER, "Objekttyp anzeigen: {0}.{1}" },
	{ ObjectTypeMsgID.EDIT_PREDEFINED_PARAM, "Vordefinierten Typ-Parameter bearbeiten" },
	{ ObjectTypeMsgID.EDIT_USERDEFINED_PARAM, "Benutzerdefinierten Typ-Parameter bearbeiten" },
	{ ObjectTypeMsgID.EDIT_PLSQL_PARAM, "PL/SQL Typ-Parameter bearbeiten" },
	{ ObjectTypeMsgID.EDIT_OBJ_METHOD, "Methode bearbeiten: {0}" },
	{ ObjectTypeMsgID.INVALID_UD_TYPE_NAME, "Dies ist ein ung\u00fcltiger benutzerdefinierter Typname" },
	{ ObjectTypeMsgID.COMPILATION_ERROR, "Kompilierungsfehler"  },
	{ ObjectTypeMsgID.LOSE_ATTR_WARNING, "Sie sind im Begriff, alle aktuellen Attribute und Methoden wegen der folgenden Fehler zu verlieren. Beheben Sie die Fehler, und wenden Sie dann die \u00c4nderungen an, damit dies nicht geschieht. " }
  };
}
