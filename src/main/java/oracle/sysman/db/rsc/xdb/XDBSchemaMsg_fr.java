/*
 * Carries the French texts for the XML schema screens. ResourceBundle.getBundle selects this class
 * for a French locale by its _fr suffix and loads the pairs returned by getContents into a map
 * keyed by the XDBSchemaMsgID constants. Each of the 43 keys has a row here, and a key not found
 * here would be resolved through the parent bundle. The accented letters are Unicode escapes,
 * which keeps the source file ASCII.
 */
package oracle.sysman.db.rsc.xdb;

import java.util.ListResourceBundle;

/*
* French XDBSchemaMsg_fr ListResourceBundle
*/

public class XDBSchemaMsg_fr extends ListResourceBundle
{
	/**
	 * Gives ListResourceBundle the shared static table without copying it. Each row must be
	 * exactly a String key followed by its text, and a null in either place makes
	 * ListResourceBundle throw NullPointerException when it loads the table.
	 */
	public Object[][] getContents()
	{
		return m_sMessages;
	}

	/**
	 * Many rows here contain apostrophes, as in "Stocker en tant qu'objet CLOB". Those texts
	 * appear exactly as typed only when they are not passed through java.text.MessageFormat, where
	 * a lone apostrophe opens quoted text and is dropped. The five rows that carry a {0} slot
	 * contain no apostrophe, so formatting "Supprimer le schéma XML {0}" with po.xsd gives
	 * "Supprimer le schéma XML po.xsd". Any apostrophe added to one of those five rows must be
	 * written twice.
	 */
	static final Object[][] m_sMessages =
	{
		// Identifier string       Translated Message
		//=========================================================================================================================

		{XDBSchemaMsgID.SELECT_XML_SCHEMA ,  "S\u00e9lectionner un sch\u00e9ma XML"},
		{XDBSchemaMsgID.SPECIFY_STORAGE					, "Indiquer les d\u00e9tails du stockage"	},
		{XDBSchemaMsgID.XML_SCHEMA_DETAILS, "D\u00e9tails du sch\u00e9ma XML"		},
		{XDBSchemaMsgID.ELEMENT							, "El\u00e9ment"							},
		{XDBSchemaMsgID.NON_SCHEMA_BASED				, "Non bas\u00e9 sur le sch\u00e9ma XML"			},
		{XDBSchemaMsgID.SCHEMA_BASED					, "Bas\u00e9 sur le sch\u00e9ma XML"				},
		{XDBSchemaMsgID.STORE_CLOB						, "Stocker en tant qu'objet CLOB"				},
		{XDBSchemaMsgID.STORE_SCHEMA					, "Stocker en tant qu'\u00e9l\u00e9ment d\u00e9fini par le sch\u00e9ma XML"},
		{XDBSchemaMsgID.XML_SCHEMA						, "Sch\u00e9ma XML"						},
		{XDBSchemaMsgID.PARSE_XML_SCHEMA				, "Analyser le sch\u00e9ma XML"				},
		{XDBSchemaMsgID.TYPE							, "Type"								},
		{XDBSchemaMsgID.STORAGE_TYPE					, "Type de stockage"					},
		{XDBSchemaMsgID.XML_SCHEMA_INSTR				, "Les tables, vues et colonnes de type XML peuvent se conformer \u00e0 un sch\u00e9ma XML inscrit. Indiquez le sch\u00e9ma XML et, dans ce sch\u00e9ma, l'\u00e9l\u00e9ment auquel cette table, vue ou colonne de type XML doit \u00eatre restreinte."								},
		{XDBSchemaMsgID.ERR_XML_SCHEMA_NULL				, "Aucun sch\u00e9ma XML indiqu\u00e9. Indiquez l'URL du sch\u00e9ma XML"					},
		{XDBSchemaMsgID.ERR_PARSE_XML_SCHEMA			, "Cliquez sur Analyser le sch\u00e9ma XML, puis s\u00e9lectionnez l'\u00e9l\u00e9ment dans la liste d\u00e9roulante."				},
		{XDBSchemaMsgID.ERR_XPATH_EXPR_NULL				, "Indiquez une expression XPath."								},
		{XDBSchemaMsgID.ERR_NO_SCHEMA_ELEMENTS			, "Aucun \u00e9l\u00e9ment trouv\u00e9 pour le sch\u00e9ma XML {0}."						},

		{XDBSchemaMsgID.OBJ_IDENT_DEFAULT				, "Utilisez la valeur par d\u00e9faut si l'interrogation de vue est bas\u00e9e sur la table d'objets"		},
		{XDBSchemaMsgID.OBJ_IDENT_XPATH					, "Indication en fonction de l'expression XPath de la structure de l'\u00e9l\u00e9ment"	},
		{XDBSchemaMsgID.OBJ_IDENT						, "Indiquer l'identificateur de l'objet"			},
		{XDBSchemaMsgID.VIEW_OBJ_IDENT					, "Identificateur de l'objet"			},
		{XDBSchemaMsgID.VIEW_EXPR						, "Expression"			},
		{XDBSchemaMsgID.VIEW_OBJ_DEFAULT				, "Valeur par d\u00e9faut : L'interrogation est bas\u00e9e sur la table d'objet"			},
		{XDBSchemaMsgID.VIEW_OBJ_XPATH					, "En fonction de l'expression XPath de la structure de l'\u00e9l\u00e9ment"			},

		{XDBSchemaMsgID.XMLSCHEMA_CREATE_HEADER			, "Cr\u00e9er un sch\u00e9ma XML"},
		{XDBSchemaMsgID.XMLSCHEMA_DELETE_HEADER			, "Supprimer le sch\u00e9ma XML {0}"},
		{XDBSchemaMsgID.XMLSCHEMA_VIEW_HEADER			, "Visualiser le sch\u00e9ma XML {0}"},
		{XDBSchemaMsgID.XMLSCHEMA_SCOPE					, "Etendue"},
		{XDBSchemaMsgID.XMLSCHEMA_PUBLIC				, "Public"},
		{XDBSchemaMsgID.XMLSCHEMA_PRIVATE				, "Priv\u00e9"},
		{XDBSchemaMsgID.XMLSCHEMA_USEFROM_XMLDB			, "Utiliser une ressource Oracle XML DB existante"},
		{XDBSchemaMsgID.XMLSCHEMA_OPT_GENOBJTYPES		, "G\u00e9n\u00e9rer les types d'objet en fonction de ce sch\u00e9ma XML"},
		{XDBSchemaMsgID.XMLSCHEMA_OPT_GENTABLES			, "G\u00e9n\u00e9rer les tables en fonction de ce sch\u00e9ma XML"},
		{XDBSchemaMsgID.XMLSCHEMA_OPT_REGSCHEMA			, "Enregistrer ce sch\u00e9ma XML sans tenir compte des \u00e9ventuelles erreurs"},
		{XDBSchemaMsgID.XMLSCHEMA_SCH_URL				, "URL du sch\u00e9ma"},
		{XDBSchemaMsgID.XMLSCHEMA_DEL_RESTRICT			, "Supprimer ce sch\u00e9ma XML uniquement s'il n'existe aucun objet d\u00e9pendant."},
		{XDBSchemaMsgID.XMLSCHEMA_DEL_INVALIDATE		, "Supprimer ce sch\u00e9ma XML et marquer les objets d\u00e9pendants comme non valides."},
		{XDBSchemaMsgID.XMLSCHEMA_DEL_CASCADE			, "Supprimer ce sch\u00e9ma XML et les objets d\u00e9pendants uniquement s'il n'existe aucune donn\u00e9e d'instance correspondant \u00e0 ce sch\u00e9ma XML."},
		{XDBSchemaMsgID.XMLSCHEMA_DEL_CASCADE_FORCE		, "Supprimer ce sch\u00e9ma XML et les objets d\u00e9pendants m\u00eame s'il existe des donn\u00e9es d'instance correspondant \u00e0 ce sch\u00e9ma XML."},
		{XDBSchemaMsgID.XMLSCHEMA_DELETE_TEXT			, "Voulez-vous supprimer le sch\u00e9ma XML {0} ?"},
		{XDBSchemaMsgID.XMLSCHEMA_DELETE_OBJECTS_TEXT	, "Voulez-vous supprimer les sch\u00e9mas XML suivants {0} ?"},

		{XDBSchemaMsgID.XMLSCHEMA_SCHEMATEXT			, "Texte du sch\u00e9ma"},
		{XDBSchemaMsgID.XMLSCHEMA_LINKTEXT				, "Cliquez ici pour visualiser le sch\u00e9ma XML format\u00e9"},

	};
}
