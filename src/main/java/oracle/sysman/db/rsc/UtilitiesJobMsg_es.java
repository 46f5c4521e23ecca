/*
 * Supplies Spanish display text for the labels and step names of several database utility jobs:
 * reorganize, clone, move occupant, Data Guard standby creation and conversion to ASM. The class
 * extends the standard ListResourceBundle, so ResourceBundle.getBundle loads it for a Spanish
 * locale under the base name oracle.sysman.db.rsc.UtilitiesJobMsg. The bundle then calls
 * getContents, which hands back the static key/value table, and builds its lookup map from it. The
 * keys use prefixes such as Reorganize_, Clone_, MoveOccupant_, DGCreateStandby_ and Convert_, and
 * callers must ask for those exact strings.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * Public, with a public implicit no-argument constructor, so ResourceBundle.getBundle can create
 * it by reflection from its class name. The _es suffix is the locale part of the bundle name. For
 * a Spanish locale it is tried before the base bundle, and the base bundle becomes its parent. A
 * key not found here is then looked up in that parent, and getString throws
 * MissingResourceException if no bundle in the chain has it.
 */
public class UtilitiesJobMsg_es extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this the first time a key is looked up. It copies each {key, value}
   * row into an internal map, and later lookups read only that map. A row with a null key or null
   * value makes that first load throw NullPointerException. If a key appeared twice, the row
   * placed later in the table would be the one kept.
   */
  public Object[][] getContents()
  {
    // Returns the static table itself, not a copy, so every call and every instance of this class
    // gets the same array object. Because the bundle reads it only once, a change made to the
    // array after the first lookup is not seen by that bundle instance.
    return contents;
  }

  static final Object[][] contents =
  {
    {
      "Reorganize_Reorganize", "Reorganizar"
    }
    , 
    { 
      "Reorganize_host_username", "Usuario"
    }
    , 
    { 
      "Reorganize_host_password", "Contrase\u00f1a"
    }
    , 
    { 
      "Reorganize_db_username", "Usuario de Base de Datos"
    }
    , 
    { 
      "Reorganize_db_password", "Contrase\u00f1a de Base de Datos"
    }
    , 
    { 
      "Reorganize_role", "Rol de Base de Datos"
    }
    , 
    { 
      "Reorganize_tns", "TNS"
    }
    , 
    { 
      "Reorganize_oracle_home", "Directorio Ra\u00EDz de Oracle"
    }
    , 
    { 
      "Reorganize_oracle_sid", "SID de Oracle"
    }
    , 
    { 
      "Reorganize_script_name", "Archivo de Comandos"
    }
    , 
    { 
      "Reorganize_spool_name", "Archivo de Spool"
    }
    , 
    { 
      "Reorganize_Command", "Reorganizar"
    }
    , 
    { 
      "Clone_DBClone", "Clonar Base de Datos"
    }
    , 
    { 
      "Clone_clonePurpose", "Clonar Objetivo"
    }
    , 
    { 
      "Clone_sourceOracleHome", "Directorio Ra\u00EDz de Oracle de Origen"
    }
    , 
    { 
      "Clone_sourceOracleSide", "SID de Oracle de Origen"
    }
    , 
    { 
      "Clone_sourceDBUsername", "Usuario de Base de Datos Origen"
    }
    , 
    { 
      "Clone_sourceUsername", "Usuario de Host de Origen"
    }
    , 
    { 
      "Clone_spfileUsed", "Spfile Usado"
    }
    , 
    { 
      "Clone_initMaxLogSeqNum", "N\u00FAmero M\u00E1ximo de Secuencia de Log"
    }
    , 
    { 
      "Clone_filteredInitParams", "Par\u00E1metros de Inicializaci\u00F3n Filtrados"
    }
    , 
    { 
      "Clone_modifiedInitParamNames", "Nombres de Par\u00E1metros de Inicializaci\u00F3n Modificados"
    }
    , 
    { 
      "Clone_modifiedInitParamValues", "Valores de Par\u00E1metros de Inicializaci\u00F3n Modificados"
    }
    , 
    { 
      "Clone_sourceTempDir", "Directorio de Trabajo de Origen"
    }
    , 
    { 
      "Clone_sourcePasswdFile", "Archivo de Contrase\u00F1a de Origen"
    }
    , 
    { 
      "Clone_srcTempPasswdFile", "Archivo de Contrase\u00F1a Temporal de Origen"
    }
    , 
    { 
      "Clone_sourceInitFile", "Archivo de Inicializaci\u00F3n de Origen"
    }
    , 
    { 
      "Clone_sourceCtlFile", "Archivo de Control de Origen"
    }
    , 
    { 
      "Clone_srcBackupPieceNames", "Nombre de Parte de Copia de Seguridad de Origen"
    }
    , 
    { 
      "Clone_srcBackupArchName", "Nombre de Archive Log de Copia de Seguridad de Origen"
    }
    , 
    { 
      "Clone_srcArchNamePrefix", "Prefijo de Nombre de Archive Log de Origen"
    }
    , 
    { 
      "Clone_srcTNSAddr", "Direcci\u00F3n TNS de Origen"
    }
    , 
    { 
      "Clone_destTNSAddr", "Direcci\u00F3n TNS de Destino"
    }
    , 
    { 
      "Clone_stepType", "Tipo de Paso"
    }
    , 
    { 
      "Clone_retainBackupSet", "Mantener Juego de Copias de Seguridad"
    }
    , 
    { 
      "Clone_useExistingBackupSet", "Usar Juego de Copias de Seguridad Existente"
    }
    , 
    { 
      "Clone_existingArchNamePrefix", "Prefijo de Nombre de Archive Log Existente"
    }
    , 
    { 
      "Clone_coldCloneFlag", "Indicador de Clonaci\u00F3n en Fr\u00EDo"
    }
    , 
    { 
      "Clone_ftpHttp", "Mecanismo de Transferencia de Archivos"
    }
    , 
    { 
      "Clone_sourcePasswdFileUsage", "Uso de Archivo de Contrase\u00F1a de Origen"
    }
    , 
    { 
      "Clone_destOracleHome", "Directorio Ra\u00EDz de Oracle de Destino"
    }
    , 
    { 
      "Clone_destOracleSid", "SID de Oracle de Destino"
    }
    , 
    { 
      "Clone_destDbName", "Nombre de la Base de Datos Destino"
    }
    , 
    { 
      "Clone_destUsername", "Usuario de Host de Destino"
    }
    , 
    { 
      "Clone_destPasswdFile", "Archivo de Contrase\u00F1a de Destino"
    }
    , 
    { 
      "Clone_destInitFile", "Archivo de Inicializaci\u00F3n de Destino"
    }
    , 
    { 
      "Clone_destCtlFile", "Archivo de Control de Destino"
    }
    , 
    { 
      "Clone_controlfile_max_info", "Informaci\u00F3n M\u00E1xima de Archivo de Control"
    }
    , 
    { 
      "Clone_datafile_num_array", "Matriz de N\u00FAmero de Archivo de Datos"
    }
    , 
    { 
      "Clone_datafile_name_array", "Matriz de Nombre de Archivo de Datos"
    }
    , 
    { 
      "Clone_online_datafile_name_string", "Cadena de Nombre de Archivo de Datos"
    }
    , 
    { 
      "Clone_adminInitFile", "Archivo de Inicializaci\u00F3n de Administraci\u00F3n"
    }
    , 
    { 
      "Clone_offline_datafile_name_string", "Cadena de Nombre de Archivo de Datos Offline"
    }
    , 
    { 
      "Clone_logfile_group_string", "Cadena de Grupo de Archivos Log"
    }
    , 
    { 
      "Clone_logfile_name_string", "Cadena de Nombre de Archivo Log"
    }
    , 
    { 
      "Clone_controlfile_name_string", "Cadena de Nombre de Archivo de Control"
    }
    , 
    { 
      "Clone_tempfile_name_string", "Cadena de Nombre de Archivo Temporal"
    }
    , 
    { 
      "Clone_tempfile_tablespace_string", "Cadena de Tablespace Temporal"
    }
    , 
    { 
      "Clone_tempfile_size_string", "Cadena de Tama\u00F1o de Archivo Temporal"
    }
    , 
    { 
      "Clone_tempfile_autoextend_string", "Cadena de Ampliaci\u00F3n Autom\u00E1tica de Archivo Temporal"
    }
    , 
    { 
      "Clone_destTempDir", "Directorio de Trabajo de Destino"
    }
    , 
    { 
      "Clone_destBackupPieceNames", "Nombres de Partes de Copia de Seguridad de Destino"
    }
    , 
    { 
      "Clone_destBackupArchName", "Nombre de Archive Log de Copia de Seguridad de Destino"
    }
    , 
    { 
      "Clone_destArchNamePrefix", "Prefijo de Nombre de Archive Log de Destino"
    }
    , 
    { 
      "Clone_destListenerName", "Nombre de Listener de Destino"
    }
    , 
    { 
      "Clone_destListenerFile", "Archivo de Listener de Destino"
    }
    , 
    { 
      "Clone_logfile_orig_name_string", "Cadena de Nombre Original de Archivo Log"
    }
    , 
    { 
      "Clone_datafile_name_string", "Cadena de Nombre de Archivo de Datos"
    }
    , 
    { 
      "Clone_datafile_orig_name_string", "Cadena de Nombre Original de Archivo de Datos"
    }
    , 
    { 
      "Clone_is_standby", "En Espera"
    }
    , 
    { 
      "Clone_dgOpts", "Opciones de Data Guard"
    }
    , 
    { 
      "Clone_isAddTarget", "Agregar Destino"
    }
    , 
    { 
      "Clone_em_target_name", "Nombre de Destino de EM"
    }
    , 
    { 
      "Clone_em_target_type", "Tipo de Destino de EM"
    }
    , 
    { 
      "Clone_destPort", "Puerto de Destino"
    }
    , 
    { 
      "Clone_destDBUsername", "Usuario de Base de Datos Destino"
    }
    , 
    { 
      "Clone_destDirCreationInput", "Entrada de Creaci\u00F3n de Directorio de Destino"
    }
    , 
    { 
      "Clone_paramDelimiter", "Delimitador de Par\u00E1metro"
    }
    , 
    { 
      "Clone_sourcePrepareInput", "Entrada de Preparaci\u00F3n de Origen"
    }
    , 
    { 
      "Clone_sourceCloningPreparation", "Preparaci\u00F3n de Clonaci\u00F3n de Origen"
    }
    , 
    { 
      "Clone_destDirCreation", "Creaci\u00F3n de Directorios de Destino"
    }
    , 
    { 
      "Clone_copyOrTransferInitPasswdFiles", "Copiar o Transferir Archivos de Inicializaci\u00F3n y Contrase\u00F1a"
    }
    , 
    { 
      "Clone_copyInitPasswdFiles", "Copiar Archivos de Inicializaci\u00F3n y Contrase\u00F1a"
    }
    , 
    { 
      "Clone_transferInitPasswdFiles", "Transferir Archivos de Inicializaci\u00F3n y Contrase\u00F1a"
    }
    , 
    { 
      "Clone_switchTransferInitPasswdFiles", "Cambiar Mecanismo para Transferir Archivos de Inicializaci\u00F3n y Contrase\u00F1a"
    }
    , 
    { 
      "Clone_httpInitPasswdFiles", "Transferir Archivos de Inicializaci\u00F3n y Contrase\u00F1a a trav\u00E9s de HTTP"
    }
    , 
    { 
      "Clone_httpInitFile", "Transferir Archivos de Inicializaci\u00F3n a trav\u00E9s de HTTP"
    }
    , 
    { 
      "Clone_httpPasswordFile", "Transferir Archivos de Contrase\u00F1a a trav\u00E9s de HTTP"
    }
    , 
    { 
      "Clone_ftpInitPassworddFiles", "Transferir Archivos de Inicializaci\u00F3n y Contrase\u00F1a a trav\u00E9s de FTP"
    }
    , 
    { 
      "Clone_destCloningPreparation", "Preparaci\u00F3n de Clonaci\u00F3n de Destino"
    }
    , 
    { 
      "Clone_backupTransferRestoreDatafiles", "Realizar Copia de Seguridad de Archivos de Datos de Transferencia y Restauraci\u00F3n"
    }
    , 
    { 
      "Clone_backupOneDatafile", "Realizar Copia de Seguridad de un Archivo de Datos"
    }
    , 
    { 
      "Clone_transferRestoreOneDatafile", "Transferir y Restaurar un Archivo de Datos"
    }
    , 
    { 
      "Clone_restoreOneDatafileSameHost", "Restaurar un Archivo de Datos en el mismo Host"
    }
    , 
    { 
      "Clone_transferAndRestoreOneDatafile", "Transferir y Restaurar un Archivo de Datos"
    }
    , 
    { 
      "Clone_switchTransferAndRestoreOneDatafile", "Cambiar Mecanismo para Transferir y Restaurar un Archivo de Datos"
    }
    , 
    { 
      "Clone_httpOneDatafile", "Transferir un Archivo de Datos a trav\u00E9s de HTTP"
    }
    , 
    { 
      "Clone_ftpOneDatafile", "Transferir un Archivo de Datos a trav\u00E9s de FTP"
    }
    , 
    { 
      "Clone_restoreOneDatafile", "Restaurar un Archivo de Datos"
    }
    , 
    { 
      "Clone_createControlFile", "Crear Archivo de Control"
    }
    , 
    { 
      "Clone_createControlFile2", "Volver a Crear Archivo de Control"
    }
    , 
    { 
      "Clone_switchColdHotClone", "Cambiar Mecanismo para Tipo de Clonaci\u00F3n"
    }
    , 
    { 
      "Clone_openSourceDatabaseAfterClodClone", "Abrir Base de Datos Origen despu\u00E9s de Clonaci\u00F3n en Fr\u00EDo"
    }
    , 
    { 
      "Clone_hotCloneStepSet", "Juego de Pasos de Clonaci\u00F3n en Caliente"
    }
    , 
    { 
      "Clone_switchHotCloneStepSet", "Cambiar Mecanismo para Clonaci\u00F3n en Caliente"
    }
    , 
    { 
      "Clone_archiveCurrentLogsSameHostSet", "Archivar Logs Actuales en el mismo Host"
    }
    , 
    { 
      "Clone_switchArchiveCurrentLogsSameHost", "Cambiar Mecanismo para Archivar Logs Actuales en el mismo Host"
    }
    , 
    { 
      "Clone_archiveCurrentLogsSameHostNewBackup", "Archivar Log Actual para Nueva Copia de Seguridad en el mismo Host"
    }
    , 
    { 
      "Clone_archiveCurrentLogsSameHostExistingBackup", "Archivar Log Actual para Copia de Seguridad Existente en el mismo Host"
    }
    , 
    { 
      "Clone_restoreCurrentLogsSameHostExistingBackup", "Restaurar Logs Actuales para Copia de Seguridad Existente en el mismo Host"
    }
    , 
    { 
      "Clone_backupTransferRestoreCurrentLogs", "Realizar Copia de Seguridad de Logs Actuales de Transferencia y Restauraci\u00F3n"
    }
    , 
    { 
      "Clone_archiveCurrentLogs", "Archivar Logs Actuales"
    }
    , 
    { 
      "Clone_switchTransferCurrentLogs", "Cambiar Mecanismo para Transferir Logs Actuales"
    }
    , 
    { 
      "Clone_httpCurrentLogs", "Transferir Logs Actuales a trav\u00E9s de HTTP"
    }
    , 
    { 
      "Clone_ftpCurrentLogs", "Transferir Logs Actuales a trav\u00E9s de FTP"
    }
    , 
    { 
      "Clone_restoreCurrentLogs", "Restaurar Logs Actuales"
    }
    , 
    { 
      "Clone_copyOrTransferControlFile", "Copiar o Transferir Archivo de Control"
    }
    , 
    { 
      "Clone_copyOrTransferControlFile2", "Copiar o Transferir Archivo de Control"
    }
    , 
    { 
      "Clone_transferControlFile", " Transferir Archivo de Control"
    }
    , 
    { 
      "Clone_transferControlFile2", " Transferir Archivo de Control"
    }
    , 
    { 
      "Clone_httpControlFile", "Transferir Archivo de Control a trav\u00E9s de HTTP"
    }
    , 
    { 
      "Clone_httpControlFile2", "Transferir Archivo de Control a trav\u00E9s de HTTP"
    }
    , 
    { 
      "Clone_ftpControlFile", "Transferir Archivo de Control a trav\u00E9s de FTP"
    }
    , 
    { 
      "Clone_ftpControlFile2", "Transferir Archivo de Control a trav\u00E9s de FTP"
    }
    , 
    { 
      "Clone_recoverDatabase", "Recuperar Base de Datos"
    }
    , 
    { 
      "Clone_postCloning", "Clonaci\u00F3n Posterior"
    }
    , 
    { 
      "Clone_addTempFiles", "Agregar Archivos Temporales"
    }
    , 
    { 
      "Clone_createStandby", "Crear Base de Datos en Espera"
    }
    , 
    { 
      "Clone_switchAddEMTarget", "Cambiar para Agregar Destino de EM"
    }
    , 
    { 
      "Clone_notAddEMTarget", "Saltar Agregaci\u00F3n de Destino de EM"
    }
    , 
    { 
      "Clone_addEMTarget", "Agregar Destino de EM"
    }
    , 
    { 
      "Clone_addEMTargetToRepository", "Agregar Destino de EM al Repositorio"
    }
    , 
    { 
      "Clone_addEMTargetToEMD", "Agregar Destino de EM a EMD"
    }
    , 
    { 
      "Clone_cleanupSourceTempDir", "Limpiar Directorio Temporal de Origen"
    }
    , 
    { 
      "Clone_addTempFilesInput", "Agregar Entrada de Archivos Temporales"
    }
    , 
    { 
      "Clone_createStandbyInput", "Crear Entrada en Espera"
    }
    , 
    { 
      "Clone_destCloningPreparationInput", "Entrada de Preparaci\u00F3n de Clonaci\u00F3n de Destino"
    }
    , 
    { 
      "Clone_destDBPassword", "Contrase\u00F1a de Base de Datos Destino"
    }
    , 
    { 
      "Clone_destPassword", "Contrase\u00F1a de Host de Destino"
    }
    , 
    { 
      "Clone_recoverDatabaseInput", "Recuperar Entrada de Base de Datos"
    }
    , 
    { 
      "Clone_sourceDBPassword", "Contrase\u00F1a de Base de Datos Origen"
    }
    , 
    { 
      "Clone_sourcePassword", "Contrase\u00F1a de Host de Origen"
    }
    , 
    { 
      "Clone_copyControlFile", "Copiar Archivo de Control"
    }
    , 
    { 
      "Clone_copyControlFile2", "Copiar Archivo de Control"
    }
    , 
    { 
      "Clone_switchTransferControlFile", "Cambiar Mecanismo para Transferir Archivo de Control"
    }
    , 
    { 
      "Clone_transferExternalFiles", "Transferir Archivos Externos"
    }
    , 
    { 
      "Clone_switchTransferExternalFiles", "Cambiar Mecanismo para Transferir Archivos Externos"
    }
    , 
    { 
      "Clone_transferOneExternalFile", "Transferir un Archivo Externo"
    }
    , 
    { 
      "Clone_switchTransferExternalFile", "Cambiar Mecanismo para Transferir un Archivo Externo"
    }
    , 
    { 
      "Clone_httpExternalFile", "Transferir Archivo Externo a trav\u00E9s de HTTP"
    }
    , 
    { 
      "Clone_httpOneExternalFile", "Transferir un Archivo Externo a trav\u00E9s de HTTP"
    }
    , 
    { 
      "Clone_ftpExternalFile", "Transferir Archivo Externo a trav\u00E9s de FTP"
    }
    , 
    { 
      "Clone_TransferExternalFilesNFS", "Transferir Archivos Externos para Montaje NFS"
    }
    , 
    { 
      "Clone_switchTransferExternalFilesNFS", "Cambiar Mecanismo para Transferir Archivos Externos para Montaje NFS"
    }
    , 
    { 
      "Clone_httpExternalFileNFS", "Transferir Archivo Externo a trav\u00E9s de HTTP para Montaje NFS"
    }
    , 
    { 
      "Clone_httpOneExternalFileNFS", "Transferir un Archivo Externo a trav\u00E9s de HTTP para Montaje NFS"
    }
    , 
    { 
      "Clone_NFS", "Compartir Directorio de Trabajo a trav\u00E9s de Montaje NFS"
    }
    , 
    { 
      "Clone_compressBackupFiles", "Comprimir los archivos de datos de copia de seguridad en el directorio de trabajo"
    }
    , 
    { 
      "Clone_restartStandby", "Reiniciar Base de Datos en Espera"
    }
    , 
    { 
      "Clone_skipCreateStandbyControlFile", "Saltar Creaci\u00F3n de Archivo de Control en Espera"
    }
    , 
    { 
      "Clone_cleanupClonedDatabase", "Limpiar Base de Datos Clonada"
    }
    , 
    { 
      "MoveOccupant_MoveOccupant", "Mover Ocupante"
    }
    , 
    { 
      "MoveOccupant_sql_script", "Archivo de Comandos SQL"
    }
    , 
    { 
      "MoveOccupant_host_username", "Usuario"
    }
    , 
    { 
      "MoveOccupant_host_password", "Contrase\u00f1a"
    }
    , 
    { 
      "MoveOccupant_db_username", "Usuario de Base de Datos"
    }
    , 
    { 
      "MoveOccupant_db_password", "Contrase\u00f1a de Base de Datos"
    }
    , 
    { 
      "MoveOccupant_Command", "Mover Ocupante"
    }
    , 
    { 
      "MoveOccupant_db_role_suffix", "Rol de Base de Datos"
    }
    , 
    { 
      "DGCreateStandby_DGCreateStandby", "Creaci\u00F3n en Espera de Data Guard"
    }
    , 
    {                                    
      "Convert_Convert", "Migrar Base de Datos a ASM"
    }
    , 
    { 
      "Convert_hostUsername", "Usuario de Host"
    }
    , 
    { 
      "Convert_dbUsername", "Usuario de Base de Datos"
    }
    , 
    { 
      "Convert_oracleHome", "Directorio Ra\u00EDz de Oracle"
    }
    , 
    { 
      "Convert_oracleSid",   "SID de Oracle"
    }
    , 
    { 
      "Convert_isMigrateDBFiles", "Configurar \u00C1rea de Base de Datos"
    }
    , 
    { 
      "Convert_isMigrateRecoveryFiles", "Configurar \u00C1rea de Recuperaci\u00F3n"
    }
    , 
    { 
      "Convert_pfileFullName", "Ruta de Acceso del Archivo de Par\u00E1metros de Inicializaci\u00F3n"
    }
    , 
    { 
      "Convert_dbFilesLoc", "Ubicaci\u00F3n del \u00C1rea de la Base de Datos"
    }
    , 
    { 
      "Convert_multiplexLocsArray", "Ubicaciones para Multiplexar Archivos Redo Log y Archivos de Control"
    }
    , 
    { 
      "Convert_isMigrateSPFile", "Migrar Archivo de Par\u00E1metros de Inicializaci\u00F3n Persistentes (SPFILE)"
    }
    , 
    { 
      "Convert_migratedSpfile", "SPFILE a Crear" 
    }
    , 
    { 
      "Convert_isDeleteSourceDB", "Suprimir Base de Datos Origen despu\u00E9s de la Migraci\u00F3n"
    }
    , 
    { 
      "Convert_recoveryFilesLoc", "Ubicaci\u00F3n del \u00C1rea de Recuperaci\u00F3n"
    }
    , 
    { 
      "Convert_recoveryFilesSize", "Tama\u00F1o del \u00C1rea de Recuperaci\u00F3n"
    } 
    , 
    { 
      "Convert_deleteArchLocation", "Migrar Archive Logs a \u00C1rea de Recuperaci\u00F3n de Flash"
    }   
    , 
    { 
      "Convert_isSetupRecoveryAreaOnly", "Configurar \u00C1rea de Recuperaci\u00F3n sin Migrar Archivos"
    }
    ,
    {
      "Convert_logBackupLoc", "Ubicaci\u00F3n Temporal para Almacenar Logs en L\u00EDnea"
    }
    ,
    {
      "Convert_changeTrackingFlag", "Indicador de Seguimiento de Cambios de Bloque"
    }
    , 
    {
      "Convert_flashbackFlag", "Indicador de Flashback de Base de Datos"
    }
    , 
    { 
      "Convert_hotMigrationFlag", "Indicador de Migraci\u00F3n en Caliente"
    }
    , 
    {
      "Convert_suspendSwitchDatabaseFlag", "Indicador de Suspensi\u00F3n de Cambio de Base de Datos"
    }
    ,
    { 
      "Convert_preMigrationInput", "Entrada Grande para Preparaci\u00F3n de Migraci\u00F3n" 
    }
    ,
    { 
      "Convert_switchDatabaseInput", "Entrada Grande para Cambio de Base de Datos a ASM" 
    }
    ,
    { 
      "Convert_jobName", "Nombre del Trabajo"
    }
    ,
    {
      "Convert_jobOwner", "Propietario del Trabajo"
    }
    ,
    { 
      "Convert_preMigration", "Preparaci\u00F3n de la Migraci\u00F3n" 
    }
    ,
    {
      "Convert_switchSuspendSwitchDatabase", "Cambiar Mecanismo para Suspender Cambio de Base de Datos a ASM"
    }
    , 
    {                                           
      "Convert_suspendSwitchDatabase", "Suspender Cambio de Base de Datos a ASM"
    }
     , 
    {
      "Convert_noSuspendSwitchDatabase", "Saltar Suspensi\u00F3n de Cambio de Base de Datos a ASM"
    }
    ,
    {
      "Convert_switchDatabase", "Cambiar Base de Datos a ASM"
    }
    , 
    {
      "Convert_postMigration", "Migraci\u00F3n Posterior"
    }
    , 
    {
      "Convert_parallelizeCopying", "Crear un Paralelismo de Operaciones de Copia de Archivos"
    }
   
  };
}
