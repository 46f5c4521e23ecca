/*
 * Holds Spanish text for the DirectoryObjectMsgID keys, picked by ResourceBundle.getBundle for
 * locales whose language is Spanish, such as es_ES or es_MX. Lookups check this table first and
 * then the base DirectoryObjectMsg, which getBundle links in as parent. The class stands alone on
 * ListResourceBundle, so its entries come only from the array below.
 */
package oracle.sysman.db.rsc.sec;

import java.util.ListResourceBundle;

/**
 * If getBundle finds no bundle for the requested locale, it tries the default locale before the
 * base. On a Spanish default locale, an unmatched request such as ko_KR can therefore land here.
 */
public class DirectoryObjectMsg_es extends ListResourceBundle
{
  /**
   * Returns the shared static array, which ListResourceBundle reads once to fill its key map.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * If a key appeared in two rows, the later row would replace the earlier one in that map. The
   * {0} entries keep one placeholder each, so formatting DIR_NOT_EXIST_MSG with LOGS gives "El
   * directorio LOGS no existe".
   */
  static final Object[][] contents = 
  {
    {
      DirectoryObjectMsgID.CREATE_DIRECTORY_OBJECT,
      "Crear Objeto de Directorio"
    },
    {
      DirectoryObjectMsgID.EDIT_DIRECTORY_OBJECT,
      "Editar Objeto de Directorio: {0}"
    },
    {
      DirectoryObjectMsgID.DELETE_DIRECTORY_OBJECT,
      "Suprimir Objeto de Directorio: {0}"
    },
    {
      DirectoryObjectMsgID.DIRECTORY_NAME,
      "Nombre del Directorio"
    },
    {
      DirectoryObjectMsgID.DIRECTORY_PATH,
      "Ruta de Acceso de Directorio"
    },
    {
      DirectoryObjectMsgID.READ_ACCESS,
      "Acceso de Lectura"
    },
    {
      DirectoryObjectMsgID.WRITE_ACCESS,
      "Acceso de Escritura"
    },
    {
      DirectoryObjectMsgID.DIR_NAME_BLANK,
      "El nombre de directorio no puede estar en blanco"
    },
    {
      DirectoryObjectMsgID.DIR_PATH_BLANK,
      "La ruta de acceso del directorio no puede estar en blanco"
    },
    {
      DirectoryObjectMsgID.DIRECTORY_PRIVILEGES,
      "Privilegios del Directorio"
    },
    {
      DirectoryObjectMsgID.DIRECTORY_PRIVILEGES_CHANGED,
      "Se han cambiado los privilegios en el objeto de directorio"
    },
    {
      DirectoryObjectMsgID.NULL_CONNECTION,
      "La conexión a la base de datos no está disponible"
    },
    {
      DirectoryObjectMsgID.NULL_ATTRIBUTES,
      "Los atributos del objeto de directorio son nulos"
    },
    {
      DirectoryObjectMsgID.GENERAL_TAB,
      "General"
    },
    {
      DirectoryObjectMsgID.PRIVILEGE_TAB,
      "Privilegios"
    },
    {
      DirectoryObjectMsgID.TEST_FILE_SYSTEM,
      "Probar Sistema de Archivos"
    },
    {
      DirectoryObjectMsgID.USER_NAME,
      "Nombre de Usuario"
    },
    {
      DirectoryObjectMsgID.REMOVE,
      "Eliminar"
    },
    {
      DirectoryObjectMsgID.HOST_LOGIN_HEADER,
      "Conexión al Host"
    },
    {
      DirectoryObjectMsgID.PATH_CONFIRM_HEADER,
      "Confirmación de Ruta de Acceso"
    },
    {
      DirectoryObjectMsgID.AVAILABLE_USERS,
      "Usuarios Disponibles"
    },
    {
      DirectoryObjectMsgID.SELECT_USER_HEADER,
      "Seleccionar Usuarios"
    },
    {
      DirectoryObjectMsgID.USER_LIST_MSG,
      "Esta página muestra la lista de usuarios con privilegios para este directorio"
    },
    {
      DirectoryObjectMsgID.DIR_EXIST_MSG,
      "El directorio {0} existe"
    },
    {
      DirectoryObjectMsgID.DIR_NOT_EXIST_MSG,
      "El directorio {0} no existe"
    },
    {
      DirectoryObjectMsgID.NOT_SYSDBA_INFO,
      "No se ha conectado con privilegios SYSDBA. No puede asignar privilegios al objeto de directorio"
    },
    {
      DirectoryObjectMsgID.PERM_NO_CHANGE,
      "No ha realizado ningún cambio en los permisos para el usuario. Mostrar SQL sólo aparecerá si se han realizado cambios en los permisos"
    }
};

}
