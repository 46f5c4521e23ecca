/*
 * Holds the Spanish strings for the Java source and Java class screens, the pairs that
 * ResourceBundle.getBundle returns for a Spanish locale. getContents exposes the contents table to
 * ListResourceBundle, which copies the rows into a map the first time a key is asked for. Later
 * getString or getObject calls are answered from that map. Keys absent here fall through to the
 * parent bundles in the getBundle chain, down to the base bundle.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * This class contains localized strings for java.
 */

public  class JavaSourceTypeMsg_es extends ListResourceBundle
{
   /**
    * ListResourceBundle calls this at most once per instance, on first lookup, and the returned
    * array is the shared static field, so the rows must be complete once the class is initialized.
    */
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * Rows pair a key with its Spanish text, and every key must stay unique, because on a repeat
    * ListResourceBundle keeps the later value. Values are returned exactly as written, including
    * trailing spaces such as the one in the JAVA_CLASS text. The _ARG and _HEADER entries carry
    * java.text.MessageFormat placeholders: VIEW_JAVA_SOURCE_HEADER with APP and Hello yields Ver
    * Origen Java: APP.Hello.
    */
   static final Object[][] contents =
   {
      // LOCALIZE THIS
      {"OPTIONS", "Opciones"},
      {"GENERAL", "General"},
      {"RESOLVE_FILES", "Resolver Archivos"},
      {"RESOLVE_FILES_AFTER", "Despu\u00e9s de Cargar: Cargar y resolver"},
      {"RESOLVE_FILES_WHEN", "Al Cargar: S\u00f3lo se utiliza para sustituir archivos cargados"},
      {"FORCE_OPTION", "Forzar Carga de Archivos: Sustituir objetos cargados"},
      {"GRANTEXECUTE_OPTION", "Otorgar Privilegio EXECUTE a"},
      {"GRANT_READ_PERMISSION", "Otorgar Permiso de Lectura"},
      {"CREATESYNONYM_OPTION", "Crear sin\u00f3nimo para clases cargadas"},
      {"DROPSYNONYM_OPTION", "Borrar Sin\u00f3nimo Creado"},
      {"OTHEROPTIONS_OPTION", "Otras Opciones"},
      {"FILENAME", "Nombre de Archivo"},
      {"RESOLVERS", "Resoluciones"},
      {"LOADJAVA", "Cargar Java"},
      {"DROPJAVA", "Borrar Java"},
      {"LOAD_OPER_SUCC", "Operaci\u00f3n de Carga Correcta"},
      {"DROP_OPER_SUCC", "Operaci\u00f3n de Borrado Correcta"},
      {"JAVASOURCE", "Origen Java"},
      {"VIEW", "Ver"},
      {"EDIT", "Editar"},
      {"REPLACE_IF_EXISTS", "Sustituir si Existe"},
      {"COMPILE_AFTER_UPDATE", "Compilar despu\u00e9s de Crear o Actualizar"},
      {"DO_NOT_CREATE", "No Forzar: No crear si hay errores"},
      {"SOURCE", "Origen"},
      {"NO_CONNECTION","No hay ninguna conexi\u00f3n a la base de datos existente"},
      {"VIEW_JAVA_SOURCE", "Ver Origen Java:"},
      {"VIEW_JAVA_CLASS", "Ver Clase Java:"},
      {"CREATE_JAVA_SOURCE", "Crear Origen Java"},
      {"CREATE_JAVA_CLASS", "Crear Clase Java"},
      {"EDIT_JAVA_SOURCE", "Editar Origen Java:"},
      {"EDIT_JAVA_CLASS", "Editar Clase Java:"},
      {"DELETE", "Suprimir"},
      {"ADD_ANOTHER_ROW", "Agregar Otra Fila"},
      {"JAVA_CLASS", "La clase Java "},
      {"JAVA_SOURCE_HAS_BEEN_COMPILED_SUC_ARG", "El origen Java {0} se ha compilado correctamente"},
      {"JAVA_CLASS_HAS_BEEN_COMPILED_SUC_ARG", "La clase Java {0} se ha compilado correctamente"},
      {"JAVA_SOURCE_HAS_BEEN_COMPILED_WITH_ERRORS_ARG", "El origen Java {0} se ha compilado con errores"},
      {"JAVA_CLASS_HAS_BEEN_COMPILED_WITH_ERRORS_ARG", "La clase Java {0} se ha compilado con errores"},
      {"SCHEMA_MUST_SPECIFY", "Se debe especificar el nombre de esquema"},
      {"NAME_MUST_SPECIFY", "Se debe especificar el nombre del objeto Java"},
      {"SOURCE_MUST_SPECIFY", "Se debe especificar el c\u00f3digo de origen"},
      {"FILES_MUST_SPECIFY_LOAD", "Se deben especificar los nombres de los objetos Java que se van a cargar"},
      {"FILES_MUST_SPECIFY_DROP", "Se deben especificar los nombres de los objetos Java que se van a borrar"},
      {"FILES_MUST_SPECIFY_GRANT", "Se deben especificar los nombres de los objetos Java "},
      {"FILES_LOCATION_TIP", "Estos archivos deben estar en la m\u00e1quina de la base de datos destino "},
      {"JAVA_SOURCE_GRANT_PERM_SUC", "Se han otorgado permisos a los siguientes archivos: {0}."},
      {"EDIT_JAVA_CLASS_HEADER", "Editar Clase Java: {0}.{1}"},
      {"VIEW_JAVA_CLASS_HEADER", "Ver Clase Java: {0}.{1}"},
      {"EDIT_JAVA_SOURCE_HEADER", "Editar Origen Java: {0}.{1}"},
      {"VIEW_JAVA_SOURCE_HEADER", "Ver Origen Java: {0}.{1}"},
   };

}
