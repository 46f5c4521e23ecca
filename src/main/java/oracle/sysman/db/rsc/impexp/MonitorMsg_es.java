/*
 * Spanish message bundle for the Data Pump job monitor. It holds the same keys, in the same order,
 * as the German table, with Spanish text. ResourceBundle.getBundle picks it for a Spanish locale
 * under the base name oracle.sysman.db.rsc.impexp.MonitorMsg. ListResourceBundle turns getContents
 * into a lookup map that getString then reads. Placeholders such as {0} stay unfilled in the
 * returned strings, and any key not listed here is looked up in the parent bundle when one is set.
 */
package oracle.sysman.db.rsc.impexp;

import java.util.ListResourceBundle;

/**
 * Only the table is needed, since ListResourceBundle provides handleGetObject, getKeys and parent
 * fallback. For example, getBundle with that base name and a Spanish locale, then
 * getString("JOB_RESUME"), yields "Reanudar"; a lookup that matches neither this table nor any
 * parent throws MissingResourceException.
 */
public class MonitorMsg_es
  extends ListResourceBundle
{
  /**
   * Keys must match the strings callers pass, exactly and case-sensitively, so a key renamed here
   * and not in the other locale files is found only through the parent chain. When the map is
   * built, a repeated key is overwritten by its later row, and a null entry fails with
   * NullPointerException. For a value with one slot, java.text.MessageFormat.format("Trabajo:
   * {0}", "EXP1") would give "Trabajo: EXP1". The escaped \" in DATAPUMP_JOB_STATUS_TIP places
   * literal double quotes around Fallo in the text that is returned.
   */
  static final Object[][] contents = {

    {"TITLE_INTRO", "Controlar Trabajo de Pump de Datos"},

    {"JOB_SUMMARY_TITLE", "Trabajo: {0}"},
    {"DATAPUMP_JOBS_TITLE", "Exportar e Importar Trabajos: {0}"},

    {"MONITOR_JOB_FAILURE_TITLE", "No se ha podido controlar el trabajo de pump de datos"},

    {"JOB_STATUS", "Estado del Trabajo"},
    {"CHANGE_JOB_STATE_BUTTON", "Cambiar Estado del Trabajo"},
    {"PERCENT_DONE", "Porcentaje Realizado"},
    {"ERROR_COUNT", "Recuento de Errores no Fatales"},
    {"CHANGE_PARALLELISM", "Cambiar Paralelismo"},

    {"THREAD_TABLE_HEADER", "Objetos Actualmente {0}"},
    {"THREAD_TABLE_TEXT", "El número de filas de esta tabla corresponde al grado de paralelismo."},
    {"EXPORT_THREAD_TABLE_NAME", "Exportados"},
    {"IMPORT_THREAD_TABLE_NAME", "Importados"},

    {"FILE_TABLE_HEADER", "{0} Archivos"},
    {"JOB_PERCENT_DONE_INFO", "El porcentaje realizado es sólo para los datos de la tabla."},
    {"FILE_PERCENT_DONE_INFO", "El porcentaje de archivo utilizado es sólo para los datos de la tabla."},

    {"CHANGE_PARALLELISM_TITLE", "Cambiar Paralelismo de Pump de Datos"},
    {"PARALLELISM_TEXT", "Se puede lograr un rendimiento global mayor aumentando el paralelismo, pero se consumen más recursos. No se obtiene ninguna ventaja al tener un grado mayor de paralelismo del que hay en los archivos de volcado. El grado de paralelismo cambiará inmediatamente al hacer clic en Aceptar."},

    {"ADD_FILE_TITLE", "Agregar Archivo de {0}"},
    {"FILE_SIZE", "Tamaño Máximo de Archivo "},
    {"FIXED_FILE_SIZE", "Fijo (MB)"},

    {"CHANGE_JOB_STATE_TITLE", "Cambiar Estado del Trabajo de Pump de Datos"},
    {"JOB_EDIT_TEXT", "Seleccione el estado del trabajo al que desea cambiar. El estado del trabajo cambiará inmediatamente al hacer clic en Aceptar."},
    {"JOB_STOP", "Parar"},
    {"JOB_STOP_TEXT", "El trabajo de pump de datos se parará y no se podrá reiniciar."},
    {"JOB_SUSPEND", "Suspender"},
    {"JOB_SUSPEND_TEXT", "El trabajo de pump de datos se suspenderá; se puede reanudar más tarde realizando un cambio en el estado del trabajo de pump de datos y utilizando la opción Reanudar."},
    {"JOB_RESUME", "Reanudar"},
    {"JOB_RESUME_TEXT", "El trabajo de pump de datos suspendido actualmente se reanudará."},
    {"JOB_SKIP_CREATION", "Saltar creación del objeto actual"},
    {"JOB_SKIP_CREATION_TEXT", "El trabajo de pump de datos se ha parado debido a un problema al crear un objeto. ¿Se debe saltar este objeto al reiniciar?"},

    {"INVALID_ARGUMENT_ERR", "Se ha producido un error interno. Póngase en contacto con los Servicios de Soporte Oracle."},
    {"JOB_DOES_NOT_EXIST", "El trabajo no existe. Causa probable: El trabajo ha terminado, pero no hay ninguna tabla maestra para leer la información del trabajo. "},
    {"HANDLE_NOT_VALID", "No se puede obtener el manejador para el trabajo. Causa probable: Puede que el trabajo se haya suspendido, parado o terminado."},
    {"ERROR_CHANGE_JOB_STATE_FAILURE_TITLE", "Fallo de Cambio de Estado del Trabajo "},
    {"ERROR_CHANGE_PARALLELISM_FAILURE_TITLE", "Fallo de Cambio de Paralelismo "},
    {"ERROR_ADD_FILE_FAILURE_TITLE", "Fallo de Agregación de Archivo "},
    {"DATABASE_NOT_AVAILABLE", "La conexión a la base de datos no está disponible "},

    {"JOB_STATE_UNKOWN", "Estado del Trabajo Desconocido."},
    {"CANNOT_CHANGE_STATE", "Estado del Trabajo: {0}. No se puede cambiar el estado del trabajo."},
    {"CANNOT_ADD_FILE", "Estado del Trabajo: {0}. No se puede agregar el archivo."},
    {"CANNOT_CHANGE_PARALLELISM", "Estado del Trabajo: {0}. No se puede cambiar el paralelismo."},

    {"ADD_FILE_SUCCESS_TITLE", "Agregación de Archivo Correcta "},
    {"ADD_FILE_SUCCESS_TEXT", "El archivo se ha agregado correctamente "},
    {"CHANGE_JOB_STATE_SUCCESS_TITLE", "Cambio de Estado del Trabajo Correcto "},
    {"CHANGE_JOB_STATE_SUCCESS_TEXT", "El estado del trabajo se ha cambiado correctamente "},
    {"CHANGE_PARALLELISM_SUCCESS_TITLE", "Cambio de Paralelismo Correcto "},
    {"CHANGE_PARALLELISM_SUCCESS_TEXT", "El paralelismo del trabajo se ha cambiado correctamente "},


    {"Export_Export", "Exportar"},
    // Host Information
    {"Export_export_script", "Exportar Archivo de Comandos"},
    {"Export_host_username", "Usuario"},
    {"Export_host_password", "Contraseña"},
    // Target Information
    {"Export_db_username", "Usuario de Base de Datos"},
    {"Export_db_password", "Contraseña de Base de Datos"},
    {"Export_is_rac", "Base de Datos RAC"},
    {"Export_db_role_suffix", "Rol de Base de Datos"},
    {"Export_db_10_or_higher", "La versión de la base de datos es 10g o superior"},

    // Parameters
    {"Export_job_name", "Nombre del Trabajo"},

    {"Export_ExportStep", "Exportar"},

    {"Import_Import", "Importar"},

    // Host Information
    {"Import_import_script", "Importar Archivo de Comandos"},
    {"Import_host_username", "Usuario"},
    {"Import_host_password", "Contraseña"},
    // Target Information
    {"Import_db_username", "Usuario de Base de Datos"},
    {"Import_db_password", "Contraseña de Base de Datos"},
    {"Import_is_rac", "Base de Datos RAC"},
    {"Import_db_role_suffix", "Rol de Base de Datos"},
    {"Import_db_10_or_higher", "La versión de la base de datos es 10g o superior"},

    // Parameters
    {"Import_job_name", "Nombre del Trabajo"},

    {"Import_ImportStep", "Importar"},

    {"Load_Load", "Cargar"},

    // Host Information
    {"Load_load_script", "Cargar Archivo de Comandos"},
    {"Load_host_username", "Usuario"},
    {"Load_host_password", "Contraseña"},
    // Target Information
    {"Load_db_username", "Usuario de Base de Datos"},
    {"Load_db_password", "Contraseña de Base de Datos"},
    {"Load_is_rac", "Base de Datos RAC"},
    {"Load_db_role_suffix", "Rol de Base de Datos"},
    {"Load_db_10_or_higher", "La versión de la base de datos es 10g o superior"},

    {"Load_LoadStep", "Cargar"},

    {"DATAPUMP_JOB_STATUS_TIP", "Si se suspende un trabajo de importación o exportación para una base de datos 10g, el estado aparecerá como \"Fallo\". Para obtener más información, consulte la ayuda."},
    {"MONITOR_NOT_OWNER_ERROR", "Sólo el propietario del trabajo de pump de datos puede controlarlo. Desconéctese y conéctese a la base de datos como propietario para controlar el trabajo."},
    {"MONITOR_JOBS", "Controlar Trabajos de Importación y Exportación"},
    {"JOB_NAME", "Trabajo de Pump de Datos"},
    {"JOB_OWNER", "Propietario"},
    {"VIEW_LOG_FILE", "Ver Archivo Log"},
    {"LOG_FILE_CONTENTS", "Contenido del Archivo Log"},
    {"DELETE_DATAPUMP_JOB", "Suprimir Trabajo de Pump de Datos"},
    {"DATAPUMP_JOBS", "Exportar e Importar Trabajos"},
    {"NO_DATAPUMP_JOBS_EXIST", "No existe ningún trabajo de pump de datos en la base de datos"},
    {"DUMP_FILE_SET_ERROR", "Se ha producido un problema al acceder a los archivos de volcado: {0}."},
    {"MONITOR_JOBS_TEXT", "En la versiones 10g y superiores de la base de datos, Enterprise Manager utiliza trabajos de pump de datos para realizar las operaciones reales de importación y exportación. A pesar de que las exportaciones e importaciones de Enterprise Manager también se pueden controlar desde sus páginas Resumen de Trabajo correspondientes, los trabajos de pump de datos definidos fuera de Enterprise Manager sólo se pueden controlar desde aquí."},
    {"JOB_STOP_CONFIRMATION", "¿Seguro que desea parar este trabajo de pump de datos: {0}?"},
    {"JOB_STOP_CONFIRMATION_TEXT", "No se pueden reiniciar los trabajos de pump de datos que se han parado. Además, si hay un trabajo de Enterprise Manager asociado a este trabajo de pump de datos, se deberá suprimir por separado."}
  };

  /**
   * Called by ListResourceBundle when it lazily builds its lookup, on the first getString or
   * getKeys; later lookups use that map and do not return to the array.
   */
  public Object[][] getContents() {
    // Hands back the shared static array itself, not a copy, so all instances of this bundle start
    // from the same rows.
    return contents;
  }
}
