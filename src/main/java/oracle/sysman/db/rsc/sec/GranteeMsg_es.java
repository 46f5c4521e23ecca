/*
 * Supplies the Spanish text for the grantee screens (tabs, column headers, object-type names,
 * dialog titles, hints and error messages) as a ListResourceBundle. The standard ResourceBundle
 * lookup picks this class for Spanish locales by its _es name suffix. It calls getContents once to
 * load the key/value pairs and then answers getString by key. The class keeps no other state. A
 * key not found here is searched for in the parent bundle of the chain, if one exists.
 */
package oracle.sysman.db.rsc.sec;

import java.util.ListResourceBundle;

/**
 * Because it extends ListResourceBundle, getContents is the only method it needs; key lookup, key
 * enumeration and falling back to a parent bundle all come from the base class.
 */
public class GranteeMsg_es extends ListResourceBundle
{
   /**
    * The base class calls this when it first builds its internal lookup map, not on every
    * getString, so the pairs it returns are read once per bundle instance.
    */
   public Object[][] getContents() 
   {
       // Returns the shared static array itself rather than a copy, so every instance of this
       // bundle reads the very same rows.
       return contents;
   }
   static final Object[][] contents = new Object[][]  {
   {"GENERAL_TAB", "General"},
   {"ROLE_TAB", "Roles"},
   {"SYSTEM_TAB", "Privilegios del Sistema"},
   {"OBJECT_TAB", "Privilegios de Objeto"},
   {"CONSUMER_GROUP_TAB", "Privilegios de Cambios de Grupos de Consumidores"},
   {"SELECT_COLUMN", "Seleccionar"},
   {"IS_OLD_COLUMN", "\u00BFEs Antiguo?"},
   {"ROLE_COLUMN", "Rol"},
   {"SYSPRIV_COLUMN", "Privilegio del Sistema"},
   {"OBJPRIV_COLUMN", "Privilegio de Objeto"},
   {"CONSUMERGRP_COLUMN", "Grupo de Consumidores"},
   {"ADMIN_COLUMN", "Opci\u00F3n Admin"},
   {"DEFAULT_COLUMN", "Valor por Defecto"},
   {"SCHEMA_COLUMN", "Esquema"},
   {"OBJECT_COLUMN", "Objeto"},
   {"GRANT_COLUMN", "Opci\u00F3n Otorgar"},
   {"TYPES_STRING", "Tipos"},
   {"SEQUENCE_STRING", "Secuencia"},
   {"SNAPSHOT_STRING", "Instant\u00E1nea"},
   {"SYNONYM_STRING", "Sin\u00F3nimo"},
   {"TABLE_STRING", "Tabla"},
   {"VIEW_STRING", "Vista"},
   {"FUNCTION_STRING", "Funci\u00F3n"},
   {"PACKAGE_STRING", "Paquete"},
   {"PACKAGEBODY_STRING", "Cuerpo del Paquete"},
   {"PROCEDURE_STRING", "Procedimiento"},
   {"QUEUE_STRING", "Cola"},
   {"JAVA_SOURCE_STRING", "Origen Java"},
   {"JAVA_CLASS_STRING", "Clase Java"},
   {"TABLE_COLUMN_STRING", "Columna de Tabla"},
   {"VIEW_COLUMN_STRING", "Columna de Vista"},
   {"WORKSPACE_STRING", "Espacio de Trabajo"},
   {"SYSTEM_PRIVILEGE_HEADER", "Privilegios del Sistema"},
   {"OBJECT_PRIVILEGE_HEADER", "Privilegios de Objeto"},
   {"ROLE_HEADER", "Roles"},
   {"CONSUMER_GROUP_HEADER", "Grupos de Consumidores"},
   {"GENERAL_TITLE", "General"},
   {"SYSTEM_PRIVILEGE_TITLE", "Privilegios del Sistema"},
   {"OBJECT_PRIVILEGE_TITLE", "Privilegios de Objeto"},
   {"ROLE_TITLE", "Roles"},
   {"CONSUMER_GROUP_TITLE", "Grupos de Consumidores"},
   {"ADD_OBJ_PRIV_BTN", "Agregar"},
   {"DEL_OBJ_PRIV_BTN", "Suprimir"},
   {"ADD_OBJ_PRIV_TITLE", "Agregar Privilegios de Objeto {0}"},
   {"ADD_ROLE_PRIV_TITLE", "Modificar Roles"},
   {"ADD_SYS_PRIV_TITLE", "Modificar Privilegios del Sistema"},
   {"ADD_CONSUMER_GROUP_TITLE", "Modificar Grupos de Consumidores"},
   {"ADD_DEL_BTN", "Editar Lista"},
   {"ADD_OBJ", "Agregar"},
   {"SELECT_SCHEMA_OBJECTS", "Seleccionar Objetos de {0}"},
   {"SELECT_SCHEMA_OBJECTS_HINT", "(NombreEsquema.{0},...)"},
   {"SELECT_COLUMN_OBJECTS", "Seleccionar Objetos de Columna"},
   {"SELECT_COLUMN_OBJECTS_HINT", " (NombreEsquema.{0}.NombreColumna,...)"},
   {"SELECT_OBJECTS", "Seleccionar Objetos"},
   {"SELECT_WKSPC_OBJECTS", "Seleccionar Objetos de Espacio de Trabajo"},
   {"SELECT_WKSPC_HINT", "(EspacioTrabajo1, EspacioTrabajo2, ...)"},
   {"SELECT_OBJECTS_HINT", "(NombreObjeto,...)"},
   {"INITIALCONSGRP", "Grupo de Consumidores por Defecto"},
   {"NO_PASSWORD_ERROR", " Se debe especificar la contrase\u00f1a"},
   {"PASSWORD_NOT_MATCH_ERROR", " Las contrase\u00f1as introducidas no coinciden."},
   {"PRIV_ERROR", " No tiene privilegios para realizar esta operaci\u00f3n. Debe tener los privilegios de sistema y de objeto adecuados para crear, editar o borrar objetos de base de datos o fuera del esquema."},
   {"AVAILCONS", "Grupos de Consumidores Disponibles"},
   {"SELCONS", "Grupos de Consumidores Seleccionados"},
   {"AVAILROLES", "Roles Disponibles"},
   {"SELROLES", "Roles Seleccionados"},
   {"AVAILSYS", "Privilegios Disponibles del Sistema"},
   {"SELSYS", "Privilegios del Sistema Seleccionados"},
   {"AVAILOBJ", "Privilegios Disponibles"},
   {"SELOBJ", "Privilegios Seleccionados"},
   {"SELECT_DEFAULT_TBSP_HINT","Haga clic para seleccionar un tablespace por defecto "},
   {"SELECT_TEMP_TBSP_HINT","Haga clic para seleccionar un tablespace temporal "},
   {"SELECT_OBJ_CLICK_TEXT","Haga clic para seleccionar un objeto "},
   {"SELECT_COL_CLICK_TEXT","Haga clic para seleccionar un objeto de columna "},
   {"SELECT_WKSPC_CLICK_TEXT","Haga clic para seleccionar un objeto de espacio de trabajo "},
   {"SELECT_OBJ_TEXT","Seleccione el objeto y despu\u00e9s los privilegios que se van a asignar"},
   {"JOB_CLASS_TEXT","(Clases de Trabajos 1, Clases de Trabajos 2,...)"},
   {"WKSPC_NULL_ERROR","El objeto de espacio de trabajo no puede ser nulo"},
   {"JOBCLASS_NULL_ERROR","El objeto de clases de trabajo no puede ser nulo"},
   {"SCHEMA_NULL_ERROR","El objeto de esquema no puede ser nulo"},
   {"SCHEMA_COL_OBJ_USAGE_ERROR","Sintaxis: NombreEsquema.NombreObjeto.NombreColumna"},
   {"SCHEMA_OBJ_USAGE_ERROR","Sintaxis: NombreEsquema.NombreObjeto"},
   {"WKSPC_USAGE_ERROR","Sintaxis: EspacioTrabajo1,EspacioTrabajo2,..."},
   {"PRIVS_NULL_ERROR","Los privilegios no pueden ser nulos"},
   {"QUOTE_ERROR","Las comillas no est\u00E1n cerradas correctamente"},
   {"USER_CONSGRP_TEXT","Los grupos de consumidores de recursos son grupos de usuarios o sesiones, que se agrupan seg\u00FAn sus necesidades de procesamiento. Si otorga a un usuario permiso para cambiar a un grupo de consumidores concreto, dicho usuario puede cambiar su grupo de consumidores actual por el nuevo grupo de consumidores."},
   {"ROLE_CONSGRP_TEXT","Los grupos de consumidores de recursos son grupos de usuarios o sesiones, que se agrupan seg\u00FAn sus necesidades de procesamiento. Si otorga a un rol permiso para cambiar a un grupo de consumidores de recursos concreto, los usuarios a los que se haya otorgado dicho rol y tengan activado dicho rol pueden cambiar inmediatamente su grupo de consumidores actual al nuevo grupo de consumidores."},
   {"ADMIN_COLUMN_TIP","Otorgar privilegios de cambio a otros"},
   };
}
