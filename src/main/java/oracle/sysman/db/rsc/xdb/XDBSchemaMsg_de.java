/*
 * Supplies the German texts for the XML schema screens as a java.util.ListResourceBundle.
 * ResourceBundle.getBundle chooses this class for a German locale by its _de suffix and reads
 * getContents to build its key map. After that it answers getString from the map and passes any
 * key missing here to its parent bundle. Each of the 43 keys in XDBSchemaMsgID has exactly one
 * row.
 */
package oracle.sysman.db.rsc.xdb;

import java.util.ListResourceBundle;

/*
* German XDBSchemaMsg_de ListResourceBundle
*/

public class XDBSchemaMsg_de extends ListResourceBundle
{
	/**
	 * Returns the static table itself, not a copy. ListResourceBundle takes index 0 of each row as
	 * a String key and index 1 as its value, and it throws NullPointerException on a null key or
	 * value. If a key appears twice, the later row replaces the earlier one.
	 */
	public Object[][] getContents()
	{
		return m_sMessages;
	}

	/**
	 * Row order has no meaning, since lookup goes by key. Letters outside ASCII are written as
	 * Java Unicode escapes, which the compiler turns back into the characters. The five rows with
	 * {0} follow java.text.MessageFormat syntax, where a single apostrophe starts quoted text, so
	 * an apostrophe added to such a row must be doubled. The comma after the last row is legal in
	 * a Java array initializer.
	 */
	static final Object[][] m_sMessages =
	{
		// Identifier string       Translated Message
		//=========================================================================================================================

		{XDBSchemaMsgID.SELECT_XML_SCHEMA ,  "XML-Schema ausw\u00e4hlen"},
		{XDBSchemaMsgID.SPECIFY_STORAGE					, "Speicherungs-Details angeben"	},
		{XDBSchemaMsgID.XML_SCHEMA_DETAILS, "XML-Schema-Details"		},
		{XDBSchemaMsgID.ELEMENT							, "Element"							},
		{XDBSchemaMsgID.NON_SCHEMA_BASED				, "Nicht XML-Schema-basiert"			},
		{XDBSchemaMsgID.SCHEMA_BASED					, "XML-Schema-basiert"				},
		{XDBSchemaMsgID.STORE_CLOB						, "Als CLOB speichern"				},
		{XDBSchemaMsgID.STORE_SCHEMA					, "Als von XML-Schema definiert speichern"},
		{XDBSchemaMsgID.XML_SCHEMA						, "XML-Schema"						},
		{XDBSchemaMsgID.PARSE_XML_SCHEMA				, "XML-Schema parsen"				},
		{XDBSchemaMsgID.TYPE							, "Typ"								},
		{XDBSchemaMsgID.STORAGE_TYPE					, "Speicherungstyp"					},
		{XDBSchemaMsgID.XML_SCHEMA_INSTR				, "XMLType-Tabellen, -Views und -Spalten k\u00f6nnen einem registrierten XML-Schema entsprechen. Geben Sie das XML-Schema und das darin enthaltene Element an, auf das diese XMLType-Tabelle, -View oder -Spalte beschr\u00e4nkt werden muss."								},
		{XDBSchemaMsgID.ERR_XML_SCHEMA_NULL				, "Kein XML-Schema angegeben. Geben Sie einen XML-Schema-URL an."					},
		{XDBSchemaMsgID.ERR_PARSE_XML_SCHEMA			, "Klicken Sie auf XML-Schema parsen, und w\u00e4hlen das Element aus der Dropdown-Liste."				},
		{XDBSchemaMsgID.ERR_XPATH_EXPR_NULL				, "Geben Sie einen XPath-Ausdruck an."								},
		{XDBSchemaMsgID.ERR_NO_SCHEMA_ELEMENTS			, "Keine Elemente f\u00fcr XML-Schema {0} gefunden."						},	
		
		{XDBSchemaMsgID.OBJ_IDENT_DEFAULT				, "Standardwert verwenden, wenn Anzeige der Abfrage auf Objekttabelle basiert."		},
		{XDBSchemaMsgID.OBJ_IDENT_XPATH					, "Angabe basierend auf XPath-Ausdruck auf Struktur des Elements"	},
		{XDBSchemaMsgID.OBJ_IDENT						, "Objektbezeichner angeben"			},
		{XDBSchemaMsgID.VIEW_OBJ_IDENT					, "Objektbezeichner"			},
		{XDBSchemaMsgID.VIEW_EXPR						, "Ausdruck"			},
		{XDBSchemaMsgID.VIEW_OBJ_DEFAULT				, "Standardwert: Abfrage basiert auf Objekttabelle"			},
		{XDBSchemaMsgID.VIEW_OBJ_XPATH					, "Basierend auf XPath-Ausdruck auf Struktur des Elements"			},

		{XDBSchemaMsgID.XMLSCHEMA_CREATE_HEADER			, "XML-Schema erstellen"},
		{XDBSchemaMsgID.XMLSCHEMA_DELETE_HEADER			, "XML-Schema {0} l\u00f6schen"},
		{XDBSchemaMsgID.XMLSCHEMA_VIEW_HEADER			, "XML-Schema {0} anzeigen"},
		{XDBSchemaMsgID.XMLSCHEMA_SCOPE					, "Geltungsbereich"},
		{XDBSchemaMsgID.XMLSCHEMA_PUBLIC				, "\u00d6ffentlich"},
		{XDBSchemaMsgID.XMLSCHEMA_PRIVATE				, "Privat"},
		{XDBSchemaMsgID.XMLSCHEMA_USEFROM_XMLDB			, "Bestehende XML-Datenbankressource verwenden"},
		{XDBSchemaMsgID.XMLSCHEMA_OPT_GENOBJTYPES		, "Objekttypen basierend auf diesem XML-Schema generieren"},
		{XDBSchemaMsgID.XMLSCHEMA_OPT_GENTABLES			, "Tabellen basierend auf diesem XML-Schema generieren"},
		{XDBSchemaMsgID.XMLSCHEMA_OPT_REGSCHEMA			, "Dieses XML-Schema ungeachtet eventueller Fehler registrieren"},
		{XDBSchemaMsgID.XMLSCHEMA_SCH_URL				, "Schema-URL"},
		{XDBSchemaMsgID.XMLSCHEMA_DEL_RESTRICT			, "Dieses XML-Schema nur l\u00f6schen, wenn keine abh\u00e4ngigen Objekte vorhanden sind."},
		{XDBSchemaMsgID.XMLSCHEMA_DEL_INVALIDATE		, "Dieses XML-Schema l\u00f6schen und abh\u00e4ngige Objekte als ung\u00fcltig markieren."},
		{XDBSchemaMsgID.XMLSCHEMA_DEL_CASCADE			, "Dieses XML-Schema und abh\u00e4ngige Objekte nur l\u00f6schen, wenn keine Instance-Daten vorhanden sind, die diesem XML-Schema entsprechen."},
		{XDBSchemaMsgID.XMLSCHEMA_DEL_CASCADE_FORCE		, "Dieses XML-Schema und abh\u00e4ngige Objekte selbst dann l\u00f6schen, wenn Instance-Daten vorhanden sind, die diesem XML-Schema entsprechen."},
		{XDBSchemaMsgID.XMLSCHEMA_DELETE_TEXT			, "M\u00f6chten Sie das XML-Schema {0} wirklich l\u00f6schen?"},
		{XDBSchemaMsgID.XMLSCHEMA_DELETE_OBJECTS_TEXT	, "M\u00f6chten Sie die folgenden XML-Schemata {0} wirklich l\u00f6schen?"},
		
		{XDBSchemaMsgID.XMLSCHEMA_SCHEMATEXT			, "Schematext"},
		{XDBSchemaMsgID.XMLSCHEMA_LINKTEXT				, "Klicken Sie, um das formatierte XML-Schema anzuzeigen"},
		
	};
}
