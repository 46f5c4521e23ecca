/*
 * Supplies French display text for the storage manager target as a java.util.ListResourceBundle,
 * keyed by the names of target properties, metric columns, alert messages and credential fields.
 * ResourceBundle.getBundle chooses this class by its _fr suffix when the base name
 * oracle.sysman.db.rsc.osm_instanceMsg is requested for a French locale. A key not found here is
 * then looked up in the parent bundles for that base name, when any exist. Callers obtain the
 * bundle and read through the inherited getString or getObject. Those methods pull the table from
 * getContents on first use, so no other call order is needed.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
* Target Metadata for 'oracle_storage_manager' : database instances
*  
*  
**/
public class osm_instanceMsg_fr extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this on the first key lookup and copies every row into its own
   * key-to-value map, guarded so it happens once per bundle instance. Later lookups read that map
   * rather than the array, so changes made to the array after the first lookup would not show
   * through getString. Each row must be a two-element pair whose first element is a String key. A
   * row with a null key or null value makes that first lookup throw NullPointerException, and a
   * key that is not a String fails its cast. Row order has no effect on which value a key returns.
   */
  public Object[][] getContents()
  {
    // The shared static array is returned itself, not a copy, so every caller sees the same rows.
    // As a traced example, once this bundle is loaded for Locale.FRENCH,
    // getString("osm_instance_reads") finds the row mapping that key and returns "Lectures".
    // getString("CREDS_HOST_USER") returns "Nom utilisateur de l'hôte" in the same way. A key
    // absent from this array, and absent from any parent, makes getString throw
    // MissingResourceException instead of returning null. Because the table is built only once per
    // instance, the cost of that copy is paid on first use and not again.
    return contents;
  }

  /**
   * Values carrying {0}, {1} or {2} follow java.text.MessageFormat pattern syntax, in which a
   * doubled apostrophe prints as a single one. For example, formatting
   * DiskGroup_Usage_alertmessage with the arguments "DATA" and 85 gives "Groupe de disques DATA
   * utilisé à 85 %.". In the same way, modeStatusErr_alertmessage with "A" and "B" gives "Le
   * disque A.B est hors ligne.". Each alert key has a _clear twin with the same placeholders after
   * a CLEARED prefix, so one argument array fits both. Accented letters are written directly, so
   * the source must be compiled with the encoding it is saved in.
   */
  static final Object[][] contents = {
      { "EMAGENT_DEFAULT_MESSAGE", "La valeur de {0} est {1}"},
      { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "La valeur de {0} pour {1} est {2}"},

      { "oracle_storage_manager", "Automatic Storage Management"},
      { "oracle_database_OracleHome_iprop", "Chemin du répertoire d'origine Oracle Home"},
      { "oracle_database_UserName_iprop", "Nom utilisateur"},
      { "oracle_database_password_iprop", "Mot de passe"},
      { "oracle_database_role_iprop", "Rôle"},
      { "oracle_database_MachineName_iprop", "Nom de l'ordinateur"},
      { "oracle_database_Port_iprop", "Port"},
      { "oracle_database_SID_iprop", "SID"},
      { "oracle_database_SvcName_iprop", "Nom de service ASM"},
      { "oracle_database_trace_iprop", "Niveau de trace Perl"},

      // for osm_instance_resp
      { "osm_instance_resp", "Réponse"},
      { "resp_oraerr", "Erreur ORA-"},
      { "osm_instance_resp_status", "Statut"},

      // for osm_instance_diskgroup_usage
      { "osm_instance_diskgroup_usage", "Utilisation du groupe de disques"},
      { "osm_instance_dg_name", "Nom du groupe de disques"},
      { "osm_instance_total_mb", "Mo totaux"},
      { "osm_instance_free_mb", "Mo libres"},
      { "osm_instance_type", "Type"},
      { "osm_instance_used_pct", "% utilisé"},
      { "osm_instance_usable_file_mb", "Mo libres utilisables"},
      { "osm_instance_usable_total_mb", "Mo totaux utilisables en toute sécurité"},
      { "osm_instance_102_used_pct", "% utilisé, sur le total utilisable en toute sécurité"},
      { "osm_instance_mirror_free_mb", "Mo libres obligatoires pour une récupération en cas d'échec fiable"},
      { "osm_instance_redundancy_factor", "Facteur de redondance"},
      { "osm_instance_usable_file_mb", "Mo de fichier utilisables en toute sécurité"},
      { "osm_instance_disk_path", "Chemin du disque"},
      { "osm_instance_disk_name", "Nom du disque"},

     // for osm_instance_database_diskgroup_usage
      { "osm_instance_database_diskgroup_usage", "Utilisation du groupe de disques de la base de données"},
      { "osm_instance_db_name", "Nom de la base de données"},
      { "osm_instance_total_bytes", "Octets totaux"},

      // for osm_instance_inst_disk_performance
      { "osm_instance_inst_disk_performance", "Performances de disque de l'instance"},
      { "osm_instance_inst_id", "ID de l'instance"},
      { "osm_instance_read_write_errs", "Erreurs de lecture/d'écriture"},
      { "osm_instance_read_response_time", "Temps de réponse de lecture"},
      { "osm_instance_write_response_time", "Temps de réponse d'écriture"},
      { "osm_instance_io_response_time", "Temps de réponse"},
      { "osm_instance_reads", "Lectures"},
      { "osm_instance_writes", "Ecritures"},
      { "osm_instance_io_ps", "IOPS"},

      { "osm_instance_read_throughput", "Débit de lecture"},
      { "osm_instance_write_throughput", "Débit d'écriture"},
      { "osm_instance_io_throughput", "Débit d'E/S"},

      // for osm_instance_disk_performance
      { "osm_instance_disk_performance", "Performances de disque du cluster"},
      { "osm_instance_response_time", "Temps de réponse"},
      { "osm_instance_reads_ps", "Lectures par seconde"},
      { "osm_instance_writes_ps", "Ecritures par seconde"},
      { "osm_instance_io_per_sec", "E/S par seconde"},
      { "osm_instance_writes_throughput", "Débit d'écriture"},

      // for osm_instance_inst_disk_group_performance
      { "osm_instance_inst_disk_group_performance", "Performances de groupe de disques de l'instance"},

      // for osm_instance_disk_group_performance
      { "osm_instance_single_instance_disk_group_performance", "Performances de groupe de disques d'une seule instance"},
      { "osm_instance_disk_group_performance", "Performances de groupe de disques du cluster"},

      // Metrics
      // for oracle_database_alertLog
      { "oracle_database_alertLog", "Journal d'alertes"},
      { "oracle_database_alertLog_timeLine", "Horodatage/Numéro de ligne"},
      { "oracle_database_alertLog_genericErrStack", "Pile d'erreurs du journal d'alertes"},
      { "oracle_database_alertLog_archiveHungErrStack", "Piles d'erreurs - Processus d'archivage bloqué"},
      { "oracle_database_alertLog_blockCorruptErrStack", "Pile d'erreurs - Bloc de données endommagé"},
      { "oracle_database_alertLog_sessTerminateErrStack", "Pile d'erreurs - Session interrompue"},
      { "oracle_database_alertLog_mediaFailureErrStack", "Pile d'erreurs - Défaillance du support"},
      { "oracle_database_alertLog_traceFileName", "Nom du fichier trace de la pile d'erreurs du journal d'alertes"},
      { "oracle_database_alertLog_fileName", "Nom du journal d'alertes"},

      // for alertLogStatus
      { "alertLogStatus", "Statut d'erreur du journal d'alertes"},
      { "alertLogStatus_genericErrors", "Statut d'erreur du journal d'alertes générique"},
      { "alertLogStatus_archiveHungErrors", "Statut d'erreur du journal d'alertes - Processus d'archivage bloqué"},
      { "alertLogStatus_blockCorruptErrors", "Statut d'erreur du journal d'alertes - Altération du bloc de données"},
      { "alertLogStatus_blockCorruptErrors_sht", "Altération du bloc de données - Statut d'erreur"},
      { "alertLogStatus_sessTerminateErrors", "Statut d'erreur du journal d'alertes - Session interrompue"},
      { "alertLogStatus_sessTerminateErrors_sht", "Session interrompue - Statut d'erreur"},
      { "alertLogStatus_mediaFailureErrors", "Statut d'erreur du journal d'alertes - Défaillance du support"},
      { "alertLogStatus_mediaFailureErrors_sht", "Défaillance du support - Statut d'erreur"},

      { "oracle_database_alertLogContent", "Contenu du journal d'alertes"},
      { "oracle_database_alertLog_content", "Contenu"},

      { "disk_status", "Statut de disque"},
      { "osm_instance_disk_mode_status", "Statut du mode disque"},
      { "disk_status_rollup", "Nombre de disques hors ligne"},
      { "osm_instance_delta_offline", "Delta - Disques hors ligne"},

      // Alerts
      { "Response_Status_alertmessage", "Echec de la connexion à l''instance ASM. {0}"},
      { "Response_Status_alertmessage_clear", "CLEARED - Impossible de se connecter à l''instance ASM. {0}"},

      { "DiskGroup_Usage_alertmessage", "Groupe de disques {0} utilisé à {1} %."},
      { "DiskGroup_Usage_alertmessage_clear", "CLEARED - Groupe de disques {0} utilisé à {1} %."},

      { "DiskGroup_102_usage_alertmessage", "Le groupe de disques {0} a utilisé {1} % de l''espace libre utilisable en toute sécurité."},
      { "DiskGroup_102_usage_alertmessage_clear", "CLEARED - Le groupe de disques {0} a utilisé {1} % de l''espace libre utilisable en toute sécurité."},
      { "Disk_ReadWrite_alertmessage", "Le disque {0}.{1} contient {2} erreurs de lecture/d''écriture."},
      { "Disk_ReadWrite_alertmessage_clear", "CLEARED - Le disque {0}.{1} contient {2} erreurs de lecture/d''écriture."},

      { "alertLog_genericErrStack_alertmessage", "Pile d''erreurs ORA ({0}) connectée dans {1}."},
      { "alertLog_genericErrStack_alertmessage_clear", "CLEARED - Pile d''erreurs ORA ({0}) consignée dans {1}."},

      { "alertLog_archiveHungErrStack_alertmessage", "Processus d''archivage bloqué - Heure/numéro de ligne : {0}."},
      { "alertLog_archiveHungErrStack_alertmessage_clear", "CLEARED - Processus d''archivage bloqué - Heure/numéro de ligne : {0}."},

      { "alertLog_blockCorruptErrStack_alertmessage", "Bloc de données endommagé - Heure/numéro de ligne : {0}."},
      { "alertLog_blockCorruptErrStack_alertmessage_clear", "CLEARED - Bloc de données endommagé - Heure/numéro de ligne : {0}."},

      { "alertLog_sessTerminateErrStack_alertmessage", "Session interrompue - Heure/numéro de ligne : {0}."},
      { "alertLog_sessTerminateErrStack_alertmessage_clear", "CLEARED - Session interrompue - Heure/numéro de ligne : {0}."},

      { "alertLog_mediaFailureErrStack_alertmessage", "Détection d''une défaillance de support - Heure/numéro de ligne : {0}."},
      { "alertLog_mediaFailureErrStack_alertmessage_clear", "CLEARED - Détection d''une défaillance de support - Heure/numéro de ligne : {0}."},

      { "alertLogStatus_genericErrors_alertmessage", "{0} types d''erreur ORA différents ont été détectés dans le journal d''alertes."},
      { "alertLogStatus_genericErrors_alertmessage_clear", "CLEARED - {0} types d''erreur ORA différents ont été détectés dans le journal d''alertes."},

      { "alertLogStatus_archiveHungErrors_alertmessage", "Des erreurs dues au blocage du processus d'archivage ont été détectées dans le journal d'alertes."},
      { "alertLogStatus_archiveHungErrors_alertmessage_clear", "CLEARED - Des erreurs dues au blocage du processus d'archivage ont été détectées dans le journal d'alertes."},

      { "alertLogStatus_blockCorruptErrors_alertmessage", "Des erreurs de bloc de données endommagé ont été détectées dans le journal d'alertes."},
      { "alertLogStatus_blockCorruptErrors_alertmessage_clear", "CLEARED - Des erreurs de bloc de données endommagé ont été détectées dans le journal d'alertes."},

      { "alertLogStatus_sessTerminateErrors_alertmessage", "Des interruptions de session ont été détectées dans le journal d'alertes."},
      { "alertLogStatus_sessTerminateErrors_alertmessage_clear", "CLEARED - Des interruptions de session ont été détectées dans le journal d'alertes."},

      { "alertLogStatus_mediaFailureErrors_alertmessage", "Des défaillances de support ont été détectées dans le journal d'alertes."},
      { "alertLogStatus_mediaFailureErrors_alertmessage_clear", "CLEARED - Des défaillances de support ont été détectées dans le journal d'alertes."},

      { "modeStatusErr_alertmessage", "Le disque {0}.{1} est hors ligne."},
      { "modeStatusErr_alertmessage_clear", "CLEARED - Le disque {0}.{1} est hors ligne."},
      { "modeStatusCount_alertmessage", "{0} disques sont hors ligne."},
      { "modeStatusCount_alertmessage_clear", "CLEARED - {0} disques sont hors ligne."},

      { "CREDS_SYSDBA_USER", "Nom utilisateur SYSDBA"},
      { "CREDS_SYSDBA_PASSWORD", "Mot de passe SYSDBA"},
      { "CREDS_SYSDBA_ROLE", "Rôle SYSDBA"},

      { "CREDS_HOST_USER", "Nom utilisateur de l'hôte"},
      { "CREDS_HOST_PASSWORD", "Mot de passe de l'hôte"}

  };

}
