/*
 * Supplies the Spanish display text for the backup, recovery, backup-management and script jobs
 * and their screens, as a java.util.ListResourceBundle. ResourceBundle.getBundle picks this class
 * when the requested locale's language is Spanish. ListResourceBundle then calls getContents
 * before the first lookup and indexes the returned key/value pairs. Callers fetch text with
 * getString and the exact, case-sensitive key. A key absent here is looked up in the parent
 * bundle, if getBundle linked one, and a key found nowhere raises MissingResourceException.
 */
package oracle.sysman.db.rsc.rec;

import java.util.ListResourceBundle;

/**
 * getBundle creates this class reflectively from the base name plus the _es suffix, so it needs
 * the public no-argument constructor that Java supplies implicitly. Renaming the class or changing
 * the suffix means it is no longer found for Spanish locales.
 */
public class BackupJobMsg_es
  extends ListResourceBundle
{
  /**
   * Application code does not normally call this. ListResourceBundle calls it when it builds its
   * lookup table and then keeps that table, so rows changed in the array afterwards are not seen
   * by an instance that has already built its table.
   */
  public Object[][] getContents()
  {
    // Returns the static array itself, not a copy, so every instance reads one shared table. Any
    // caller that changed it would alter what other, later-built lookups see.
    return contents;
  }

  static final Object[][] contents =
  {
    // Backup Bean
    { "Backup_Backup", "Copia de Seguridad de Base de Datos" },
    { "Backup_host_username", "Usuario de Host" },
    { "Backup_host_password", "Contraseña de Host" },
    { "Backup_db_connect_string", "Cadena de Conexión de Base de Datos" },
    { "Backup_db_username", "Usuario de Base de Datos" },
    { "Backup_db_password", "Contraseña de Base de Datos" },
    { "Backup_db_role", "Rol de Base de Datos" },
    { "Backup_p_oracle_home", "Directorio Raíz de Oracle" },
    { "Backup_p_oracle_sid", "SID de Oracle" },
    { "Backup_db_10_or_higher", "Versión 10g o superior" },
    { "Backup_backup_strategy", "Estrategia de Copia de Seguridad" },
    { "Backup_device_type", "Destino" },
    { "Backup_is_cold_backup", "Copia de Seguridad Offline" },
    { "Backup_use_rcvcat", "Catálogo de Recuperación" },
    { "Backup_rcvcat_connect_string",
      "Cadena de Conexión del Catálogo de Recuperación" },
    { "Backup_rcvcat_username", "Usuario de Catálogo de Recuperación" },
    { "Backup_rcvcat_password", "Contraseña de Catálogo de Recuperación" },
    { "Backup_rman_script", "Archivo de Comandos de RMAN" },
    { "Backup_daily_backup_script",
      "Archivo de Comandos de Copia de Seguridad Diaria" },
    { "Backup_weekly_backup_script",
      "Archivo de Comandos de Copia de Seguridad Semanal" },
    { "Backup_weekly_backup_day", "Día de Copia de Seguridad Semanal" },
    { "Backup_rman_perl_script", "Archivo de Comandos de Copia de Seguridad" },
    { "Backup_do_blackout", "Interrupción" },
    { "Backup_db_name", "Nombre de la Base de Datos" },
    { "Backup_catalogParameters", "Preparación de RMAN" },
    { "Backup_PreBackup", "Copia de Seguridad Anterior" },
    { "Backup_BackupOp", "Copia de Seguridad" },
    { "Backup_PostBackup", "Copia de Seguridad Posterior" },
    { "Backup_PostBackupOnAbort",
      "Copia de Seguridad Posterior al Abortar" },

    // Recovery Bean
    { "Recovery_Recovery", "Recuperación de Base de Datos" },
    { "Recovery_host_username", "Usuario de Host" },
    { "Recovery_host_password", "Contraseña de Host" },
    { "Recovery_db_connect_string", "Cadena de Conexión de Base de Datos" },
    { "Recovery_db_username", "Usuario de Base de Datos" },
    { "Recovery_db_password", "Contraseña de Base de Datos" },
    { "Recovery_db_role", "Rol de Base de Datos" },
    { "Recovery_p_oracle_home", "Directorio Raíz de Oracle" },
    { "Recovery_p_oracle_sid", "SID de Oracle" },
    { "Recovery_use_rcvcat", "Catálogo de Recuperación" },
    { "Recovery_rcvcat_connect_string",
      "Cadena de Conexión del Catálogo de Recuperación" },
    { "Recovery_rcvcat_username", "Usuario de Catálogo de Recuperación" },
    { "Recovery_rcvcat_password", "Contraseña de Catálogo de Recuperación" },
    { "Recovery_rman_script", "Archivo de Comandos de RMAN" },
    { "Recovery_rman_perl_script", "Archivo de Comandos de Recuperación" },
    { "Recovery_run_state", "Estado de Ejecución" },
    { "Recovery_db_name", "Nombre de la Base de Datos" },
    { "Recovery_catalogParameters", "Inicializar" },
    { "Recovery_RecoveryOp", "Recuperación" },

    // BkpMgmt Bean
    { "BkpMgmt_BkpMgmt", "Gestión de Copias de Seguridad" },
    { "BkpMgmt_host_username", "Usuario de Host" },
    { "BkpMgmt_host_password", "Contraseña de Host" },
    { "BkpMgmt_db_connect_string", "Cadena de Conexión de Base de Datos" },
    { "BkpMgmt_db_username", "Usuario de Base de Datos" },
    { "BkpMgmt_db_password", "Contraseña de Base de Datos" },
    { "BkpMgmt_db_role", "Rol de Base de Datos" },
    { "BkpMgmt_p_oracle_home", "Directorio Raíz de Oracle" },
    { "BkpMgmt_p_oracle_sid", "SID de Oracle" },
    { "BkpMgmt_use_rcvcat", "Catálogo de Recuperación" },
    { "BkpMgmt_rcvcat_connect_string",
      "Cadena de Conexión del Catálogo de Recuperación" },
    { "BkpMgmt_rcvcat_username", "Usuario de Catálogo de Recuperación" },
    { "BkpMgmt_rcvcat_password", "Contraseña de Catálogo de Recuperación" },
    { "BkpMgmt_rman_script", "Archivo de Comandos de RMAN" },
    { "BkpMgmt_rman_perl_script",
      "Archivo de Comandos de Gestión de Copias de Seguridad" },
    { "BkpMgmt_catalogParameters", "Inicializar" },
    { "BkpMgmt_Rman", "Gestión de Copias de Seguridad" },

    // RMANScript Bean
    { "RMANScript_RMANScript", "Archivo de Comandos de RMAN" },
    { "RMANScript_db_username", "Usuario de Base de Datos" },
    { "RMANScript_db_role", "Rol de Base de Datos" },
    { "RMANScript_host_username", "Usuario de Host" },
    { "RMANScript_OracleHome", "Directorio Raíz de Oracle" },
    { "RMANScript_SID", "SID de Oracle" },
    { "RMANScript_db_10_or_higher", "Versión 10g o superior" },
    { "RMANScript_use_rcvcat", "Catálogo de Recuperación" },
    { "RMANScript_rcvcat_connect_string",
      "Cadena de Conexión del Catálogo de Recuperación" },
    { "RMANScript_rcvcat_username", "Usuario de Catálogo de Recuperación" },
    { "RMANScript_rman_script", "Archivo de Comandos de RMAN" },
    { "RMANScript_rman_perl_script", "Archivo de Comandos" },
    { "RMANScript_catalogParameters", "Inicializar" },
    { "RMANScript_rmanCommand", "Ejecutar Archivo de Comandos de RMAN" },

    // For User Interface
    { "CREATE_JOB_RMAN_SCRIPT", "Archivo de Comandos de RMAN" },
    { "CREATE_JOB_RMAN_SCRIPT_TIP",
      "Introduzca comandos de RMAN o un nombre de archivo de comandos " +
      "totalmente cualificado en los hosts remotos, por ejemplo, " +
      "\"@script.rcv\"" },

    { "CATALOG_CHECK", "Comprobando valores del repositorio de RMAN..." },

    { "BLACKOUT_START", "Iniciando interrupción..." },
    { "BLACKOUT_STOP", "Parando interrupción..." },

    { "Backup_StartBlackout", "Iniciar Interrupción" },
    { "Backup_StopBlackout", "Parar Interrupción" },
    { "Backup_SkipBlackoutStopOnAbort", "Saltar Interrupción al Abortar" }
  };

}
