/*
 * German translations for the cluster-database monitoring texts, handed to Java's ResourceBundle
 * lookup as a single table of key/value pairs. The table covers target property labels, metric
 * group and column labels, and alert texts. Each alert text under a key ending in _alertmessage
 * has a twin ending in _alertmessage_clear that repeats it behind a "GELÖST - " prefix with the
 * same {n} placeholders. When getBundle resolves this class for a German locale, any key missing
 * here is looked up in the parent bundle that getBundle links in, not in a superclass.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly rather than the rac_databaseMsg base class, so it supplies
 * no entries of its own by inheritance. Fallback to the base bundle for keys absent here comes
 * only from the parent chain that ResourceBundle.getBundle builds from the class name suffix. The
 * class must stay public with a public no-argument constructor (the implicit one here), because
 * getBundle creates it reflectively.
 */
public class rac_databaseMsg_de extends ListResourceBundle
{
    /**
     * Hands back the shared static array itself, not a copy. ListResourceBundle reads it once per
     * bundle instance, on the first lookup, into its own key map and serves later getObject or
     * getString calls from that map. An edit to the array after that first lookup would therefore
     * not be seen by the bundle. A null key or value in any row makes that first load fail with a
     * NullPointerException. Every row here has two non-null strings.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    static final Object[][] contents = 
    {

        {"EMAGENT_DEFAULT_MESSAGE", "Der Wert von {0} ist {1}"},
        {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "Der Wert von {0} f\u00FCr {1} ist {2}"},


        {"rac_database_name","Cluster-Datenbank"},
        {"rac_database_OracleHome_iprop","Pfad zu Oracle-Standardverzeichnis"},
        {"rac_database_UserName_iprop","Benutzername"},
        {"rac_database_password_iprop","Kennwort"},
        {"rac_database_role_iprop","Rolle"},
        {"rac_database_cluster_iprop","Cluster-Name"},
        {"rac_database_MachineName_iprop","Rechnername"},
        {"rac_database_Port_iprop","Port"},
        {"rac_database_SID_iprop","Datenbank-SID"},
        {"rac_database_service_iprop","Service-Name"},
        {"rac_database_trace_iprop","Perl Trace-Ebene"},

        {"agent_resp","Agent-seitige Antwort"},
        {"resp_userLogon","Benutzer-Anmeldezeit (ms)"},
        {"resp_userLogon_short","Anmeldezeit (ms)"},
        {"resp_status","Status"},
        {"resp_state","Status"},

        {"problemTbsp","Tablespaces Voll"},
        {"tbspName","Tablespace-Name"},
        {"pctUsed","Belegter Platz in Tablespace (%)"},

        {"problemTbsp10iDct","Tablespaces Voll (dictionary-verwaltet)"},
        {"pctUsed10iDct","Belegter Speicherplatz in Tablespace (%) (dictionary-verwaltet)"},

        {"problemSegTbsp","Tablespaces mit Problem-Segmenten"},
        {"segsChunkSmlCnt","Anzahl von Segmenten, die nicht erweitert werden k\u00F6nnen"},
        {"segsChunkSmlMessage","Segmente, die nicht erweitert werden k\u00F6nnen"},
        {"segsMaxExtsCnt","Anzahl von Segmenten, die Max. Extents erreichen"},
        {"segsMaxExtsMessage","Segmente, die Max. Extents erreichen"},

        {"dg","Data Guard"},
        {"dg_name","Name"},
        {"dg_dnr1","Nicht empfangene Daten (Logs)"},
        {"dg_dnr2","Nicht empfangene Daten (MB)"},
        {"dg_dna1","Nicht angewendete Daten (Logs)"},
        {"dg_dna2","Nicht angewendete Daten (MB)"},
        {"dg_status","Data Guard-Status"},

        {"deferredTrans_count","Verz\u00F6gerte Transaktionen"},
        {"errortrans_error","Anzahl von Fehlern bei verz\u00F6gerten Transaktionen"},
        {"deftrans_count_name","Anzahl von verz\u00F6gerten Transaktionen"},

        {"db_dbNInstanceInfo","mgmt_db_dbNInstanceInfo"},
        {"db_dbNInstanceInfo_database_name","DB-Name"},
        {"db_dbNInstanceInfo_global_name","Globaler Name"},
        {"db_dbNInstanceInfo_banner","DB-Version"},
        {"db_dbNInstanceInfo_host_name","Host-Name"},
        {"db_dbNInstanceInfo_instance_name","Instance-Name"},
        {"db_dbNInstanceInfo_startup_time","Zeit von Hochfahren von Instance"},
        {"db_dbNInstanceInfo_logins","Eingeschr\u00E4nkter Modus"},
        {"db_dbNInstanceInfo_log_mode","Log-Modus"},
        {"db_dbNInstanceInfo_open_mode","Schreibgesch\u00FCtzter Modus"},
        
        {"userBlock","Benutzerblock"},
        {"userBlock_blocking_sid","Instance-Name - ID von blockierender Session"},
        {"userBlock_count","Anzahl von blockierenden Sessions"},

        {"db_FeatureUsage","Feature-Verwendung"},
        {"db_FeatureUsage_database_name","DBID"},
        {"db_FeatureUsage_feature_name","Feature-Name"},
        {"db_FeatureUsage_currently_used","Aktuell benutzt"},
        {"db_FeatureUsage_detected_usages","Ermittelte Verwendungen"},
        {"db_FeatureUsage_first_usage_date","Erstes Verwendungsdatum"},
        {"db_FeatureUsage_last_usage_date","Letztes Verwendungsdatum"},
        {"db_FeatureUsage_version","Version"},
        {"db_FeatureUsage_last_sample_date","Letztes Sample-Datum"},
        {"db_FeatureUsage_last_sample_period","Letzter Sample-Zeitraum"},
        {"db_FeatureUsage_total_samples","Gesamte Samples"},
        {"db_FeatureUsage_aux_count","Anzahl"},
        {"db_FeatureUsage_description","Beschreibung"},

        {"db_redoLogs","mgmt_db_redoLogs"},
        {"db_redoLogs_group_num","Gruppe"},
        {"db_redoLogs_status","Status"},
        {"db_redoLogs_members","Member"},
        {"db_redoLogs_file_name","Dateiname"},
        {"db_redoLogs_archived","Archiviert"},
        {"db_redoLogs_logsize","Log-Gr\u00F6\u00DFe"},
        {"db_redoLogs_sequence_num","Sequence-Nummer"},
        {"db_redoLogs_first_change","Erste \u00C4nderung"},

        {"db_datafiles","mgmt_db_datafiles"},
        {"db_datafiles_name","Datendateiname"},
        {"db_datafiles_status","Status"},
        {"db_datafiles_tablespace_name","Tablespace-Name"},
        {"db_datafiles_file_size","Dateigr\u00F6\u00DFe"},
        {"db_datafiles_autoextensible","Automatisch erweiterbar"},
        {"db_datafiles_increment_by","Erh\u00F6hen um"},
        {"db_datafiles_max_file_size","Max. Dateigr\u00F6\u00DFe"},

        {"db_tablespaces","mgmt_db_tablespaces"},
        {"db_tablespaces_name","Tablespace-Name"},
        {"db_tablespaces_status","Status"},
        {"db_tablespaces_contents","Typ"},
        {"db_tablespaces_extent_management","Extent-Verwaltung"},
        {"db_tablespaces_allocation_type","Zuweisungstyp"},
        {"db_tablespaces_logging","Logging"},
        {"db_tablespaces_tablespace_size","Gr\u00F6\u00DFe"},
        {"db_tablespaces_initial_ext_size","Initial Extent-Gr\u00F6\u00DFe"},
        {"db_tablespaces_next_extent","Next Extent"},
        {"db_tablespaces_increment_by","Erh\u00F6hen um"},
        {"db_tablespaces_max_extents","Max. Extents"},

        {"db_controlfiles","mgmt_db_controlfiles"},
        {"db_controlfiles_file_name","Dateiname"},
        {"db_controlfiles_status","Status"},
        {"db_controlfiles_creation_date","Erstellungsdatum"},
        {"db_controlfiles_sequence_num","Sequence-Nummer"},
        {"db_controlfiles_change_num","\u00C4nderungsnummer"},
        {"db_controlfiles_mod_date","\u00C4nderungsdatum"},

        {"db_rollback_segs","mgmt_db_rollback_segs"},
        {"db_rollback_segs_rollname","Name"},
        {"db_rollback_segs_status","Status"},
        {"db_rollback_segs_tablespace_name","Tablespace-Name"},
        {"db_rollback_segs_extents","Extents"},
        {"db_rollback_segs_rollsize","Gr\u00F6\u00DFe"},
        {"db_rollback_segs_initial_size","Ausgangsgr\u00F6\u00DFe"},
        {"db_rollback_segs_next_size","N\u00E4chste Gr\u00F6\u00DFe"},
        {"db_rollback_segs_maximum_size","Maximale Gr\u00F6\u00DFe"},
        {"db_rollback_segs_minimum_extents","Min. Extents"},
        {"db_rollback_segs_pct_increase","Pct Increase"},
        {"db_rollback_segs_optsize","Optsize"},
        {"db_rollback_segs_aveactive","Aveactive"},
        {"db_rollback_segs_wraps","Wraps"},
        {"db_rollback_segs_shrinks","Shrinks"},
        {"db_rollback_segs_aveshrink","Aveshrink"},
        {"db_rollback_segs_hwmsize","Hwmsize"},

        {"db_license","mgmt_db_license"},
        {"db_license_sessions_max","Max. Sessions"},
        {"db_license_sessions_warning","Warnungs-Sessions"},
        {"db_license_sessions_current","Aktuelle Sessions"},
        {"db_license_sessions_highwater","Highwater Sessions"},
        {"db_license_users_max","Max. Benutzer"},

        {"ha_info","mgmt_ha_info"},
        {"db_ha_dbid","Datenbank-ID"},
        {"db_ha_force_logging","Force Logging"},
        {"db_ha_database_role","Datenbankrolle"},
        {"db_ha_flashback_on","Flashback aktiviert"},

        {"ha_init_params","mgmt_ha_init_params"},
        {"ha_init_params_name","Name"},
        {"ha_init_params_value","Wert"},

        {"ha_files","mgmt_ha_files"},
        {"ha_files_type","Dateitypname"},
        {"ha_files_size","Gesamte Gr\u00F6\u00DFe"},

        {"ha_backup","mgmt_ha_backup"},
        {"ha_backup_end_time","Endzeit"},
        {"ha_backup_status","Status"},

        {"ha_rman_config","mgmt_ha_rman_config"},
        {"ha_rman_config_name","Name"},
        {"ha_rman_config_value","Wert"},


        {"invalid_objects","Ung\u00FCltige Objekte nach Schema"},
		{"invalid_objects_owner","Eigent\u00FCmer von ung\u00FCltigen Objekten"},
		{"invalid_objects_count","Ung\u00FCltige Anzahl von Objekten des Eigent\u00FCmers"},
		{"all_invalid_objects","Ung\u00FCltige Objekte"},
		{"all_invalid_objects_total_count","Gesamtanzahl von ung\u00FCltigen Objekten"},
        {"oracle_database_dbjob_status","Status von Datenbank-Job"},
        {"oracle_database_dbjob_status_broken","Anzahl von unterbrochenen Jobs"},
        {"oracle_database_dbjob_status_failed","Anzahl von nicht erfolgreichen Jobs"},
        {"suspended_session","Unterbrochene Session"},
        {"suspended_session_count","Anzahl von unterbrochenen Sessions"},
        {"Suspended_Session","Session unterbrochen"},
        {"Suspended_Session_Object_Causing","Objekt, das Folgendes verursacht"},
        {"Suspended_Session_Tablespace","Session unterbrochen durch Tablespace-Einschr\u00E4nkung"},
        {"Suspended_Session_Rollback_Segment","Session unterbrochen durch Rollback-Segment-Einschr\u00E4nkung"},
        {"Suspended_Session_Data_Object","Session unterbrochen durch Datenobjekt-Einschr\u00E4nkung"},
        {"Suspended_Session_Quota","Session unterbrochen durch Quota-Einschr\u00E4nkung"},
        {"Recovery_Area","Recovery-Bereich"},
        {"Recovery_Area_Free_Space","Freier Platz in Recovery-Bereich (%)"},
        {"Snap_Shot_Too_Old","Snapshot zu alt"},
        {"Snap_Shot_Too_Old_Object_Causing","Objekt, das Folgendes verursacht"},
        {"Snap_Shot_Too_Old_Tablespace","Snapshot zu alt wegen Tablespace-Grenzwert"},
        {"Snap_Shot_Too_Old_Rollback_Segment","Snapshot zu alt wegen Rollback-Segment-Grenzwert"},

        {"install_demo_accounts","Standardm\u00E4\u00DFige Installations- und Demo-Accounts"},
        {"default_user_password","Standardbenutzer und -kennw\u00F6rter"},
        {"system_privileges","Systemberechtigungen f\u00FCr \u00F6ffentliche Rolle"},
        {"execute_privilege","Berechtigung zur Ausf\u00FChrung von Objekt f\u00FCr \u00F6ffentliche Rolle"},
        {"unlimited_login_attempts","Anzahl von nicht erfolgreichen Anmeldeversuchen"},
        {"sufficient_dbsnmp_privilege","DBSNMP-Berechtigung"},

		{"Agent_Response_Status_alertmessage", "Anmeldung bei lokaler Instance nicht m\u00F6glich (kann ignoriert werden): {0}."},
		{"Agent_Response_Status_alertmessage_clear", "GEL\u00d6ST - Anmeldung bei lokaler Instance nicht m\u00F6glich (kann ignoriert werden): {0}."},
		{"problemTbsp_pctUsed_alertmessage", "Tablespace [{0}] ist [{1} Prozent] voll"},
		{"problemTbsp_pctUsed_alertmessage_clear", "GEL\u00d6ST - Tablespace [{0}] ist [{1} Prozent] voll"},
		{"problemTbsp10iDct_pctUsed_alertmessage", "Tablespace [{0}] ist [{1} Prozent] voll"},
		{"problemTbsp10iDct_pctUsed_alertmessage_clear", "GEL\u00d6ST - Tablespace [{0}] ist [{1} Prozent] voll"},
		{"problemSegTbsp_segsChunkSmlCnt_alertmessage", "{0} Segmente in {1} Tablespace k\u00f6nnen nicht erweitert werden."},
		{"problemSegTbsp_segsChunkSmlCnt_alertmessage_clear", "GEL\u00d6ST - {0} Segmente in {1} Tablespace k\u00f6nnen nicht erweitert werden."},
		{"problemSegTbsp_segsMaxExtsCnt_alertmessage", "{0} Segmente in {1} Tablespace erreichen Max. Extents."},
		{"problemSegTbsp_segsMaxExtsCnt_alertmessage_clear", "GEL\u00d6ST - {0} Segmente in {1} Tablespace erreichen Max. Extents."},
        {"dg_dnr1_alertmessage", "Standby-Datenbank {0} hat die letzten {1} Logs aus der Prim\u00E4rdatenbank nicht empfangen."},
        {"dg_dnr1_alertmessage_clear", "GEL\u00D6ST - Standby-Datenbank {0} hat die letzten {1} Logs aus der Prim\u00E4rdatenbank nicht empfangen."},
        {"dg_dnr2_alertmessage", "Standby-Datenbank {0} hat die letzten {1} MB Daten aus der Prim\u00E4rdatenbank nicht empfangen."},
        {"dg_dnr2_alertmessage_clear", "GEL\u00D6ST - Standby-Datenbank {0} hat die letzten {1} MB Daten aus der Prim\u00E4rdatenbank nicht empfangen."},
        {"dg_dna1_alertmessage", "Standby-Datenbank {0} hat die letzten {1} empfangenen Logs nicht angewendet."},
        {"dg_dna1_alertmessage_clear", "GEL\u00D6ST - Standby-Datenbank {0} hat die letzten {1} empfangenen Logs nicht angewendet."},
        {"dg_dna2_alertmessage", "Standby-Datenbank {0} hat die letzten  empfangenen {1} MB Daten nicht angewendet."},
        {"dg_dna2_alertmessage_clear", "GEL\u00D6ST - Standby-Datenbank {0} hat die letzten  empfangenen {1} MB Daten nicht angewendet."},
        {"dg_status_alertmessage", "Der Data Guard-Status von {0} ist {1}."},
        {"dg_status_alertmessage_clear", "GEL\u00D6ST - Der Data Guard-Status von {0} ist {1}."},
        {"suspended_session_count_alertmessage", "{0} Session(s) sind unterbrochen."},
        {"suspended_session_count_alertmessage_clear", "GEL\u00D6ST - {0} Session(s) sind unterbrochen."},
        {"DeferredTrans_errortrans_count_alertmessage", "Anzahl von verz\u00F6gerten Transaktionen mit Fehlern betr\u00E4gt {0}."},
        {"DeferredTrans_errortrans_count_alertmessage_clear", "GEL\u00D6ST - Anzahl von verz\u00F6gerten Transaktionen mit Fehlern betr\u00E4gt {0}."},
        {"DeferredTrans_deftrans_count_alertmessage", "Anzahl von verz\u00F6gerten Transaktionen betr\u00E4gt {0}."},
		{"DeferredTrans_deftrans_count_alertmessage_clear", "GEL\u00D6ST - Anzahl von verz\u00F6gerten Transaktionen betr\u00E4gt {0}."},
		{"rac_UserBlock_count_alertmessage","Session {0}, die {1} andere Sessions f\u00FCr alle Instances blockiert."},
		{"rac_UserBlock_count_alertmessage_clear","GEL\u00D6ST - Session {0}, die {1} andere Sessions f\u00FCr alle Instances blockiert."},

		{"invalid_objects_count_alertmessage", "{0} Objekte sind im Schema {1} ung\u00FCltig."},
		{"invalid_objects_count_alertmessage_clear", "GEL\u00D6ST - {0} Objekte sind im Schema {1} ung\u00FCltig."},
		{"all_invalid_objects_total_count_alertmessage", "{0} Objekte sind in der Datenbank ung\u00FCltig."},
		{"all_invalid_objects_total_count_alertmessage_clear", "GEL\u00D6ST - {0} Objekte sind in der Datenbank ung\u00FCltig."},
		{"dbjob_status_broken_alertmessage", "{0} Jobs sind unterbrochen."},
		{"dbjob_status_broken_alertmessage_clear", "GEL\u00D6ST - {0} Jobs sind unterbrochen."},
		{"dbjob_status_failed_alertmessage", "{0} Jobs waren nicht erfolgreich."},
		{"dbjob_status_failed_alertmessage_clear", "GEL\u00D6ST - {0} Jobs waren nicht erfolgreich."},

		{"dg_fot_alertmessage","Etwa {0} Sekunden von Redo wurden noch nicht f\u00FCr diese Standby-Datenbank angewendet."},
		{"dg_fot_alertmessage_clear","GEL\u00D6ST - Etwa {0} Sekunden von Redo wurden noch nicht f\u00FCr diese Standby-Datenbank angewendet."},
		{"dg_lag_alertmessage","Die Standby-Datenbank liegt etwa {0} Sekunden hinter der Prim\u00e4rdatenbank."},
		{"dg_lag_alertmessage_clear","GEL\u00D6ST - Die Standby-Datenbank liegt etwa {0} Sekunden hinter der Prim\u00e4rdatenbank."},
		{"dg_pdl_alertmessage","Etwa {0} Sekunden von Redo sind noch nicht auf dieser Standby-Datenbank verf\u00FCgbar."},
		{"dg_pdl_alertmessage_clear","GEL\u00D6ST - Etwa {0} Sekunden von Redo sind noch nicht auf dieser Standby-Datenbank verf\u00FCgbar."},
		{"dg_rar_alertmessage","Die Redo-Anwendenrate liegt bei {0} KB/s"},
		{"dg_rar_alertmessage_clear","GEL\u00D6ST - Die Redo-Anwendenrate liegt bei {0} KB/s"},
		{"dg_tslra_alertmessage","Der Zeitstempel des letzten angewendeten Redo ist {0}"},
		{"dg_tslra_alertmessage_clear","GEL\u00D6ST - Der Zeitstempel des letzten angewendeten Redo ist {0}"},
		{"dg_tslrg_alertmessage","Der Zeitstempel des letzten generierten Redo ist {0}"},
		{"dg_tslrg_alertmessage_clear","GEL\u00D6ST - Der Zeitstempel des letzten generierten Redo ist {0}"},
		{"dg_rgr_alertmessage","Die Redo-Generierungsrate betr\u00E4gt {0} KB/s"},
		{"dg_rgr_alertmessage_clear","GEL\u00D6ST - Die Redo-Generierungsrate betr\u00E4gt {0} KB/s"},
		{"dg_fsfo_alertmessage","Ein Fast-Start Failover ist bei {0} aufgetreten."},
		{"dg_fsfo_alertmessage_clear","GEL\u00D6ST - Ein Fast-Start Failover ist bei {0} aufgetreten."},
		{"dg_pperf","Data Guard Performance"},
		{"dg_rg","Redo generiert"},
		{"dg_last_redo_time","Letzte Redo-Generierungszeit"},
		{"dg_redo_rate_KB","Redo-Generierungsrate (KB/Sekunde)"},
		{"dg_sperf","Data Guard Performance"},
		{"dg_fot","Verbleibende Anwendenzeit (Sekunden)"},
		{"dg_lag","Lag-Zeit (Sekunden)"},
		{"dg_pdl","Potenzieller Datenverlust"},
		{"dg_rda","Redo angewendet (Bl\u00F6cke)"},
		{"dg_last_redo_atime","Letzte Redo-Anwendenzeit"},
		{"dg_redo_arate_KB","Redo-Anwendenrate (KB/Sekunde)"},
		{"dgfsfo_status","Data Guard Fast-Start Failover"},
		{"dg_fs","Fast-Start Failover-\u00DCbergang"},
		{"cardinality","Datenbankkardinalit\u00E4t"},
		{"cardinality_active_instance_count","Anzahl von offenen Instances"},
		{"cardinality_total_instance_count","Gesamtanzahl von Instances"},
		{"cardinality_alertmessage", "{0} Instances von {1} sind hochgefahren."},
		{"cardinality_alertmessage_clear","GEL\u00D6ST - {0} Instances von {1} sind hochgefahren."}
    };

}
