/*
 * Provides the Spanish texts for the XML schema screens. ResourceBundle.getBundle picks this class
 * for a Spanish locale by its _es suffix. Its table holds one row for each of the 43 keys in
 * XDBSchemaMsgID, and any key it lacked would be looked up in the parent bundle instead. Through
 * getContents, the rows become the key map that answers getString and getObject.
 */
package oracle.sysman.db.rsc.xdb;

import java.util.ListResourceBundle;

/*
* Spanish XDBSchemaMsg_es ListResourceBundle
*/
public class XDBSchemaMsg_es extends ListResourceBundle
{
	/**
	 * ListResourceBundle calls this to fill its lookup map and reads every row as a key at index 0
	 * and its text at index 1. A row with a null key or null text makes that load fail with
	 * NullPointerException.
	 */
	public Object[][] getContents()
	{
		return m_sMessages;
	}

	/**
	 * The {0} rows are MessageFormat patterns. For example, formatting the XMLSCHEMA_DELETE_HEADER
	 * pattern "Suprimir Esquema XML {0}" with the argument po.xsd yields "Suprimir Esquema XML
	 * po.xsd". The opening inverted question mark in the two delete confirmations is stored as a
	 * Unicode escape, like the accented letters, so the source stays ASCII while the compiled
	 * strings hold the real characters. A key entered twice would silently replace the earlier
	 * text instead of raising an error.
	 */
	static final Object[][] m_sMessages =
	{
		// Identifier string       Translated Message
		//=========================================================================================================================

		{XDBSchemaMsgID.SELECT_XML_SCHEMA ,  "Seleccionar Esquema XML"},
		{XDBSchemaMsgID.SPECIFY_STORAGE					, "Especificar Detalles de Almacenamiento"	},
		{XDBSchemaMsgID.XML_SCHEMA_DETAILS, "Detalles de Esquema XML"		},
		{XDBSchemaMsgID.ELEMENT							, "Elemento"							},
		{XDBSchemaMsgID.NON_SCHEMA_BASED				, "No Basado en Esquema XML"			},
		{XDBSchemaMsgID.SCHEMA_BASED					, "Basado en Esquema XML"				},
		{XDBSchemaMsgID.STORE_CLOB						, "Almacenar como CLOB"				},
		{XDBSchemaMsgID.STORE_SCHEMA					, "Almacenar como Definido por Esquema XML"},
		{XDBSchemaMsgID.XML_SCHEMA						, "Esquema XML"						},
		{XDBSchemaMsgID.PARSE_XML_SCHEMA				, "Analizar Esquema XML"				},
		{XDBSchemaMsgID.TYPE							, "Tipo"								},
		{XDBSchemaMsgID.STORAGE_TYPE					, "Tipo de Almacenamiento"					},
		{XDBSchemaMsgID.XML_SCHEMA_INSTR				, "Las tablas, las vistas y las columnas de tipo XML cumplen un esquema XML registrado. Especifique el esquema XML y el elemento de \u00e9ste al que se deben restringir la tabla, la vista o la columna de tipo XML."								},
		{XDBSchemaMsgID.ERR_XML_SCHEMA_NULL				, "No se ha especificado el esquema XML. Especifique la direcci\u00f3n URL del esquema XML"					},
		{XDBSchemaMsgID.ERR_PARSE_XML_SCHEMA			, "Haga clic en Analizar Esquema XML y seleccione el elemento de la lista desplegable."				},
		{XDBSchemaMsgID.ERR_XPATH_EXPR_NULL				, "Especifique una expresi\u00f3n XPath."								},
		{XDBSchemaMsgID.ERR_NO_SCHEMA_ELEMENTS			, "No se ha encontrado ning\u00fan elemento para el esquema XML {0} ."						},

		{XDBSchemaMsgID.OBJ_IDENT_DEFAULT				, "Usar valor por defecto si la consulta de vista est\u00e1 basada en la tabla de objeto"		},
		{XDBSchemaMsgID.OBJ_IDENT_XPATH					, "Especificar basado en expresi\u00f3n XPath en la estructura del elemento"				},
		{XDBSchemaMsgID.OBJ_IDENT						, "Especificar Identificador de Objeto"				},
		{XDBSchemaMsgID.VIEW_OBJ_IDENT					, "Identificador de Objeto"			},
		{XDBSchemaMsgID.VIEW_EXPR						, "Expresi\u00f3n"			},
		{XDBSchemaMsgID.VIEW_OBJ_DEFAULT				, "Valor por Defecto: La consulta est\u00e1 basada en la tabla de objeto."			},
		{XDBSchemaMsgID.VIEW_OBJ_XPATH					, "Basado en expresi\u00f3n XPath en la estructura del elemento"			},

		{XDBSchemaMsgID.XMLSCHEMA_CREATE_HEADER			, "Crear Esquema XML"},
		{XDBSchemaMsgID.XMLSCHEMA_DELETE_HEADER			, "Suprimir Esquema XML {0}"},
		{XDBSchemaMsgID.XMLSCHEMA_VIEW_HEADER			, "Ver Esquema XML {0}"},
		{XDBSchemaMsgID.XMLSCHEMA_SCOPE					, "\u00c1mbito"},
		{XDBSchemaMsgID.XMLSCHEMA_PUBLIC				, "P\u00fablico"},
		{XDBSchemaMsgID.XMLSCHEMA_PRIVATE				, "Privado"},
		{XDBSchemaMsgID.XMLSCHEMA_USEFROM_XMLDB			, "Usar Recurso de Base de Datos XML Existente"},
		{XDBSchemaMsgID.XMLSCHEMA_OPT_GENOBJTYPES		, "Generar Tipos de Objeto Basados en Este Esquema XML"},
		{XDBSchemaMsgID.XMLSCHEMA_OPT_GENTABLES			, "Generar Tablas Basadas en Este Esquema XML"},
		{XDBSchemaMsgID.XMLSCHEMA_OPT_REGSCHEMA			, "Registrar Este Esquema XML Independientemente de Cualquier Error"},
		{XDBSchemaMsgID.XMLSCHEMA_SCH_URL				, "URL del Esquema"},
		{XDBSchemaMsgID.XMLSCHEMA_DEL_RESTRICT			, "Suprimir este esquema XML s\u00f3lo si no hay dependientes."},
		{XDBSchemaMsgID.XMLSCHEMA_DEL_INVALIDATE		, "Suprimir este esquema XML y marcar los dependientes como no v\u00e1lidos."},
		{XDBSchemaMsgID.XMLSCHEMA_DEL_CASCADE			, "Suprimir este esquema XML y los dependientes s\u00f3lo si no hay datos de instancia que cumplan con este esquema XML."},
		{XDBSchemaMsgID.XMLSCHEMA_DEL_CASCADE_FORCE		, "Suprimir este esquema XML y los dependientes incluso si hay datos de instancia que cumplan con este esquema XML."},
		{XDBSchemaMsgID.XMLSCHEMA_DELETE_TEXT			, "\u00bfSeguro que desea suprimir el esquema XML {0}?"},
		{XDBSchemaMsgID.XMLSCHEMA_DELETE_OBJECTS_TEXT	, "\u00bfSeguro que desea suprimir los siguientes esquemas XML {0}?"},

		{XDBSchemaMsgID.XMLSCHEMA_SCHEMATEXT			, "Texto del Esquema" },
		{XDBSchemaMsgID.XMLSCHEMA_LINKTEXT				, "Haga clic para ver el esquema XML con formato" },

	};
}
