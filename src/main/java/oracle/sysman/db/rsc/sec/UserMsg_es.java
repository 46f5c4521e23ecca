/*
 * Supplies the Spanish text for the user management screens as a java.util.ListResourceBundle,
 * keyed by the same message names the German, French and Italian bundles in this package use.
 * ListResourceBundle reads the table once through getContents, builds a key map from it and serves
 * each getString from that map. When the bundle is chosen through ResourceBundle.getBundle for a
 * Spanish locale, a key absent here is resolved in the parent bundle for base name UserMsg instead
 * of failing at once.
 */
package oracle.sysman.db.rsc.sec;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle for User Management (Spanish)
 */
public class UserMsg_es extends ListResourceBundle
{
  /**
   * Called by ListResourceBundle when it first needs a key, and its answer is kept for later
   * lookups. Every row must start with a String key, and a null key or value makes map building
   * throw a NullPointerException.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array without copying it, so writes into the returned rows would
    // alter the Spanish text for the whole program.
    return contents;
  }

/**
 * Accented letters and the ¿ in CONFIRM_CASCADE_DELETE sit directly in the source, so they come
 * out right only when javac reads this file with the encoding it was saved in. With placeholders,
 * MOD_MSG formatted with A and bloqueado gives El usuario A se ha bloqueado correctamente.
 * CONFIRM_CASCADE_DELETE uses both {0} and {1}, so callers pass two arguments. MessageFormat
 * leaves an unfilled index as the literal {1}.
 */
final static Object[][] contents = {
     {"USER","Usuario"},
     {"CREATE_USER","Crear Usuario"},
     {"EDIT_USER", "Editar Usuario: {0}"},
     {"AUTHENTICATION","Autenticación"},
     {"PASSWORD","Contraseña"},
     {"EXTERNAL","Externo"},
     {"GLOBAL","Global"},
     {"ENTER_PASSWORD","Introducir Contraseña"},
     {"CONFIRM_PASSWORD","Confirmar Contraseña"},
     {"DEFAULTTABLESPACE","Tablespace por Defecto"},
     {"DEFAULTTABLESPACE_ERROR","Seleccione un tablespace por defecto"},
     {"TEMPORARYTABLESPACE","Tablespace Temporal"},
     {"PROFILE","Perfil"},
     {"EXTERNAL_MSG","Para la opción Externo, la autorización del rol la realiza el sistema operativo, red u otro origen externo."},
     {"GLOBAL_MSG","Para la opción Global, la autorización del rol la realiza globalmente un servicio de directorios de empresa."},
//Quotas
     {"ADD_OBJ_PRIV_MSG","Seleccione la categoría de objeto para agregar privilegios "},
     {"TABLESPACE_COLUMN_INDEX","Tablespace"},
     {"QUOTASIZE_COLUMN_INDEX","Cuota"},
     {"VALUE_COLUMN_INDEX","Valor"},
     {"UNITS_COLUMN_INDEX","Unidad"},
     {"NONE","Ninguna"},
     {"UNLIMITED","Ilimitado"},
     {"VALUE","Valor"},
     {"KBYTES","KB"},
     {"MBYTES","MB"},
     {"OEM_QUOTA_TITLE","Oracle Enterprise Manager - Cuotas"},
     {"QUOTA_TITLE","Cuota"},
     {"QUOTA_HEADER","Cuotas"},
     {"QUOTA_TAB","Cuotas"},
//Proxy
     {"PROXY_TAB","Usuarios de Proxy"},
     {"PROXYFOR_TAB","Proxy para Usuarios"},
     {"PROXY_TITLE","Usuarios de Proxy"},
     {"NOT_SAME_ERROR","La contraseña y la contraseña confirmada deben ser iguales"},
     {"BLANK_PASSWD_ERROR","La contraseña no puede estar en blanco"},
     {"CONFIRMATION_TITLE","Confirmación"},
     {"EXPIRE_PASSWORD_NOW","Forzar Vencimiento de Contraseña Ahora"},
     {"LOCKED","Bloqueado"},
     {"UNLOCKED","Desbloqueado"},
     {"USERS_WHO_CAN_PROXY","Usuarios que pueden actuar de proxy para este usuario"},
     {"WHO_THIS_USER_CAN_PROXY","Usuarios para los que este usuario puede actuar de proxy"},
     {"AVAILABLE_USERS","Usuarios Disponibles"},
     {"PROXY_USERS","Usuarios de Proxy"},
     {"USERS_PROXIED_FOR","Usuarios de Proxy para"},
     {"TABLESPACE_SYSTEM_ASSIGNED",""},
     {"TABLESPACE_SELECT",""},
//X500
    {"PASSWORD_STATUS","Estado de la Contraseña"},
    {"X500NAME","Nombre Distinguido X.500"},
    {"BLANK_DNAME_ERROR","El nombre distinguido no puede estar en blanco"},
    {"EXPIREINFO","Introduzca y confirme una contraseña para anular su vencimiento"},
    {"MOD_MSG","El usuario {0} se ha {1} correctamente"},
    {"SELUSERS","Seleccionar Usuarios"},
    {"REMOVE","Eliminar"},
    {"QUOTAUNLIMITED","Otorgado el privilegio del sistema de Tablespace no Limitado o Rol de Recursos"},
    {"EXPIRE_MOD_MSG","La contraseña del usuario {0} ha vencido correctamente"},
    {"CONFIRM_CASCADE_DELETE","El usuario {0} todavía tiene objetos. ¿Seguro que desea eliminar el usuario {1} y los objetos a la vez utilizando la opción CASCADA?"},
//PublicUserGroup
    {"PUBLIC_USER_GRP","Todos los usuarios de la base de datos pueden acceder al grupo de usuarios PUBLIC y a todos los privilegios y roles otorgados a este grupo. Para otorgar privilegios o roles al grupo PUBLIC, haga clic en el separador correspondiente."},
    {"NO_OP_ON_PUBLIC_USER_GRP","Operación no permitida en el grupo de usuarios PUBLIC."},
    {"USER_LOCK_OP_MSG","bloquear"},
    {"USER_UNLOCK_OP_MSG","desbloquear"},
    {"USER_EXPIRE_OP_MSG","forzar vencimiento de contraseña de"},
    {"PASSWORD_MSG","Para la opción Contraseña, la autorización del rol la realiza la contraseña."},

};
}
