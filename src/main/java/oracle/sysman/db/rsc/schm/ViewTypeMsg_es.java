/*
 * Gives Spanish texts for the view screens as a list resource bundle chosen for Spanish locales.
 * Keys missing here fall back to the base ViewTypeMsg table through ResourceBundle's parent chain.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * Like the German table, it extends ListResourceBundle rather than ViewTypeMsg, so its rows are
 * its own and only the parent chain links it to the English texts.
 */
public class ViewTypeMsg_es extends ListResourceBundle {

  /**
   * @return the localized message with key/value format
   */
  public Object[][] getContents() {
    // ListResourceBundle reads this once, on the first lookup, and serves later lookups from its
    // cached map.
    return contents;
  }

  final static Object[][] contents =
  {
  {"COMPILE_ERRORS", "Esta vista tiene errores de compilación: " },
  {"COMPILE_SUCCESS", " se ha compilado correctamente." },
  {"EDIT", "Editar" },
  {"CREATE", "Crear" },
  {"VIEWTYPE", "Vista" },
  {"VIEW", "Ver" },
  {"CREATE_HEADER", "Crear Vista" },
  {"EDIT_HEADER", "Editar Vista: {0}.{1}" },
  {"VIEW_HEADER", "Ver: {0}.{1}" },
  {"CONSTRAINT_NAME", "Nombre de Restricción" },
  {"GENERAL", "General" },
  {"OPTIONS", "Opciones" },
  {"OBJECT", "Objeto" },
  {"DEFAULT_CONSTRAINT", "Si no se especifica un nombre de restricción, se generará un nombre por defecto." },
  {"VIEW_MUST_SPECIFY", "Se debe especificar el nombre de vista" },
  {"SCHEMA_MUST_SPECIFY", "Se debe especificar el nombre de esquema" },
  {"QUERY_MUST_SPECIFY", "Se debe especificar el texto de consulta" },
  {"OBJECTTYPE_MUST_SPECIFY", "Se debe especificar el tipo de objeto" },
  {"OPTIONS_FORCE", "Forzar: Crear o sustituir la vista incluso si no existen tablas base o si carece de privilegios" },
  {"OPTIONS_RESTRICTION", "Crear o sustituir la vista con una de estas restricciones" },
  {"OPTIONS_READ_ONLY", "Sólo Lectura: No se puede insertar, actualizar ni suprimir mediante la vista" },
  {"OPTIONS_WITH_CHECK_OPTION", "Con Opción de Comprobación: Las inserciones y actualizaciones realizadas mediante la vista deben proporcionar filas que la consulta de vista pueda seleccionar" },
  {"OBJECTTYPE", "Tipo de Objeto" },
  {"DEFAULT_OBJECT_ID", "Valor por Defecto: Oracle utilizará un identificador de objeto intrínseco para identificar cada fila de la vista de objeto como única" },
  {"NONDEFAULT_OBJECT_ID", "Usar los siguientes atributos para generar el identificador de objeto (OID)" },
  {"NAME", "Nombre" },
  {"SCHEMA", "Esquema" },
  {"ALIASES", "Alias" },
  {"STATUS", "Estado" },
  {"QUERYTEXT", "Texto de la Consulta" },
  {"ERROR", "Error" },
  {"ASOBJECT", "Como Objeto" },
  {"REPLACE_IF_EXISTS", "Sustituir Vista si Existe" },
  {"OBJECT_TIP", "Esta sección es sólo para vista de objeto. Si no está manejando una vista de objeto, puede saltar este paso." },
  {"USE_OID_TEXT", "Como Vista de Objeto: Puede proporcionar mejor rendimiento" },
  {"OBJECT_TYPE", "Tipo de Objeto" },
  {"TYPE", "Tipo" },
  {"DEFAULT_OID_TEXT", "Valor por Defecto: Oracle utilizará un identificador de objeto intrínseco para identificar cada fila de la vista de objeto como única" },
  {"NOT_DEFAULT_OID_TEXT", "Usar los Siguientes Atributos para Generar OID" },
  {"VIEW_COMPILE_SUCCESS", "La vista se ha compilado correctamente." },
  {"EDIT_VIEW_HEADER", "Editar Vista: {0}.{1}" },
  {"VIEW_VIEW_HEADER", "Ver Vista: {0}.{1}" }
};
}
