/*
 * Supplies the German text for a cluster database services management screen as a static
 * key-to-string table that the standard ResourceBundle machinery reads. A caller asks
 * ResourceBundle.getBundle for the base name without the _de suffix under a German locale, then
 * looks strings up by key. ListResourceBundle calls getContents once, builds a map from its rows
 * and answers later lookups from that map. The rows cover column headings, status advice, action
 * and button labels, page titles and descriptions, error dialogs, per-operation outcome messages,
 * progress and confirmation text, and service attribute labels. Several values hold indexed
 * placeholders that callers must fill in before display.
 */
package oracle.sysman.db.rsc.rac;

import java.util.ListResourceBundle;

/**
 * The _de suffix is what ResourceBundle.getBundle matches against a German locale in its candidate
 * search, so renaming the class or moving it out of this package stops it being found under the
 * base name. A key missing from this table falls through to the parent bundle that getBundle
 * chained in, if any; when no bundle in the chain holds the key, getString throws
 * MissingResourceException. Keys here are meant to match those of the other locale variants of the
 * same base name, since callers use one key set for every language.
 */
public class RacServicesMsg_de extends ListResourceBundle
{
	/**
	 * Hands the library the shared static table itself rather than building a new array. That is
	 * enough because ListResourceBundle reads it only once, when the first lookup loads its
	 * internal map. The load throws NullPointerException for a row whose key or value is null. It
	 * puts rows into a hash map in array order, so if a key appeared twice the later row's text
	 * would silently replace the earlier one. Edits to the array after that first lookup are not
	 * seen by the bundle.
	 */
	public Object[][] getContents() 
	{
    		// The returned array must consist of two-element rows with the key at index 0. The
    		// library casts that element to String, so a row with any other key type fails with
    		// ClassCastException on the first lookup rather than at compile time. Row order does
    		// not affect lookups.
    		return contents;
	}

	static final Object[][] contents = 
	{
			
		{"SERVICENAME","Service-Name"},

		{"INSTANCENAME","Instance-Name"},

		{"RUNNING_INSTANCES","Ausgef\u00fchrte Instances"},

		{"PREFERRED_INSTANCES","Bevorzugte Instances"},

		{"AVAILABLE_INSTANCES","Verf\u00fcgbare Instances"},

		{"TAF_POLICY","Transparent Application Failover (TAF) Policy"},

		{"STATUS","Status"},

		{"SERVICE_STATUS","Service-Status"},

		{"SERVICE_STATUS_FORINST","Service-Status f\u00fcr Instance"},

		{"INSTANCE_STATUS","Instance-Status"},

		{"CONFIGURATION","Service-Policy"},

		{"ADVICE","Status-Details"},

		{"ADVICE_MAIN_WARNING_SERVICE_DISABLED","Service ist auf allen Instances deaktiviert."},

		{"ADVICE_MAIN_WARNING_SERVICE_DOWN","Service ist nicht gestartet."},

		{"ADVICE_MAIN_WARNING_SERVICE_RUNNING","Service ist mit Warnungen gestartet."},

		{"ADVICE_MAIN_WARNING_PREFINST_PROBLEM","Service ist auf einer oder mehreren bevorzugten Instances heruntergefahren."},

		{"ADVICE_MAIN_WARNING_PREFAVAILINST_PROBLEM","Service ist auf einer oder mehreren bevorzugten und und einer oder mehreren verf\u00fcgbaren Instances heruntergefahren."},

		{"ADVICE_MAIN_WARNING_AVAILINST_PROBLEM","Bei einer oder mehreren verf\u00fcgbaren Instances liegt ein Problem vor."},

		{"ADVICE_MAIN_SERVICE_UP","Service ist auf allen bevorzugten Instances gestartet."},

		{"ADVICE_DETAIL_WARNING_PREFINST_DOWN","Bevorzugte Instance ist heruntergefahren."},

		{"ADVICE_DETAIL_WARNING_PREFINST_DISABLED","Service ist auf dieser bevorzugten Instance deaktiviert."},

		{"ADVICE_DETAIL_WARNING_PREFINST_STOPPED","Service ist auf dieser bevorzugten Instance gestoppt."},

		{"ADVICE_DETAIL_WARNING_AVAILINST_DOWN","Verf\u00fcgbare Instance ist heruntergefahren"},

		{"ADVICE_DETAIL_WARNING_AVAILINST_DISABLED","Service ist auf dieser verf\u00fcgbaren Instance deaktiviert."},

		{"SERVICES_TITLE","Cluster-verwaltete Datenbank-Services"},

		{"SERVICES_DESC","Als N\u00e4chstes wird der Status aller cluster-verwalteten Services angezeigt, die f\u00fcr die aktuelle Datenbank definiert sind. W\u00e4hlen Sie einen Service, um den Status seiner Instances zu verwalten."},

		{"MANAGE_SERVICE","Verwalten"},

		{"START_SERVICE","Starten"},

		{"STOP_SERVICE","Stoppen"},

		{"ENABLE_SERVICE","Aktivieren"},

		{"DISABLE_SERVICE","Deaktivieren"},

		{"CREATE_SERVICE","Service erstellen"},

		{"EDIT_SERVICE","Attribute bearbeiten"},

		{"DELETE_SERVICE","L\u00f6schen"},

		{"ENABLE","Aktivieren"},

		{"DISABLE","Deaktivieren"},

		{"STOP","Stoppen"},

		{"START","Starten"},

		{"RELOCATE","Umspeichern"},

		{"ENABLE_ALL","Alle aktivieren"},

		{"DISABLE_ALL","Alle deaktivieren"},

		{"STOP_ALL","Alle stoppen"},

		{"START_ALL","Alle starten"},

		{"SERVICE_DETAILS_TITLE","Cluster-verwalteter Datenbank-Service: {0}"},

		{"SERVICE_DETAILS_DESC","Der Service wurde zur Ausf\u00fchrung auf den folgenden Instances konfiguriert. Ein Service wurde m\u00f6glicherweise auf einer Instance gestoppt, wenn die Instance heruntergefahren oder f\u00fcr den Service deaktiviert ist. Wenn ein Service auf einer heruntergefahrenen Instance gestartet wird, wird zuerst die heruntergefahrene Instance hochgefahren."},

		{"OPERATION_DOALL_TEXT","Vorgang auf allen Instances ausf\u00fchren"},

		{"TIP_LABEL","Tipp"},

		{"INSTANCE_HEADER","Instances"},

		{"TAF_NONE_TIP_TEXT","Mit dieser Policy erfolgt kein Failover des Services auf verf\u00fcgbare Instances. "},

		{"TAF_BASIC_TIP_TEXT","Mit dieser Policy erfolgt ein Failover des Services auf verf\u00fcgbare Instances, wobei die zum Zeitpunkt des Failovers bestehenden Verbindungen benutzt werden."},

		{"TAF_PRECONNECT_TIP_TEXT","Mit dieser Policy erfolgt ein Failover des Services auf verf\u00fcgbare Instances, wobei die vor dem Zeitpunkt des Failovers aufgebauten Verbindungen benutzt werden."},

		{"PAGE_REFRESHED","Seite aktualisiert"},

		{"PERF_PAGE_LINKTEXT","Service-Performance"},

		{"TOP_CONSUMERS","Top Consumer"},

		{"DETAILS","Details"},

		{"EDIT","Bearbeiten"},

		{"SPECIFY_CREDENTIALS_HEADER","Cluster-verwaltete Datenbank-Services: Cluster- und Datenbank-Anmeldung"},

		{"SPECIFY_CREDENTIALS_DESC","Geben Sie die folgenden ID-Daten an, um Services f\u00fcr die Cluster-Datenbank zu verwalten."},

		{"CLUSTER_USER_TEXT","Benutzername"},

		{"CLUSTER_PASS_TEXT","Kennwort"},

		{"ACTIONS","Aktionen"},

		{"OK_BUTTON","OK"},

		{"CANCEL_BUTTON","Abbrechen"},

		{"LOGIN_BUTTON","Anmelden"},

		{"GO_BUTTON","Los"},

		{"REFRESH_BUTTON","Aktualisieren"},

		{"ENABLE_TITLE","Service aktivieren"},

		{"ENABLE_DESC","Ein Service kann entweder f\u00fcr alle bevorzugten und verf\u00fcgbaren Instances oder nur f\u00fcr eine spezifische Instance ausgew\u00e4hlt werden. "},

		{"ENABLE_DOALL_TEXT","Service f\u00fcr alle Instances aktivieren"},

		{"ENABLE_TABLE_DESC","W\u00e4hlen Sie eine der folgenden Instances:"},

		{"DISABLE_TITLE","Service deaktivieren"},

		{"DISABLE_DESC","Ein Service kann entweder f\u00fcr alle bevorzugten und verf\u00fcgbaren Instances, die gestoppt sind, oder nur f\u00fcr eine spezifische Instance deaktiviert werden. Um den gestarteten Service auf einer Instance zu deaktivieren, stoppen Sie zuerst den Service."},

		{"DISABLE_DOALL_TEXT","Service f\u00fcr alle gestoppten Instances deaktivieren"},

		{"DISABLE_TABLE_DESC","W\u00e4hlen Sie eine der folgenden Instances:"},

		{"START_TITLE","Service starten"},

		{"START_DESC","Ein aktivierter Service kann auf allen bevorzugten Instances oder nur auf einer bestimmten Instance gestartet werden. Ein Service kann nicht auf einer Instances gestartet werden, die heruntergefahren ist. Wenn eine bevorzugte Instance heruntergefahren ist, wird der Service auf einer verf\u00fcgbaren Instance gestartet (sofern eine solche definiert wurde). Um einen deaktivierten Service auf einer Instance zu starten, aktivieren Sie zuerst den Service."},

		{"START_DOALL_TEXT","Service starten"},

		{"START_TABLE_DESC","W\u00e4hlen Sie eine der folgenden Instances:"},

		{"STOP_TITLE","Service stoppen"},

		{"STOP_DESC","Ein Service kann auf allen bevorzugten und verf\u00fcgbaren Instances, die aktuell gestartet sind, oder nur auf einer bestimmten Instance gestoppt werden."},

		{"STOP_DOALL_TEXT","Service f\u00fcr alle gestarteten Instances stoppen"},

		{"STOP_TABLE_DESC","W\u00e4hlen Sie eine der folgenden Instances:"},

		{"RELOCATE_TITLE","Service von Instance umspeichern: {0}"},

		{"RELOCATE_DESC","Ein Service kann von einer Instance, auf der er ausgef\u00fchrt wird, in eine Ziel-Instance umgespeichert werden, auf der er nicht ausgef\u00fchrt wird. Der Service muss von einer bevorzugten zu einer verf\u00fcgbaren Instance umgespeichert werden."},

		{"RELOCATE_FROMTABLE_DESC","W\u00e4hlen Sie eine der folgenden Instances, auf der der Service aktuell ausgef\u00fchrt wird:"},

		{"RELOCATE_TARGETTABLE_DESC","Wenn ein Service zwischen zwei Instances umgespeichert wird, wird der Service auf der ersten Instance gestoppt und auf der zweiten Instance gestartet. W\u00e4hlen Sie eine Instance, auf die umgespeichert werden soll."},

		{"NO_SERVICES_FOUND","Keine Services gefunden"},

		{"NO_INST_FOUND","Keine Instances gefunden"},

		{"NO_ENABLED_INST_FOUND","Alle Instances sind deaktiviert."},

		{"NO_STARTED_INST_FOUND","Keine gestarteten Instances gefunden"},

		{"NO_DISABLED_INST_FOUND","Alle Instances sind aktiviert."},

		{"CONNECTION_ERROR","Verbindungsfehler"},

		{"NO_EMDS_FOUND","Alle EMDs sind heruntergefahren. Pr\u00fcfen Sie, ob EMDs erfolgreich gestartet wurden."},

		{"VALIDATION_ERROR","Validierungsfehler"},

		{"INVALID_LOGIN","Ung\u00fcltige Anmelde-ID-Daten."},

		{"STATUS_ERROR","Fehler beim Erfassen des Status"},

		{"PROCESS_ERROR","Verarbeitungsfehler"},

		{"INVALID_CREDENTIALS_MSG","Geben Sie g\u00fcltige Betriebssystem-ID-Daten f\u00fcr die Knoten ein, auf denen die Cluster-Datenbank gespeichert ist. "},

		{"INVALID_CRED_TITLE","Ung\u00fcltige BS-ID-Daten"},

		{"PARSE_ERROR_MSG","Fehler beim Parsen von SRVCTL-Ausgabe. Stellen Sie sicher, dass SRVCTL richtig arbeitet."},

		{"PARSE_ERROR_TITLE","Srvctl Parse-Fehler"},

		{"SRVCTL_ERROR_MSG","Beim Aufruf des Dienstprogramms SRVCTL auf Host {0} ist ein Fehler aufgetreten. Stellen Sie sicher, dass CRS-Prozesse und SRVCTL richtig arbeiten. Beachten Sie die folgenden Fehler:"},

		{"SET_PROPS_SQL_ERROR_MSG","Die folgende SQL Exception ist bei der Festlegung von Service-Attributen aufgetreten: {0}"},

		{"GET_PROPS_SQL_ERROR_MSG","Die folgende SQL Exception ist beim Abrufen von Service-Attributen aufgetreten: {0}"},

		{"SQL_EXCEPTION_TITLE","SQL Exception"},

		{"INVALID_PROP_ERROR","{0}  Stellen Sie sicher, dass EM richtig konfiguriert ist."},

		{"INVALID_PROP_ERROR_TITLE","Konfigurationsproblem"},

		{"REMOTEOP_ERROR_TITLE","Fehler bei Vorgang"},

		{"SRVCTL_FROMOP_ERROR_MSG","Bei der Ausf\u00fchrung des Vorgangs ist ein Fehler aufgetreten. Stellen Sie sicher, dass CRS-Prozesse und SRVCTL richtig arbeiten. Aktualisieren Sie die Seite, um den aktuellen Status anzuzeigen. Beachten Sie folgenden Fehler:"},

		{"SRVCTL_ERROR_TITLE","Srvctl-Fehler"},

		{"UNKNOWN_ERROR_MSG","Unbekannter Fehler beim Erfassen von Service-Daten. Stellen Sie sicher, dass CRS-Prozesse und SRVCTL richtig arbeiten."},

		{"UNKNOWN_ERROR_TITLE","Unbekannter Fehler"},

		{"ON_ALL_INSTANCES","auf allen Instances"},

		{"ON_ONE_INSTANCE","auf Instance"},

		{"FROM_INSTANCE","von Instance"},

		{"TO_INSTANCE","zu Instance"},

		{"SELECT_INSTANCE","W\u00e4hlen Sie eine Instance."},

		{"ENABLE_ERROR","Service aktivieren: Fehler"},

		{"ENABLE_INFO","Service aktivieren"},

		{"ENABLE_SUCCESS","Service aktivieren: Erfolgreich"},

		{"ENABLE_SUCCESS_TEXT","Service erfolgreich aktiviert"},

		{"ENABLE_NOINSTANCES_TEXT","Der Service {0} ist schon auf allen bevorzugten und verf\u00fcgbaren Instances aktiviert."},

		{"INSTANCE_ALREADY_ENABLED","Der Service {0} ist schon auf Instance {1} aktiviert."},

		{"ENABLE_SUCCESS_ONE_INSTANCE","Der Service {0} wurde erfolgreich auf Instance {1} aktiviert."},

		{"ENABLE_SUCCESS_ALL_INSTANCES","Der Service {0} wurde erfolgreich auf allen Instances aktiviert."},

		{"ENABLE_SUCCESS_SERVICE","Der Service {0} wurde erfolgreich aktiviert."},

		{"SERVICE_ALREADY_ENABLED","Der Service {0} ist schon aktiviert."},

		{"DISABLE_ERROR","Service deaktivieren: Fehler"},

		{"DISABLE_INFO","Service deaktivieren"},

		{"DISABLE_SUCCESS","Service deaktivieren: Erfolgreich"},

		{"DISABLE_SUCCESS_TEXT","Service erfolgreich deaktiviert"},

		{"DISABLE_NOINSTANCES_TEXT","Der Service {0} kann nicht deaktiviert werden. Der Service ist entweder schon deaktiviert oder auf allen bevorzugten und verf\u00fcgbaren Instances gestartet. Um einen gestarteten Service auf einer Instance zu deaktivieren, stoppen Sie zuerst den Service."},

		{"INSTANCE_ALREADY_DISABLED","Der Service {0} ist schon auf Instance {1} deaktiviert."},

		{"NODISABLE_INSTANCE_STARTED","Der Service {0} kann auf Instance {1} nicht deaktiviert werden, weil diese Instance aktuell gestartet ist. Um den Service auf Instance {1} zu deaktivieren, m\u00fcssen Sie zuerst den Service stoppen."},

		{"DISABLE_SUCCESS_ONE_INSTANCE","Der Service {0} wurde erfolgreich auf Instance {1} deaktiviert."},

		{"DISABLE_SUCCESS_ALL_INSTANCES","Der Service {0} wurde erfolgreich auf allen Instances deaktiviert."},

		{"DISABLE_SUCCESS_SERVICE","Der Service {0} wurde erfolgreich deaktiviert."},

		{"SERVICE_ALREADY_DISABLED","Der Service {0} ist schon deaktiviert."},

		{"NODISABLE_SERVICE_STARTED","Der Service {0} kann nicht deaktiviert werden, weil er auf mindestens einer Instance hochgefahren ist. Um den Service zu deaktivieren, stoppen Sie ihn zuerst."},

		{"START_ERROR","Service starten: Fehler"},

		{"START_INFO","Service starten"},

		{"START_SUCCESS","Service starten: Erfolgreich"},

		{"START_SUCCESS_TEXT","Service erfolgreich gestartet"},

		{"START_NOINSTANCES_TEXT","Der Service {0} kann nicht gestartet werden. Der Service ist entweder schon gestartet oder auf allen bevorzugten und verf\u00fcgbaren Instances deaktiviert. Um einen deaktivierten Service auf einer Instance zu starten, m\u00fcssen Sie den Service zuerst aktivieren."},

		{"INSTANCE_ALREADY_STARTED","Der Service {0} ist schon auf Instance {1} gestartet."},

		{"NOSTART_INSTANCE_DISABLED","Der Service {0} kann nicht auf Instance {1} gestartet werden, weil diese Instance aktuell deaktiviert ist. Um den Service auf Instance {1} zu starten, m\u00fcssen Sie den Service zuerst aktivieren."},

		{"START_SUCCESS_ONE_INSTANCE","Der Service {0} wurde erfolgreich auf Instance {1} gestartet."},

		{"START_SUCCESS_ALL_INSTANCES","Der Service {0} wurde erfolgreich auf allen Instances gestartet."},

		{"START_SUCCESS_SERVICE","Der Service {0} wurde erfolgreich gestartet."},

		{"SERVICE_ALREADY_STARTED","Der Service {0} ist schon gestartet."},

		{"SERVICE_ALREADY_STARTED_CARDINALITY","Der Service ist schon auf {0} Instance(s) gestartet und entspricht der Anzahl von bevorzugten Instances, die f\u00fcr diesen Service definiert sind."},

		{"NOSTART_SERVICE_DISABLED","Der Service {0} kann nicht gestartet werden, weil er deaktiviert ist. Um den Service zu starten, aktivieren Sie ihn zuerst."},

		{"STOP_ERROR","Service stoppen: Fehler"},

		{"STOP_INFO","Service stoppen"},

		{"STOP_SUCCESS","Service stoppen: Erfolgreich"},

		{"STOP_SUCCESS_TEXT","Service erfolgreich gestoppt"},

		{"STOP_NOINSTANCES_TEXT","Der Service {0} ist schon auf allen bevorzugten und verf\u00fcgbaren Instances gestoppt."},

		{"INSTANCE_ALREADY_STOPPED","Der Service {0} ist schon auf Instance {1} gestoppt."},

		{"STOP_SUCCESS_ONE_INSTANCE","Der Service {0} wurde erfolgreich auf Instance {1} gestoppt."},

		{"STOP_SUCCESS_ALL_INSTANCES","Der Service {0} wurde erfolgreich auf allen Instances gestoppt."},

		{"STOP_SUCCESS_SERVICE","Der Service {0} wurde erfolgreich gestoppt."},

		{"SERVICE_ALREADY_STOPPED","Der Service {0} ist schon gestoppt."},

		{"RELOCATE_ERROR","Service umspeichern: Fehler"},

		{"RELOCATE_INFO","Service umspeichern"},

		{"RELOCATE_SUCCESS","Service umspeichern: Erfolgreich"},

		{"RELOCATE_SUCCESS_TEXT","Der Service {0} wurde erfolgreich von Instance {1} zu Instance {2} umgespeichert."},

		{"RELOCATE_NOINSTANCES_TEXT","Der ausgew\u00e4hlte Service kann nicht umgespeichert werden. Entweder ist der Service aktuell auf keiner der Instances gestartet oder es sind keine Ziel-Instances verf\u00fcgbar."},

		{"RELOCATE_FROMINST_NOTSTARTED","Der Service {0} kann nicht von Instance {1} umgespeichert werden. Der Service ist aktuell nicht auf Instance {1} gestartet. Zur Umspeicherung w\u00e4hlen Sie eine Instance, auf der der Service gestartet ist."},

		{"RELOCATE_NOTARGETINST","Der Service {0} kann nicht umgespeichert werden. Es sind keine Ziel-Instances zur Umspeicherung verf\u00fcgbar. Zur Umspeicherung stellen Sie sicher, dass der Service gestoppt und auf mindestens einer Instance aktiviert ist. Au\u00dferdem muss die Umspeicherung zwischen einer bevorzugten und einer verf\u00fcgbaren Instance erfolgen."},

		{"DISABLED_TEXT","Deaktiviert"},

		{"STOPPED_TEXT","Gestoppt"},

		{"STARTED_TEXT","Wird ausgef\u00fchrt"},

		{"UNKNOWN_TEXT","Unbekannt"},

		{"PREFERRED_TEXT","Bevorzugt"},

		{"AVAILABLE_TEXT","Verf\u00fcgbar"},

		{"NOT_USED_TEXT","Nicht benutzt"},

		{"PROCESS_START_SERVICE_TEXT","Service {0} wird gestartet..."},

		{"PROCESS_STOP_SERVICE_TEXT","Service {0} wird gestoppt..."},

		{"PROCESS_ENABLE_SERVICE_TEXT","Service {0} wird aktiviert..."},

		{"PROCESS_DISABLE_SERVICE_TEXT","Service {0} wird deaktiviert..."},

		{"PROCESS_CREATE_SERVICE_TEXT","Service {0} wird erstellt..."},

		{"PROCESS_EDIT_SERVICE_TEXT","Service {0} wird bearbeitet..."},

		{"PROCESS_DELETE_SERVICE_TEXT","Service {0} wird gel\u00f6scht..."},

		{"PROCESS_START_TEXT","Service {0} wird auf Instance {1} gestartet..."},

		{"PROCESS_STOP_TEXT","Service {0} wird auf Instance {1} gestoppt..."},

		{"PROCESS_ENABLE_TEXT","Service {0} wird auf Instance {1} aktiviert..."},

		{"PROCESS_DISABLE_TEXT","Service {0} wird auf Instance {1} deaktiviert..."},

		{"PROCESS_RELOCATE_TEXT","Service {0} wird von Instance {1} zu Instance {2} umgespeichert..."},

		{"PROCESS_PAGELOAD_TEXT","Statusinformationen werden abgerufen..."},

		{"CONFIRM_OP_HEADER","Best\u00e4tigung"},

		{"CONFIRM_DISABLE_SERVICE_TEXT","M\u00f6chten Sie den Service {0} wirklich deaktivieren?"},

		{"CONFIRM_STOP_SERVICE_TEXT","M\u00f6chten Sie den Service {0} wirklich stoppen?"},

		{"CONFIRM_DISABLE_TEXT","M\u00f6chten Sie den Service {0} wirklich auf Instance {1} deaktivieren?"},

		{"CONFIRM_STOP_TEXT","M\u00f6chten Sie den Service {0} wirklich auf Instance {1} stoppen?"},

		{"NO_BUTTON","Nein"},

		{"YES_BUTTON","Ja"},

		{"CREATE_SERVICE_TITLE","Service erstellen"},

		{"CREATE_SERVICE_DESC","Definieren Sie einen High Availability Service, indem Sie bevorzugte und verf\u00fcgbare Instances angeben. Sie k\u00f6nnen auch Service-Attribute angeben, um Failover-Verfahren anzupassen sowie Schwellenwerte und Ressourcenverwaltung zu \u00fcberwachen. "},

		{"EDIT_SERVICE_TITLE","Service bearbeiten: {0}"},

		{"EDIT_SERVICE_DESC","Bearbeiten Sie Instance-Konfiguration und Attribute f\u00fcr den ausgew\u00e4hlten datenbankverwalteten Cluster-Service."},

		{"DELETE_SERVICE_TITLE","Service l\u00f6schen: {0}"},

		{"DELETE_SERVICE_DESC","M\u00f6chten Sie den Service {0} wirklich l\u00f6schen? Der Service wird gestoppt, bevor er entfernt wird."},

		{"TAF_NONE","Keine"},

		{"TAF_BASIC","Basis"},

		{"TAF_PRECONNECT","Im Voraus anmelden"},

		{"INSTANCE_CONFIGURATION","High Availability-Konfiguration"},

		{"CREATE_SUCCESS","Service erstellen: Erfolgreich"},

		{"CREATE_SUCCESS_TEXT","Der Service {0} wurde erfolgreich erstellt."},

		{"CREATE_ERROR","Service erstellen: Fehler"},

		{"CREATE_INFO","Service erstellen"},

		{"EDIT_SUCCESS","Service bearbeiten: Erfolgreich"},

		{"EDIT_SUCCESS_TEXT","Der {0} Service wurde erfolgreich ge\u00e4ndert."},

		{"EDIT_ERROR","Service bearbeiten: Fehler"},

		{"EDIT_INFO","Service bearbeiten"},

		{"DELETE_SUCCESS","Service l\u00f6schen: Erfolgreich"},

		{"DELETE_SUCCESS_TEXT","Der Service \"{0}\" wurde erfolgreich gel\u00f6scht."},

		{"DELETE_ERROR","Service l\u00f6schen: Fehler"},

		{"DELETE_INFO","Service l\u00f6schen"},

		{"NO_PREF_INST_SELECTED","W\u00e4hlen Sie mindestens eine bevorzugte Instance f\u00fcr den neuen Service."},

		{"SERVICE_EXISTS","Ein Service mit dem Namen {0} ist schon vorhanden."},

		{"DTP_CARDINALITY_ONE","W\u00e4hlen Sie genau eine bevorzugte Instance, um die Verarbeitung von verteilten Transaktionen (DTP) zu aktivieren."},

		{"DISCONNECT_EXISTING_SESSIONS","Bestehende Sessions beenden"},

		{"START_SERVICE_AFTER_ADD","Service nach Erstellen starten"},

		{"INSTANCE_CONFIG_TABLE_TIP","Sie m\u00fcssen mindestens eine bevorzugte Instance ausw\u00e4hlen."},

		{"TEST_CONNECTION","Verbindung testen"},

		{"TEST_CONNECTION_SUCCESS","Anmeldung bei dem Service {0} erfolgreich."},

		{"TEST_CONNECTION_ERROR","Anmeldung bei dem Service {0} nicht m\u00f6glich: {1}"},

		{"TEST_CONNECTION_SERVICE_DOWN","Starten Sie den Service auf mindestens einer Instance, bevor Sie die Verbindung testen."},

		{"SERVICE_PROPERTIES","Service-Attribute"},

		{"NOTIFICATION_PROPERTIES","Benachrichtigungsattribute"},

		{"RESOURCE_MGMT_PROPERTIES","Attribute der Ressourcenverwaltung"},

		{"ENABLE_METRICS_POSTING","Lastausgleich-Advisory aktivieren"},

		{"ENABLE_METRICS_POSTING_TIP","Advisory f\u00fcr Lastausgleich basierend auf Service-Qualit\u00e4t aktivieren"},

		{"SERVICE_TIME","Service-Zeit"},

		{"VELOCITY","Durchsatz"},

		{"NOTIFICATIONS_DESC","Aktivieren Sie die folgenden Attribute f\u00fcr High Availability."},

		{"ENABLE_AQ_HA_NOTIFICATIONS","Fast Application Notification (FAN) f\u00fcr OCI- und ODP.NET-Anwendungen aktivieren"},

		{"ENABLE_AQ_HA_NOTIFICATIONS_TIP","Registrierung der OCI-Anwendung f\u00fcr HA-Ereignisbenachrichtigung durch Streams Active Queueing aktivieren."},

		{"ENABLE_DTP","Verarbeitung von verteilten Transaktionen aktivieren"},

		{"ENABLE_DTP_TIP","W\u00e4hlen Sie diese Option f\u00fcr alle verteilen Transaktionen, einschlie\u00dflich XA, JTA. Services mit genau einer bevorzugten Instance k\u00f6nnen dies aktivieren."},

		{"CLB","Connection Load Balancing-Ziel"},

		{"CLB_TIP","Lastausgleichsverbindungen basierend auf abgelaufener Zeit (Kurz) oder Anzahl von  Sessions (Lang)."},

		{"CLB_LONG","Lang"},

		{"CLB_SHORT","Kurz"},

		{"SERVICE_THRESHOLD_LEVELS","Ebenen f\u00fcr Service-Schwellenwerte"},

		{"THRESHOLDS_DESC","Wenn Schwellenwerte angegeben sind, werden Alerts ver\u00f6ffentlicht, wenn die abgelaufene Antwortzeit und/oder die CPU-Zeit des Service den Schwellenwert \u00fcberschreitet."},

		{"ELAPSED_TIME","Schwellenwert f\u00fcr abgelaufene Zeit (ms)"},

		{"ELAPSED_TIME_TIP","AWR-Server-Alerts werden ver\u00f6ffentlicht, wenn die abgelaufene Antwortzeit den angegebenen Schwellenwert \u00fcberschreitet."},

		{"CPU_TIME","Schwellenwert f\u00fcr CPU-Zeit (ms)"},

		{"CPU_TIME_TIP","AWR-Server-Alerts werden ver\u00f6ffentlicht, wenn die CPU-Zeit den angegebenen Schwellenwert \u00fcberschreitet."},

		{"WARNING","Warnung"},

		{"CRITICAL","Kritisch"},

		{"RESOURCE_MGMT_DESC","Verkn\u00fcpfen Sie diesen Service mit einer vordefinierten Nutzungsgruppe oder Job-Klasse."},

		{"CONS_GROUP_LINK_TIP","So bearbeiten Sie Service-Verkn\u00fcpfungen mit einer oder mehreren Nutzungsgruppen:"},

		{"JOB_CLASS_LINK_TIP","So bearbeiten Sie Service-Verkn\u00fcpfungen mit einer oder mehreren Job-Klassen:"},

		{"CONSUMER_GROUP_MAPPING","Nutzungsgruppenzuordnung"},

		{"CONSUMER_GROUP_MAPPING_TIP","W\u00e4hlen Sie eine vordefinierte Nutzungsgruppe, die dem aktuellen Service zugeordnet werden soll."},

		{"JOB_SCHEDULER_MAPPING","Job Scheduler-Zuordnung"},

		{"JOB_SCHEDULER_MAPPING_TIP","W\u00e4hlen Sie eine vordefinierte Job-Klasse, die dem aktuellen Service zugeordnet werden soll."},

		{"SQL_ERROR","SQL-Fehler"},

		{"NONE","Keine"},

		{"CLICK_HERE","Klicken Sie hier."},

		{"PERFORMANCE_PAGE_LINK","Service-Performance"},

	};
}
