/*
 * Supplies Spanish text for the redo log group pages, keyed by RedoLogMsgID like the base
 * RedoLogMsg bundle. ResourceBundle.getBundle picks it for Spanish locales and chains the base
 * bundle behind it as parent. getString therefore searches this table first and only then the
 * English one, and MissingResourceException arises only when neither has the key.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

public class  RedoLogMsg_es extends ListResourceBundle
{
   /**
    * Holds a Spanish value for each key of the base bundle. A key added to RedoLogMsgID and the
    * base table but not here would show English on Spanish pages rather than fail. Arguments such
    * as the group number in PAGE_HEADER_EDIT or the error text in FAILED_SWITCH fill the {0}
    * slots, which must survive translation unchanged.
    */
   static final Object[][] contents =
      {
           {RedoLogMsgID.SHOW_SQL, "Mostrar SQL" },
           {RedoLogMsgID.REDOLOG_GENERAL_TITLE, "Grupo de Redo Logs" },
           {RedoLogMsgID.REDOLOG_CONFIRM_TITLE, "Confirmación"},
           {RedoLogMsgID.ACTIONS, "Acciones" },
           {RedoLogMsgID.REMOVE, "Eliminar"},
           {RedoLogMsgID.PAGE_HEADER_CREATE, "Crear Grupo de Redo Logs"},
           {RedoLogMsgID.PAGE_HEADER_EDIT, "Editar Grupo de Redo Logs: Grupo {0}"},
           {RedoLogMsgID.GROUP_NUM, "Número de Grupo"},
           {RedoLogMsgID.FILE_SIZE, "Tamaño de Archivo"},
           {RedoLogMsgID.THREAD_NUM, "Número de Thread"},
           {RedoLogMsgID.REDO_LOG_MEMBERS, "Miembros de Redo Log"},
           {RedoLogMsgID.CREATE_REDO_LOG_MEMBER, "Agregar Miembro de Redo Log"},
           {RedoLogMsgID.EDIT_REDO_LOG_MEMBER, "Editar Miembro de Redo Log: {0}"},
           {RedoLogMsgID.CHECK_REUSE, "Reutilizar Archivo"},
           {RedoLogMsgID.ACTION_SWITCH_LOGFILE, "Cambiar Archivo Log"},
           {RedoLogMsgID.ACTION_FORCE_CHECKPOINT, "Forzar Punto de Control"},
           {RedoLogMsgID.ACTION_CLEAR_LOGFILE, "Limpiar Archivo Log"},
           {RedoLogMsgID.ACTION_SIZING_ADVICE, "Consejo de Tamaño"},
           {RedoLogMsgID.FILE_NAME, "Nombre de Archivo"},
           {RedoLogMsgID.FILE_DIR, "Directorio de Archivos"},
		   {RedoLogMsgID.MSG_SUCCESSFULLY_CREATED, "El grupo de redo logs {0} se ha creado correctamente."},
           {RedoLogMsgID.UPDATE_MESSAGE, "Mensaje de Actualización"},
           {RedoLogMsgID.FILE_SIZE_UNIT, "Unidad de Tamaño de Archivo"},
		   {RedoLogMsgID.ERROR_SPECIFY_GROUP_NUM, "Se debe especificar el número de grupo"},
           {RedoLogMsgID.ERROR_NEED_MEMBER, "Se debe especificar al menos un miembro de redo log"},
           {RedoLogMsgID.ERROR_NEED_FILE_NAME, "Se deben especificar todos los nombres de archivos miembros"},
           {RedoLogMsgID.ERROR_NEED_FILE_DIR, "Se deben especificar todas las rutas de acceso de directorios miembros"},
           {RedoLogMsgID.ERROR_DUPLICATE_MEMBER, "No se permiten miembros duplicados"},
           {RedoLogMsgID.ERROR_ADD_NEED_FILE_NAME,"Se debe especificar el nombre de archivo"},
           {RedoLogMsgID.ERROR_ADD_NEED_FILE_DIR, "Se debe especificar el directorio de archivos"},
           {RedoLogMsgID.ERROR_DUPLICATE_FILE, "El grupo ya contiene un archivo con este nombre y ruta de acceso"},
           {RedoLogMsgID.DATABASE_ERROR, "Error de Base de Datos"},
           {RedoLogMsgID.CONFIRMATIONS, "Confirmaciones"},
           {RedoLogMsgID.CONFIRM_DELETE, "Ha seleccionado suprimir el miembro de redo log {0}. ¿Desea continuar?"},
           {RedoLogMsgID.FAILED_SWITCH, "Fallo al cambiar el archivo log: {0}"},
           {RedoLogMsgID.FAILED_FORCE_CHECKPOINT, "Fallo al forzar el punto de control: {0}"},
           {RedoLogMsgID.FAILED_CLEAR_LOGFILE, "Fallo al limpiar el archivo log: {0}"},
           {RedoLogMsgID.FAILED_GET_SWITCH_INTERVAL, "Fallo al obtener el intervalo de cambio de log: {0}"},
           {RedoLogMsgID.FAILED_SWITCH_CONNECTION, "Ha fallado el intento de cambiar la conexión para el grupo {0}. Conéctese a la instancia de este grupo y vuelva a emitir el comando."}           
      };
   /**
    * Returns the shared static table, which ListResourceBundle loads into a map. Entry order here,
    * such as FILE_SIZE_UNIT sitting before the errors, has no effect on lookup.
    */
   public Object[][] getContents()
   {
      return contents;
   }
}
