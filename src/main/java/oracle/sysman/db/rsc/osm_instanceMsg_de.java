/*
 * Supplies German display text for the osm_instance resource family: labels for properties,
 * metrics and credentials, plus alert message patterns with numbered placeholders such as {0} and
 * {1}. A caller asks ResourceBundle for a key, and ListResourceBundle reads the key/value pairs
 * that getContents returns. Those pairs come from one static table in this class, so every
 * instance shares the same data. Pairs named with a _clear suffix carry the resolved wording of
 * the alert pattern that has the same name without the suffix, and _sht keys hold shorter variants
 * of longer labels.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * The _de suffix on the base name osm_instanceMsg lets ResourceBundle.getBundle pick this class
 * for German locales. getBundle links the bundles for the other locales in the chain as parents at
 * run time, regardless of this class extending ListResourceBundle directly. So a key missing here
 * is still looked up in the base bundle, and a key added to the base but not here shows the base
 * text to German users.
 */
public class osm_instanceMsg_de extends ListResourceBundle
{
  /**
   * ResourceBundle loads bundle classes by reflection through a public no-argument constructor.
   * Removing this constructor, or adding another constructor without keeping it, stops getBundle
   * from creating the German bundle.
   */
  public osm_instanceMsg_de()
  {
  }
  /**
   * ListResourceBundle calls this the first time a key is looked up and builds its lookup map from
   * the returned rows. Each row is read as key at index 0 and value at index 1. A null key or
   * value makes that load fail with NullPointerException. When a key appears twice, as
   * osm_instance_usable_file_mb does, the map keeps the later row's value.
   */
  public Object[][] getContents()
  {
      // The shared static array is returned directly rather than copied. Because
      // ListResourceBundle builds its map only once per bundle instance, changing the array after
      // the first lookup does not change what that instance returns.
      return contents;
  }

  /**
   * Each inner array is one pair, with the key first and the German text second. Key names are
   * also used by the other locale bundles, so a renamed key here no longer matches the lookup a
   * caller makes. Values containing {n} are patterns in java.text.MessageFormat style, where {0}
   * is replaced by the first argument. A single apostrophe in such a value would be treated as a
   * quote character by MessageFormat, so any literal apostrophe needs doubling.
   */
  static final Object[][] contents = {

		  { "EMAGENT_DEFAULT_MESSAGE", "Der Wert von {0} ist {1}" },

		  { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "Der Wert von {0} für {1} ist {2}" },

          { "oracle_storage_manager","Automatic Storage Management" },
          { "oracle_database_OracleHome_iprop","Pfad von Oracle-Standardverzeichnis" },
          { "oracle_database_UserName_iprop","Benutzername" },
          { "oracle_database_password_iprop","Kennwort" },
          { "oracle_database_role_iprop","Rolle" },
          { "oracle_database_MachineName_iprop","Rechnername" },
          { "oracle_database_Port_iprop","Port" },
          { "oracle_database_SID_iprop","SID" },
          { "oracle_database_SvcName_iprop","ASM Service-Name" },
          { "oracle_database_trace_iprop","Perl Trace-Ebene" },


         { "osm_instance_resp","Antwort" },
         { "resp_oraerr","ORA- Fehler" },
         { "osm_instance_resp_status","Status" },
         { "osm_instance_diskgroup_usage","Plattengruppenbelegung" },
         { "osm_instance_dg_name","Plattengruppenname" },
         { "osm_instance_total_mb","Gesamte MB" },
         { "osm_instance_free_mb","Freie MB" },
         { "osm_instance_type","Typ" },
         { "osm_instance_used_pct","% Belegt" },
         { "osm_instance_usable_file_mb","Zur Verwendung freie MB" },
         { "osm_instance_usable_total_mb","Gesamte sicher verwendbare MB" },
         { "osm_instance_102_used_pct","% Belegt von Sicher verwendbar" },
         { "osm_instance_mirror_free_mb","Erforderliche freie MB für sicheres Fehler-Recovery" },
         { "osm_instance_redundancy_factor","Redundanzfaktor" },
	 { "osm_instance_usable_file_mb","Sicher verwendbare Datei MB" },

         { "osm_instance_disk_path","Plattenpfad" },
         { "osm_instance_disk_name","Plattenname" },
         { "osm_instance_database_diskgroup_usage","Belegung von Datenbank-Plattengruppe" },
         { "osm_instance_db_name","Datenbankname" },
         { "osm_instance_total_bytes","Gesamte Byte" },
	 
	  { "osm_instance_inst_disk_performance","Instance-Platten-Performance" },
	  { "osm_instance_inst_id","Instance-ID" },
	  { "osm_instance_read_write_errs","Lese-/Schreibfehler" },
	  { "osm_instance_read_response_time","Lesezugriff-Antwortzeit" },
	  { "osm_instance_write_response_time","Schreibzugriff-Antwortzeit" },
	  { "osm_instance_io_response_time","Antwortzeit" },
	  { "osm_instance_reads","Lesezugriffe" },
	  { "osm_instance_writes","Schreibzugriffe" },
	  { "osm_instance_io_ps","IOPS" },
	  { "osm_instance_read_throughput","Lesezugriff-Durchsatz" },
	  { "osm_instance_write_throughput","Schreibzugriff-Durchsatz" },
	  { "osm_instance_io_throughput","I/O-Durchsatz" },
	  { "osm_instance_disk_performance","Cluster-Platten-Performance" },
	  { "osm_instance_response_time","Antwortzeit" },
	  { "osm_instance_reads_ps","Lesezugriffe pro Sekunde" },
	  { "osm_instance_writes_ps","Schreibzugriffe pro Sekunde" },
	  { "osm_instance_io_per_sec","I/O pro Sekunde" },
	  { "osm_instance_writes_throughput","Schreibzugriff-Durchsatz" },
	  { "osm_instance_inst_disk_group_performance","Instance-Plattengruppen-Performance" },
	  { "osm_instance_single_instance_disk_group_performance","Single Instance-Plattengruppen-Performance" },
	  { "osm_instance_disk_group_performance","Cluster-Plattengruppen-Performance" },


	  { "oracle_database_alertLog","Alert Log" },
	  { "oracle_database_alertLog_timeLine","Zeitstempel/LineNumber" },
	  { "oracle_database_alertLog_genericErrStack","Fehler-Stack von Alert Log" },
	  { "oracle_database_alertLog_archiveHungErrStack","Fehler-Stack bei blockiertem Archiver-Prozess" },
	  { "oracle_database_alertLog_blockCorruptErrStack","Fehler-Stack wegen beschädigtem Datenblock" },
	  { "oracle_database_alertLog_sessTerminateErrStack","Fehler-Stack wegen beendeter Session" },
	  { "oracle_database_alertLog_mediaFailureErrStack","Fehler-Stack wegen Media-Fehler" },
	  { "oracle_database_alertLog_traceFileName","Trace-Dateiname von Fehler-Stack von Alert Log" },

	  { "oracle_database_alertLog_fileName","Alert Log-Name" },
	  { "alertLogStatus","Alert Log-Fehlerstatus" },
	  { "alertLogStatus_genericErrors","Allgemeiner Alert Log-Fehlerstatus" },
	  { "alertLogStatus_archiveHungErrors","Alert Log-Fehlerstatus wegen blockiertem Archiver-Prozess" },
	  { "alertLogStatus_blockCorruptErrors","Alert Log-Fehlerstatus wegen beschädigtem Datenblock" },
	  { "alertLogStatus_blockCorruptErrors_sht","Fehlerstatus wegen Datenblockbeschädigung" },
	  { "alertLogStatus_sessTerminateErrors","Alert Log-Fehlerstatus wegen beendeter Session" },
	  { "alertLogStatus_sessTerminateErrors_sht","Fehlerstatus wegen Session beendet" },
	  { "alertLogStatus_mediaFailureErrors","Alert Log-Fehlerstatus wegen Media-Fehler" },
	  { "alertLogStatus_mediaFailureErrors_sht","Fehlerstatus Media-Fehler" },

	  { "oracle_database_alertLogContent","Inhalt von Alert Log" },
	  { "oracle_database_alertLog_content","Inhalt" },

            { "disk_status", "Plattenstatus" },
            { "osm_instance_disk_mode_status", "Plattenmodus-Status" },
            { "disk_status_rollup", "Anzahl von Offline-Platten" },
            { "osm_instance_delta_offline", "Delta Offline-Platten" },

         
 
         { "Response_Status_alertmessage","Anmeldung bei ASM Instance nicht erfolgreich. {0}" },
         { "Response_Status_alertmessage_clear","GELÖST - Anmeldung bei ASM-Instance nicht erfolgreich: {0}." },
         { "DiskGroup_Usage_alertmessage","Plattengruppe {0} ist {1}% belegt." },
         { "DiskGroup_Usage_alertmessage_clear","GELÖST - Plattengruppe {0} ist {1}% belegt." },
	 { "DiskGroup_102_usage_alertmessage","Plattengruppe {0} hat {1}% des sicher verwendbaren freien Platzes belegt." },
         { "DiskGroup_102_usage_alertmessage_clear","GELÖST - Plattengruppe {0} hat {1}% des sicher verwendbaren freien Platzes belegt." },

         { "Disk_ReadWrite_alertmessage","Platte {0}.{1} enthält {2} Lese-/Schreibfehler." },
         { "Disk_ReadWrite_alertmessage_clear","GELÖST - Platte {0}.{1} enthält {2} Lese-/Schreibfehler." },
	 

	 { "alertLog_genericErrStack_alertmessage","ORA-Fehler-Stack ({0}) protokolliert in {1}." },
	 { "alertLog_genericErrStack_alertmessage_clear","GELÖST - ORA-Fehler-Stack ({0}) protokolliert in {1}." },
	  { "alertLog_archiveHungErrStack_alertmessage","Archiver-Prozess bei Zeit/Zeilennummer blockiert: {0}" },
	  { "alertLog_archiveHungErrStack_alertmessage_clear","GELÖST - Archiver-Prozess bei Zeit/Zeilennummer blockiert: {0}" },
	  { "alertLog_blockCorruptErrStack_alertmessage","Ein Datenblock wurde bei Zeit/Zeilennummer beschädigt: {0}." },
	  { "alertLog_blockCorruptErrStack_alertmessage_clear","GELÖST - Ein Datenblock wurde bei Zeit/Zeilennummer beschädigt: {0}." },
	  { "alertLog_sessTerminateErrStack_alertmessage","Eine Session wurde bei Zeit/Zeilennummer beendet: {0}." },
	  { "alertLog_sessTerminateErrStack_alertmessage_clear","GELÖST - Eine Session wurde bei Zeit/Zeilennummer beendet: {0}." },
	  { "alertLog_mediaFailureErrStack_alertmessage","Media-Fehler wurde bei Zeit/Zeilennummer ermittelt: {0}." },
	  { "alertLog_mediaFailureErrStack_alertmessage_clear","GELÖST - Media-Fehler wurde bei Zeit/Zeilennummer ermittelt: {0}." },

	  { "alertLogStatus_genericErrors_alertmessage","{0} eindeutige Typen von ORA- Fehlern wurden in dem Alert Log gefunden." },
	  { "alertLogStatus_genericErrors_alertmessage_clear","GELÖST - {0} eindeutige Typen von ORA- Fehlern wurden in dem Alert Log gefunden." },
	  { "alertLogStatus_archiveHungErrors_alertmessage","Fehler wegen blockiertem Archiver-Prozess wurden in dem Alert Log gefunden." },
	  { "alertLogStatus_archiveHungErrors_alertmessage_clear","GELÖST - Fehler wegen blockiertem Archiver-Prozess wurden in dem Alert Log gefunden." },
	  { "alertLogStatus_blockCorruptErrors_alertmessage","Fehler wegen beschädigtem Datenblock wurden in dem Alert Log gefunden." },
	  { "alertLogStatus_blockCorruptErrors_alertmessage_clear","GELÖST - Fehler wegen beschädigtem Datenblock wurden in dem Alert Log gefunden." },
	  { "alertLogStatus_sessTerminateErrors_alertmessage","Session-Beendigungen wurden in dem Alert Log gefunden." },
	  { "alertLogStatus_sessTerminateErrors_alertmessage_clear","GELÖST - Session-Beendigungen wurden in dem Alert Log gefunden." },
	  { "alertLogStatus_mediaFailureErrors_alertmessage","Media-Fehler wurden in dem Alert Log gefunden." },
	  { "alertLogStatus_mediaFailureErrors_alertmessage_clear","GELÖST - Media-Fehler wurden in dem Alert Log gefunden." },
	  { "modeStatusErr_alertmessage","Platte {0}.{1} ist offline." },
          { "modeStatusErr_alertmessage_clear","GELÖST - Platte {0}.{1} ist offline." },
          { "modeStatusCount_alertmessage","{0} Platten sind offline." },
          { "modeStatusCount_alertmessage_clear","GELÖST - {0} Platten sind offline." },

	  { "CREDS_SYSDBA_USER","SYSDBA-Benutzername" },
	  { "CREDS_SYSDBA_PASSWORD","SYSDBA-Kennwort" },
	  { "CREDS_SYSDBA_ROLE","SYSDBA-Rolle" },
	  { "CREDS_HOST_USER","Host-Benutzername" },
	  { "CREDS_HOST_PASSWORD","Host-Kennwort" }
        };
}
