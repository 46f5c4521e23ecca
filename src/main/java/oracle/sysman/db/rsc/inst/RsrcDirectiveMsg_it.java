/*
 * Holds the Italian strings for the resource group directive pages, including field prompts,
 * method names, validation errors and window titles. As a ListResourceBundle it has no logic of
 * its own: getBundle selects it for Italian locales and reads the key/value table through
 * getContents. For example, a request for Locale.ITALY (it_IT) first tries an it_IT class, then
 * falls back to this _it class. The fallback continues to the parent bundle for any key not listed
 * here.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * The _it suffix is what ties this class to Italian locales. The package and base name must match
 * the other locale bundles so that getBundle treats them as one family.
 */
public class RsrcDirectiveMsg_it extends ListResourceBundle
{
	/**
	 * This returns the same static table every time. The superclass builds its key map from it on
	 * first use rather than on each getString call.
	 */
	public Object[][] getContents()
	{
		// The array returned here is the shared field itself.
		return contents;
	}

	/**
	 * The keys must be spelled exactly as in the other locale bundles; a misspelt key is simply a
	 * different entry, and the intended one falls back to the parent bundle. No value contains a
	 * {n} placeholder, so the strings are used as plain text. A null entry causes
	 * NullPointerException when the table is loaded.
	 */
	static final Object[][] contents = 
	{
      { "RSRC_DIRECTIVE_MGMT",          "Gestione delle direttive del gruppo di risorse"},
      { "GENERAL",                      "Generale"},
      { "SESSION_LIMITS",               "Limiti sessione"},
      { "DIRECTIVE_NAME",               "Nome direttiva di gruppo"},
      { "DIRECTIVE_PROMPT",             "Direttiva di gruppo"},
      { "DESCRIPTION_PROMPT",           "Descrizione"},
      { "GROUP_DIRECTIVE",              "Direttiva di gruppo"},
      { "GROUP_MAX_SESSIONS_PROMPT",    "N. massimo sessioni di gruppo"},
      { "PARALLEL_DEGREE_LIMIT_PROMPT", "Limite grado di parallelismo"},
      { "SWITCH_TIME_PROMPT",           "Tempo per il passaggio"},
      { "CONNECT_TIME_PROMPT",          "Tempo di connessione (min)"},
      { "IDLE_TIME_IN_GROUP_PROMPT",    "Tempo di inattività nel gruppo (sec)"},
      { "IDLE_TIME_SWITCH_PROMPT",      "Passaggio dopo tempo di inattività"},
      { "ACTIVE_TIME_IN_CALL_PROMPT",   "Tempo di attività in chiamata (sec)"},
      { "ACTIVE_TIME_IN_GROUP_PROMPT",  "Tempo di attività nel gruppo (sec)"},
      { "GROUP_MEMORY_QUOTA_PROMPT",    "Quota di memoria del gruppo"},
      { "TARGET_UNDO_QUOTA_PROMPT",     "Quota di undo di destinazione"},
      { "SWITCH_PROMPT",                "Passaggio"},
      { "END_CALL_SWITCH_PROMPT",       "Passaggio dopo fine chiamata"},
      { "USE_ACTIVE_TIME_ESTIMATE_PROMPT", "Utilizza stima tempo di attività"},
      { "IDLE_BLOCKER_TIME_PROMPT",     "Tempo di inattività blocker (sec)"},
      { "UNDO_QUOTA_PROMPT",            "Quota di undo (%)"},
      { "TEMP_QUOTA_PROMPT",            "Quota temporanea (%)"},
      { "CPU_METHOD_PROMPT",            "Metodo CPU"},
      { "ACTIVE_SESS_POOL_MTH_PROMPT",  "Metodo pool di sessioni attive"},
      { "ACTIVE_SESSION_LIMIT_PROMPT",  "Limite sessioni attive"},
      { "PRIVATE_MEMORY_TARGET_PROMPT", "Oggetto memoria privata (%)"},
      { "GROUP_PRIVATE_MEMORY_TARGET_PROMPT", "Oggetto memoria privata di gruppo (%)"},
      { "LENIENT_SESS_POOL_MTH",        "ACTIVE_SESS_POOL_LENIENT"},
      { "STRICT_SESS_POOL_MTH",         "ACTIVE_SESS_POOL_STRICT"},
      { "EMPHASIS",                     "EMPHASIS"},
      { "PRIORITY",                     "PRIORITY"},
      { "UNLIMITED",                    "UNLIMITED"},
      { "TERMINATE",                    "TERMINATE"},
      { "NULL",                         "NULL"},
      { "SIXTY_SECS",                   "60 secondi"},
      { "HOME",                         "HOME"},
      { "MIDTIER_HDR",                  "Livello intermedio"},
      { "CLIENT_SERVER_HDR",            "Client-Server"},
      { "MIDTIER_CLIENT_SERVER_HDR",    "Livello intermedio e client-server"},
      { "NAME_ERROR",                   "Specificare un nome della direttiva di gruppo."},
      { "NAME_SPACE_ERROR",             "Il nome della direttiva di gruppo non può contenere spazi."},
      { "DUP_NAME_ERROR",               "Una direttiva del gruppo con questo nome esiste già."},
      { "DIRECTIVE_DELETE_ERROR",       "Impossibile eliminare una direttiva del gruppo di proprietà di un piano."},
      { "DIRECTIVE_MODIFIED_MSG",       "Modifica delle direttive del gruppo di risorse completata."},
      { "RSRC_DIRECTIVE_TITLE",         "Oracle Enterprise Manager - Direttiva del gruppo di risorse"},
      { "RSRC_DIRECTIVE_GENERAL_TITLE", "Oracle Enterprise Manager - Direttiva del gruppo di risorse: generale"},
      { "RSRC_DIRECTIVE_SESSION_LIMITS_TITLE",   "Oracle Enterprise Manager - Direttiva del gruppo di risorse: limiti sessione"},
      { "RSRC_DIRECTIVE_VIEW_TITLE",    "Oracle Enterprise Manager - Direttiva del gruppo di risorse: visualizzazione"}
   };
}
