/*
 * Supplies Spanish display text for the ObjectTypeMsgID keys, built the same way as the German and
 * French bundles. The static contents table is returned by getContents, and ListResourceBundle
 * turns it into its lookup map on first use. The Spanish rows follow ObjectTypeMsgID's declaration
 * order, except that EDIT_OBJ_HEADER and VIEW_OBJ_HEADER come before EDIT_PREDEFINED_PARAM. That
 * has no effect, because each text is found by its key and not by its position.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * Like the German bundle, this extends ListResourceBundle instead of ObjectTypeMsg, so it inherits
 * no entries from that class. Any fallback for a missing key comes only from the parent chain that
 * ResourceBundle.getBundle sets up. The table keeps one row for each ObjectTypeMsgID key, so a
 * getString call with any of those keys is answered here without consulting a parent.
 */
public class ObjectTypeMsg_es extends ListResourceBundle
{
	/**
	 * ObjectType resources
	 *
	 * @return Object[][]
	 */
	public Object[][] getContents()
	{
		// Hands ListResourceBundle the same array on every call. The base class reads it only
		// once, when the first key is requested, so later lookups use the map built then. Worked
		// example: formatting the EDIT_OBJ_HEADER row with MessageFormat and the arguments A and B
		// replaces {0} and {1} in order, giving "Editar Tipo de Objeto: A.B". Removing or
		// renumbering those placeholders in the translation changes which argument appears where.
		return contents;
	}

  /*------------- ObjectType Resources --------------------*/

  static final Object[][] contents =
  {
    { ObjectTypeMsgID.NAME, "Nombre" },
	{ ObjectTypeMsgID.SCHEMA, "Esquema" },
	{ ObjectTypeMsgID.TYPE, "Tipo" },
	{ ObjectTypeMsgID.LENGTH, "Longitud" },
	{ ObjectTypeMsgID.PRECISION, "Precisi\u00f3n" },
	{ ObjectTypeMsgID.REF, "Referencia" },
	{ ObjectTypeMsgID.NUMBER_PARAMS, "N\u00famero de Par\u00e1metros" },
	{ ObjectTypeMsgID.TYPE_REF, "El objeto definido por el usuario ser\u00e1 una referencia" },
	{ ObjectTypeMsgID.APPLIES_LENGTH, "S\u00f3lo se aplica a CHAR, VARCHAR, NUM, FLOAT y RAW" },
	{ ObjectTypeMsgID.APPLIES_NUMBER, "S\u00f3lo se aplica a NUMBER" },
	{ ObjectTypeMsgID.SCHEMA_TYPE, "Nombre de Tipo de Esquema" },
	{ ObjectTypeMsgID.DIRECTION, "Direcci\u00f3n" },
	{ ObjectTypeMsgID.RETURN_TYPE, "Tipo de Retorno" },
	{ ObjectTypeMsgID.GENERAL, "General" },
	{ ObjectTypeMsgID.BODY, "Cuerpo" },
	{ ObjectTypeMsgID.PRAGMA, "Pragma" },
	{ ObjectTypeMsgID.PARAMETERS, "Par\u00e1metros" },
	{ ObjectTypeMsgID.METHODS, "M\u00e9todos" },
	{ ObjectTypeMsgID.ATTRIBUTES, "Atributos" },
	{ ObjectTypeMsgID.CREATE_OBJ_TYPE, "Crear Tipo de Objeto" },
	{ ObjectTypeMsgID.EDIT_OBJ_TYPE, "Editar Tipo de Objeto: " },
	{ ObjectTypeMsgID.VIEW_OBJ_TYPE, "Ver Tipo de Objeto" },
	{ ObjectTypeMsgID.OBJECT_TYPE, "Tipo de Objeto" },
	{ ObjectTypeMsgID.METHOD_TYPE, "Tipo de M\u00e9todo" },
	{ ObjectTypeMsgID.PREDEF_TYPE, "Tipo Predefinido" },
	{ ObjectTypeMsgID.USER_TYPE, "Tipo Definido por el Usuario" },
	{ ObjectTypeMsgID.ATTRIB_TYPE, "Tipo de Atributo" },
	{ ObjectTypeMsgID.PLSQL_TYPE, "Tipo PL/SQL" },
	{ ObjectTypeMsgID.PARAMETER_TYPE, "Tipo de Par\u00e1metro" },
	{ ObjectTypeMsgID.WNDS, "Writes No Database State (WNDS)" },
	{ ObjectTypeMsgID.WNPS, "Writes No Package State (WNPS)" },
	{ ObjectTypeMsgID.RNDS, "Reads No Database State (RNDS)" },
	{ ObjectTypeMsgID.RNPS, "Reads No Package State (RNPS)" },
	{ ObjectTypeMsgID.CHOOSE_PREDEF_TYPE, "Seleccione un tipo predefinido" },
	{ ObjectTypeMsgID.CHOOSE_USER_TYPE, "Seleccione un tipo de objeto definido por el usuario" },
	{ ObjectTypeMsgID.NOT_PROCEDURE, "No se aplica a PROCEDURE" },
	{ ObjectTypeMsgID.ERROR_LENGTH, "La longitud debe ser un entero" },
	{ ObjectTypeMsgID.ERROR_PRECISION, "La precisi\u00f3n debe ser un entero" },
	{ ObjectTypeMsgID.ERROR_TYPE, "Se debe especificar el tipo" },
	{ ObjectTypeMsgID.ADD_PREDEFINED_ATR, "Agregar Atributo de Tipo Predefinido" },
	{ ObjectTypeMsgID.ADD_USERDEFINED_ATR, "Agregar Atributo de Tipo Definido por el Usuario" },
	{ ObjectTypeMsgID.EDIT_PREDEFINED_ATR, "Editar Atributo de Tipo Predefinido" },
	{ ObjectTypeMsgID.EDIT_USERDEFINED_ATR, "Editar Atributo de Tipo Definido por el Usuario" },
	{ ObjectTypeMsgID.ADD_PREDEFINED_PARAM, "Agregar Par\u00e1metro de Tipo Predefinido" },
	{ ObjectTypeMsgID.ADD_USERDEFINED_PARAM, "Agregar Par\u00e1metro de Tipo Definido por el Usuario" },
	{ ObjectTypeMsgID.ADD_PLSQL_PARAM, "Agregar Par\u00e1metro de Tipo PL/SQL" },
	{ ObjectTypeMsgID.ADD_METHOD, "Agregar M\u00e9todo" },
	{ ObjectTypeMsgID.EDIT_METHOD, "Editar M\u00e9todo:" },
	{ ObjectTypeMsgID.MUST_SPECIFY_AT_LEAST_ONE_ATTRIB, "El objeto debe tener al menos un atributo" },
    { ObjectTypeMsgID.EDIT_OBJ_HEADER, "Editar Tipo de Objeto: {0}.{1}" },
	{ ObjectTypeMsgID.VIEW_OBJ_HEADER, "Ver Tipo de Objeto: {0}.{1}" },
	{ ObjectTypeMsgID.EDIT_PREDEFINED_PARAM, "Editar Par\u00e1metro de Tipo Predefinido" },
	{ ObjectTypeMsgID.EDIT_USERDEFINED_PARAM, "Editar Par\u00e1metro de Tipo Definido por el Usuario" },
	{ ObjectTypeMsgID.EDIT_PLSQL_PARAM, "Editar Par\u00e1metro de Tipo PL/SQL" },
	{ ObjectTypeMsgID.EDIT_OBJ_METHOD, "Editar M\u00e9todo: {0}" },
	{ ObjectTypeMsgID.INVALID_UD_TYPE_NAME, "\u00c9ste es un nombre de tipo definido por el usuario no v\u00e1lido" },
	{ ObjectTypeMsgID.COMPILATION_ERROR, "Error de Compilaci\u00f3n"  },
	{ ObjectTypeMsgID.LOSE_ATTR_WARNING, "Va a perder todos los atributos y m\u00e9todos actuales a causa de los siguientes errores. Corrija los errores y aplique los cambios para evitar que ocurra esto." }
  };
}
