/*
 * Supplies the German texts for the resource-plan screens as a ListResourceBundle: each row of the
 * contents table pairs a key constant from RsrcPlanMsgID with its translation, and getContents
 * hands that table to the bundle machinery. Every key constant in RsrcPlanMsgID has one row here.
 * A lookup with a key absent from the table falls through to the parent bundle, if one is set, and
 * ends in MissingResourceException when no bundle in the chain has it. Row order carries no
 * meaning; only the pairing of key and text matters.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class for German locales through the _de suffix on the base
 * name RsrcPlanMsg in this package. Renaming the class or moving it to another package breaks that
 * lookup, and German users then get the parent bundle's text instead.
 */
public class RsrcPlanMsg_de extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this when the bundle first needs its entries and builds its key map
     * from the returned rows. Each row must hold a String key and a non-null value; a null in
     * either place raises NullPointerException while that map is built, on the first lookup rather
     * than at class load.
     */
    public Object[][] getContents()
	{
		// Returns the static table itself, the same array on every call.
		return contents;
	}

	/**
	 * The values are display text, and two are patterns: CPU_LEVEL and SWITCH_TO_GROUP_FMT contain
	 * a {0} the caller fills in. Several keys carry identical text (GROUP_SWITCHING and
	 * GROUP_SWITCHING_TABLE, TIMEOUT and ACTIVATION_QUEUE, EST_EXEC_TIME and MAX_EST_EXEC_TIME)
	 * but remain separate rows. Umlauts are mostly written literally, so the source must be
	 * compiled in the encoding it was saved in; MODIFY spells its umlaut as a Unicode escape
	 * instead. The group name OTHER_GROUPS inside OTHER_GROUPS_ERROR must stay untranslated.
	 */
	static final Object[][] contents =
	{
        {RsrcPlanMsgID.RSRC_PLAN_MGMT, "Ressourcenplan-Verwaltung"},
	    {RsrcPlanMsgID.GENERAL, "Allgemein"},
	    {RsrcPlanMsgID.PARALLELISM, "Parallelität"},
	    {RsrcPlanMsgID.SESSION_POOL, "Session-Pool"},
	    {RsrcPlanMsgID.UNDO_POOL, "Undo-Pool"},
	    {RsrcPlanMsgID.EXECUTION_TIME, "Maximale Ausführungszeit"},
	    {RsrcPlanMsgID.GROUP_SWITCHING, "Wechsel von Nutzungsgruppe"},
	    {RsrcPlanMsgID.IDLE_TIME, "Leerlaufzeit"},
	    {RsrcPlanMsgID.CPU_RSRC_ALLOC, "CPU-Ressourcenzuweisung"},
	    {RsrcPlanMsgID.PLAN_NAME, "Plan-Name"},
	    {RsrcPlanMsgID.PLAN_PROMPT, "Plan"},
	    {RsrcPlanMsgID.DESCRIPTION_PROMPT, "Beschreibung"},
		{RsrcPlanMsgID.ACTIVATE_PLAN_PROMPT, "Diesen Plan aktivieren"},
		{RsrcPlanMsgID.ACTIVE_STATUS_PROMPT, "Aktiver Status"},
		{RsrcPlanMsgID.ACTIVE, "Aktiv"},
		{RsrcPlanMsgID.NOTACTIVE, "Nicht aktiv"},
		{RsrcPlanMsgID.CPU_METHOD_PROMPT, "CPU-Methode"},
        {RsrcPlanMsgID.ACTIVE_SESSION_POOL_METHOD_PROMPT,"Aktive Session-Pool-Methode"},
        {RsrcPlanMsgID.AUTO_PLAN_SWITCH_ENABLED,"Automatischer Planwechsel aktiviert"},
        {RsrcPlanMsgID.GROUP,"Gruppe"},
        {RsrcPlanMsgID.GROUP_SUBPLAN,"Gruppe/Untergeordneter Plan"},
        {RsrcPlanMsgID.GROUP_SUBPLAN_TABLE,"Gruppe/Untergeordnete Plantabelle"},
        {RsrcPlanMsgID.CPU_LEVEL, "CPU{0} (%)"},
        {RsrcPlanMsgID.LEVEL1, "Ebene 1"},
        {RsrcPlanMsgID.LEVEL2, "Ebene 2"},
        {RsrcPlanMsgID.LEVEL3, "Ebene 3"},
        {RsrcPlanMsgID.LEVEL4, "Ebene 4"},
        {RsrcPlanMsgID.LEVEL5, "Ebene 5"},
        {RsrcPlanMsgID.LEVEL6, "Ebene 6"},
        {RsrcPlanMsgID.LEVEL7, "Ebene 7"},
        {RsrcPlanMsgID.LEVEL8, "Ebene 8"},
		{RsrcPlanMsgID.DIRECTIVE_VALUES_TABLE, "Anweisungswerte"},
		{RsrcPlanMsgID.GROUP_SWITCHING_TABLE, "Wechsel von Nutzungsgruppe"},
		{RsrcPlanMsgID.GROUP_DIRECTIVE, "Gruppenanweisung"},
		{RsrcPlanMsgID.GROUP_DIRECTIVES, "Gruppenanweisungen"},
		{RsrcPlanMsgID.ADVANCED_FEATURES, "Erweiterte Features"},
		{RsrcPlanMsgID.GROUP_PRIVATE_MEMORY_TARGET, "Ziel Privater Speicher (%)"},
		{RsrcPlanMsgID.GROUP_UNDO_QUOTA, "Undo-Quota (%)"},
		{RsrcPlanMsgID.EST_EXEC_TIME, "Maximale geschätzte Ausführungszeit (s)"},
		{RsrcPlanMsgID.EXEC_TIME, "Ausführungszeit (s)"},
		{RsrcPlanMsgID.SWITCH_TO_GROUP, "Zu Gruppe wechseln"},
		{RsrcPlanMsgID.USE_ESTIMATE_QUESTION, "Schätzung verwenden?"},
		{RsrcPlanMsgID.MAX_DEGREE_PARALLELISM, "Maximaler Parallelitätsgrad"},
		{RsrcPlanMsgID.MAX_NUM_SESSIONS, "Maximale Anzahl von aktiven Sessions"},
		{RsrcPlanMsgID.TIMEOUT, "Timeout von Aktivierungs-Queue (s)"},
		{RsrcPlanMsgID.MAX_UNDO_SPACE, "Max. Undo-Speicherplatz (KB)"},
		{RsrcPlanMsgID.SESSIONS_PER_USER, "Gleichzeitige Sessions (pro Benutzer)"},
		{RsrcPlanMsgID.CPU_PER_STATEMENT, "CPU pro Anweisung (Sek/100)"},
		{RsrcPlanMsgID.SHARED_SERVER_MAX, "Private SGA (KB)"},
		{RsrcPlanMsgID.MAX_IDLE_TIME, "Max. Leerlaufzeit (s)"},
		{RsrcPlanMsgID.MAX_IDLE_BLOCKER_TIME, "Max. Leerlaufzeit, wenn eine andere Session blockiert wird (s)"},
		{RsrcPlanMsgID.SWITCH_BACK_AT_CALL_END, "Bei Aufrufende zurückwechseln"},
		{RsrcPlanMsgID.SWITCH_BACK_AT_CALL_END_QUESTION, "Bei Aufrufende zurückwechseln?"},
		{RsrcPlanMsgID.AVAILABLE_GROUPS_SUBPLANS, "Verfügbare Gruppen/Untergeordnete Pläne"},
		{RsrcPlanMsgID.SELECTED_GROUPS_SUBPLANS, "Ausgewählte Gruppen/Untergeordnete Pläne"},
		{RsrcPlanMsgID.SELECT_GROUPS_SUBPLANS_HDR, "Gruppen/Untergeordnete Pläne auswählen"},
		{RsrcPlanMsgID.SELECT, "Auswählen"},
		{RsrcPlanMsgID.MODIFY, "\u00c4ndern"},
		{RsrcPlanMsgID.NAME_ERROR, "Ein Planname muss angegeben werden."},
		{RsrcPlanMsgID.NAME_SPACE_ERROR, "Der Planname darf keine Leerzeichen enthalten."},
		{RsrcPlanMsgID.NAME_QUOTE_ERROR, "Der Planname darf keine Hochkommata enthalten."},
		{RsrcPlanMsgID.NAME_LEAD_NUMBER_ERROR, "Der Planname darf nicht mit einer Zahl beginnen."},
		{RsrcPlanMsgID.LEVEL_TOTAL_ERROR, "Ebenenspalten-Summen dürfen 100 nicht überschreiten."},
		{RsrcPlanMsgID.NONZERO_LEVEL_ERROR, "Eine Ebenenspalte mit einer Summe von 0 kann keine Ressourcen für höhere Ebenen bereitstellen."},
		{RsrcPlanMsgID.OTHER_GROUPS_ERROR, "Plan muss die Nutzungsgruppe \"OTHER_GROUPS\" enthalten."},
		{RsrcPlanMsgID.DUP_NAME_ERROR, "Ein Plan mit diesem Namen ist schon vorhanden."},
		{RsrcPlanMsgID.PLAN_DELETE_ERROR, "Ein Plan, dessen Eigentümer ein Plan ist, kann nicht gelöscht werden."},
		{RsrcPlanMsgID.PLAN_MODIFIED_MSG, "Der Ressourcenplan wurde erfolgreich geändert. "},
		{RsrcPlanMsgID.RSRC_PLAN_SELECT_GROUPS_TITLE, "Oracle Enterprise Manager - Ressourcenplan Gruppen/Untergeordnete Pläne auswählen"},
		{RsrcPlanMsgID.RSRC_PLAN_GENERAL_TITLE, "Oracle Enterprise Manager - Ressourcenplan Allgemein"},
		{RsrcPlanMsgID.RSRC_PLAN_GROUP_DIRECTIVES_TITLE, "Oracle Enterprise Manager - Ressourcenplan Gruppenanweisungen"},
		{RsrcPlanMsgID.RSRC_PLAN_ADVANCED_FEATURES_TITLE, "Oracle Enterprise Manager - Ressourcenplan Erweiterte Features"},
		{RsrcPlanMsgID.RSRC_PLAN_PARALLELISM_TITLE, "Oracle Enterprise Manager - Ressourcenplan Parallelität"},
		{RsrcPlanMsgID.RSRC_PLAN_SESSION_POOL_TITLE, "Oracle Enterprise Manager - Ressourcenplan Session-Pool"},
		{RsrcPlanMsgID.RSRC_PLAN_UNDO_POOL_TITLE, "Oracle Enterprise Manager - Ressourcenplan Undo-Pool"},
		{RsrcPlanMsgID.RSRC_PLAN_EXECUTION_TIME_TITLE, "Oracle Enterprise Manager - Ressourcenplan Maximale Ausführungszeit"},
		{RsrcPlanMsgID.RSRC_PLAN_GROUP_SWITCHING_TITLE, "Oracle Enterprise Manager - Ressourcenplan Gruppenwechsel"},
		{RsrcPlanMsgID.RSRC_PLAN_DETAILS_TITLE, "Oracle Enterprise Manager - Ressourcenplan Details"},
                {RsrcPlanMsgID.RSRC_PLAN_DATABASE_SERVICES_TITLE, "Oracle Enterprise Manager - Ressourcenplan Datenbank-Services"},
		{RsrcPlanMsgID.RSRC_PLAN_VIEW_TITLE, "Oracle Enterprise Manager - Ressourcenplan Ansicht"},
		{RsrcPlanMsgID.CPU_ALLOCATION_METHOD, "CPU-Zuweisungsmethode"},
		{RsrcPlanMsgID.EMPHASIS, "Markierung"},
		{RsrcPlanMsgID.RATIO, "Verhältnis"},
		{RsrcPlanMsgID.PRIORITY, "Priorität"},
		{RsrcPlanMsgID.MAX_ACTIVE_SESSIONS, "Höchstanzahl von aktiven Sessions"},
		{RsrcPlanMsgID.ACTIVATION_QUEUE, "Timeout von Aktivierungs-Queue (s)"},
		{RsrcPlanMsgID.EXEC_TIME_IN_GROUP, "Maximale Ausführungszeit in Gruppe (s)"},
		{RsrcPlanMsgID.EXEC_TIME_IN_CALL, "Maximale Ausführungszeit in Aufruf (s)"},
		{RsrcPlanMsgID.KILL_SESSION, "Diese Session abbrechen"},
		{RsrcPlanMsgID.CANCEL_SQL, "SQL abbrechen"},
		{RsrcPlanMsgID.ACTION_TO_TAKE, "Auszuführende Aktion"},
		{RsrcPlanMsgID.SWITCH_TO_GROUP_FMT, "Zu Gruppe {0} wechseln"},
		{RsrcPlanMsgID.USE_EST_TIME, "Geschätzte Zeit verwenden?"},
		{RsrcPlanMsgID.SWITCH_BACK_AFTER_CALL, "Nach Aufruf zurück zur Originalgruppe wechseln?"},
		{RsrcPlanMsgID.SWITCH_BACK_ERROR_MSG, "Ein endlicher Wert für Maximale Ausführungszeit muss angegeben werden, damit nach dem Aufruf wieder zu der Originalgruppe zurückgewechselt werden kann."},
	    {RsrcPlanMsgID.ACTION_TO_TAKE_ERROR_MSG, "Wenn die Maximale Ausführungszeit nicht unbegrenzt ist, geben Sie eine zu ergreifende Maßnahme an."},

	    {RsrcPlanMsgID.MAX_EXEC_TIME, "Maximale Ausführungszeit (s)"},
	    {RsrcPlanMsgID.MAX_EST_EXEC_TIME_TIP, "Geben Sie eine maximal geschätzte Ausführungszeit an. Wenn die Datenbank schätzt, dass die SQL den angegebenen Grenzwert überschreitet, wird die SQL nicht ausgeführt und ein Fehler zurückgegeben."},
		{RsrcPlanMsgID.MAX_EST_EXEC_TIME, "Maximale geschätzte Ausführungszeit (s)"},

	    {RsrcPlanMsgID.RSRC_PLAN_TYPE_INSTR, "Wählen Sie einen Plantyp, um anzugeben, wieviel CPU jeder Nutzungsgruppe oder jedem Unterplan zugewiesen wird."},
	    {RsrcPlanMsgID.RSRC_EXECUTION_TIME_INSTR, "Geben Sie die maximale geschätzte Ausführungszeit an. Wenn die Datenbank schätzt, dass die SQL den angegebenen Grenzwert überschreitet, wird die SQL nicht ausgeführt und ein Fehler wird zurückgegeben."},

	    {RsrcPlanMsgID.RSRC_GROUP_SWITCHING_10G_INSTR, "Geben Sie die maximale Zeit an, die eine Session in der Nutzungsgruppe ausgeführt werden kann, bevor eine ausgewählte Maßnahme ergriffen wird. Als Maßnahme können Sie die Session abbrechen, den aktuellen SQL-Vorgang abbrechen oder zu einer anderen Nutzungsgruppe wechseln. Wenn Sie zu einer anderen Nutzungsgruppe wechseln, geben Sie mit dem Kontrollkästchen \"Nach Aufruf zurück zu Originalgruppe wechseln\" an, ob am Ende des Aufrufs wieder zurückgewechselt werden soll. Die Auswahl von \"Nach Aufruf zurück zu Originalgruppe wechseln\" eignet sich besonders für Drei-Ebenen-Anwendungen, bei denen der Server der mittleren Ebene Session Pooling verwendet"},
	    {RsrcPlanMsgID.RSRC_GROUP_SWITCHING_INSTR, "Geben Sie die maximale Zeit an, die eine Session ausgeführt werden kann, bevor eine Maßnahme getroffen wird."},
	    {RsrcPlanMsgID.RSRC_IDLE_TIME_INSTR, "Geben Sie die maximale Zeit an, die eine Session in der Nutzungsgruppe im Leerlauf sein kann."},
	    {RsrcPlanMsgID.RSRC_PARALLELISM_INSTR, "Geben Sie einen Grenzwert für den Parallelitätsgrad für jeden Vorgang an, der von dieser Nutzungsgruppe ausgegeben wird."},
	    {RsrcPlanMsgID.RSRC_SESSION_POOL_INSTR, "Geben Sie einen Grenzwert für die maximale Anzahl von gleichzeitig aktiven Sessions für eine Nutzungsgruppe an. Alle anderen Sessions warten in einer Aktivierungs-Queue."},
	    {RsrcPlanMsgID.RSRC_UNDO_POOL_INSTR, "Geben Sie die Höchstanzahl von Undo-Vorgängen an, die von einer Nutzugsgruppe generiert werden können."},

    	{RsrcPlanMsgID.EXEC_TIME_IN_CALL_TIP, "Wenn der Wert für \"Maximale Ausführungszeit in Aufruf\" überschritten wird, kehrt eine Session wieder zu der Nutzungsgruppe zum Zeitpunkt der Anmeldung zurück."}

	};
}
