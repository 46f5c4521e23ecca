/*
 * Provides the Spanish table for the DBVerifyMsg family. ResourceBundle.getBundle selects it for a
 * Spanish-language locale when no more specific class matches. The rows use the shared
 * DBVerifyMsgID keys, so the same getString call that yields English from the base class yields
 * Spanish here. Keys not present fall back to the parent bundle.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly, so none of the English rows are inherited. Fallback happens
 * only through the parent chain.
 */
public class DBVerifyMsg_es extends ListResourceBundle
{
  /**
   * Invoked once by ListResourceBundle to fill its lookup map. A duplicated key in the table would
   * leave only one of its messages reachable.
   */
  public Object[][] getContents()
  {
    // Returns the static array directly, with no defensive copy.
    return contents;
  }

  static final Object[][] contents =
  {
    {DBVerifyMsgID.ERR_NOREPCON, "No se ha definido el argumento de conexi\u00f3n al repositorio."},
    {DBVerifyMsgID.ERR_NOTARGET, "No se ha definido el nombre del destino ni los argumentos de tipo."},
    {DBVerifyMsgID.ERR_NOCREDENTIALS, "No se ha definido el argumento de credencial."},
    {DBVerifyMsgID.ERR_NOFILE, "No se ha definido el argumento de nombre de archivo."},
    {DBVerifyMsgID.ERR_NODIR, "No se ha definido el argumento de nombre de directorio."},
    {DBVerifyMsgID.ERR_NOURL, "No se ha podido recuperar la direcci\u00f3n URL del repositorio. Compruebe el nombre de destino especificado y su tipo de destino correspondiente. Otras causas posibles: El EMD remoto no apunta al servidor Web o no se ha cargado la informaci\u00f3n de destino remoto."},
    {DBVerifyMsgID.ERR_NOCLIENT, "No se ha podido crear el cliente EMD remoto."},
    {DBVerifyMsgID.ERR_NO_DBNAME, "No se ha definido la propiedad del nombre de la base de datos."},
    {DBVerifyMsgID.ERR_NO_OH, "No se ha definido la propiedad del directorio ra\u00edz de Oracle."},
    {DBVerifyMsgID.ERR_NO_LOCALSID, "No se ha definido la propiedad del SID local."},
    {DBVerifyMsgID.ERR_REMOTEOPS, "La operaci\u00f3n remota ha fallado. Causas posibles: Fallo en la ejecuci\u00f3n del archivo de comandos Perl remoto."},
    {DBVerifyMsgID.ERR_COMMEXCEPTION, "Una operaci\u00f3n remota ha devuelto una excepci\u00f3n. Causas posibles: No se puede acceder al EMD remoto."},
    {DBVerifyMsgID.ERR_EXTERNAL, "Error del proceso externo."},
    {DBVerifyMsgID.ERR_NON_EXTERNAL, "Error del proceso no externo."},
    {DBVerifyMsgID.ERR_NOSETUID, "El proceso de comando no era setuid para root."},
    {DBVerifyMsgID.ERR_NOSUCHUSER, "El usuario especificado no existe en este sistema."},
    {DBVerifyMsgID.ERR_BADPASSWORD, "Verifique que el nombre de usuario y la contrase\u00f1a son correctos."},
    {DBVerifyMsgID.ERR_FAILEDRUN, "Ha especificado un nombre de usuario y una contrase\u00f1a v\u00e1lidos para el host, pero se ha producido un fallo en el proceso de conexi\u00f3n por un motivo desconocido."},
    {DBVerifyMsgID.ERR_FAILEDFORK, "No hay suficientes procesos disponibles para ejecutar el comando en el host remoto."},
    {DBVerifyMsgID.ERR_FAILEDEXEC, "No hay suficientes procesos disponibles para ejecutar el comando en el host remoto."},
    {DBVerifyMsgID.ERR_INTERRUPTED, "Algo, probablemente la intervenci\u00f3n del usuario, ha parado el comando remoto antes de terminar en el sistema remoto."},
    {DBVerifyMsgID.ERR_CONNUNKNOWN, "La operaci\u00f3n remota ha fallado debido a un motivo desconocido."},
    {DBVerifyMsgID.ERR_ARCHIVE_DIR_ACCESS, "Para clonar una base de datos RAC, todos los threads deben compartir un \u00fanico destino de archive log local o los destinos de archive log locales de cada thread deben ser accesibles desde todas las instancias.\n\nSalga del asistente, vuelva a configurar la base de datos para cumplir este requisito e intente la operaci\u00f3n de clonaci\u00f3n de nuevo."}
  };
}
