/*
 * Supplies the French text for the resource group directive screens as a ListResourceBundle.
 * ResourceBundle.getBundle finds this class by its _fr suffix when a French locale is requested.
 * It calls getContents once to build its lookup table, then answers getString for each key listed
 * in contents. Keys absent here are resolved through the parent bundle chain, and a key found
 * nowhere raises MissingResourceException.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * The class name must stay the bundle base name plus _fr, because getBundle locates locale
 * variants only by that naming rule. Renaming it makes French lookups fall back to another bundle.
 */
public class RsrcDirectiveMsg_fr extends ListResourceBundle
{
	/**
	 * ListResourceBundle calls this when it first needs a key and builds its lookup map from the
	 * returned pairs. Edits to the text therefore belong in contents, not here.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
	
	/**
	 * Each row is a key followed by its French value. A key missing here is served by the parent
	 * bundle instead of French text. A null key or value makes the first lookup throw
	 * NullPointerException, and with a duplicate key the later row wins. Rows such as
	 * LENIENT_SESS_POOL_MTH, EMPHASIS, UNLIMITED and NULL keep the same untranslated value in the
	 * Italian and Japanese bundles.
	 */
	static final Object[][] contents = 
	{
      { "RSRC_DIRECTIVE_MGMT",          "Gestion des directives de groupe de ressources"},
      { "GENERAL",                      "Général"},
      { "SESSION_LIMITS",               "Limite de sessions"},
      { "DIRECTIVE_NAME",               "Nom de la directive de groupe"},
      { "DIRECTIVE_PROMPT",             "Directive de groupe"},
      { "DESCRIPTION_PROMPT",           "Description"},
      { "GROUP_DIRECTIVE",              "Directive de groupe"},
      { "GROUP_MAX_SESSIONS_PROMPT",    "Nombre maximal de sessions du groupe"},
      { "PARALLEL_DEGREE_LIMIT_PROMPT", "Limite du degré de parallélisme"},
      { "SWITCH_TIME_PROMPT",           "Heure de changement"},
      { "CONNECT_TIME_PROMPT",          "Temps de connexion (min)"},
      { "IDLE_TIME_IN_GROUP_PROMPT",    "Temps d'inactivité du groupe (s)"},
      { "IDLE_TIME_SWITCH_PROMPT",      "Changement de temps d'inactivité"},
      { "ACTIVE_TIME_IN_CALL_PROMPT",   "Durée d'activité de l'appel (s)"},
      { "ACTIVE_TIME_IN_GROUP_PROMPT",  "Durée d'activité du groupe (s)"},
      { "GROUP_MEMORY_QUOTA_PROMPT",    "Quota de mémoire du groupe"},
      { "TARGET_UNDO_QUOTA_PROMPT",     "Quota d'annulation cible"},
      { "SWITCH_PROMPT",                "Paramètre"},
      { "END_CALL_SWITCH_PROMPT",       "Paramètre de fin d'appel"},
      { "USE_ACTIVE_TIME_ESTIMATE_PROMPT", "Utiliser la durée d'activité estimée"},
      { "IDLE_BLOCKER_TIME_PROMPT",     "Temps Idle Blocker (s)"},
      { "UNDO_QUOTA_PROMPT",            "Quota d'annulation (%)"},
      { "TEMP_QUOTA_PROMPT",            "Quota temporaire (%)"},
      { "CPU_METHOD_PROMPT",            "Méthode d'UC"},
      { "ACTIVE_SESS_POOL_MTH_PROMPT",  "Méthode de pool de sessions actives"},
      { "ACTIVE_SESSION_LIMIT_PROMPT",  "Limite de sessions actives"},
      { "PRIVATE_MEMORY_TARGET_PROMPT", "Cible de mémoire privée (%)"},
      { "GROUP_PRIVATE_MEMORY_TARGET_PROMPT", "Cible de mémoire privée du groupe (%)"},
      { "LENIENT_SESS_POOL_MTH",        "ACTIVE_SESS_POOL_LENIENT"},
      { "STRICT_SESS_POOL_MTH",         "ACTIVE_SESS_POOL_STRICT"},
      { "EMPHASIS",                     "EMPHASIS"},
      { "PRIORITY",                     "PRIORITY"},
      { "UNLIMITED",                    "UNLIMITED"},
      { "TERMINATE",                    "TERMINATE"},
      { "NULL",                         "NULL"},
      { "SIXTY_SECS",                   "60 s"},
      { "HOME",                         "HOME"},
      { "MIDTIER_HDR",                  "Niveau intermédiaire"},
      { "CLIENT_SERVER_HDR",            "Client-Serveur"},
      { "MIDTIER_CLIENT_SERVER_HDR",    "NIveau intermédiaire et Client-Serveur"},
      { "NAME_ERROR",                   "Vous devez indiquer un nom de directive de groupe."},
      { "NAME_SPACE_ERROR",             "Le nom de la directive de groupe ne doit pas contenir d'espace."},
      { "DUP_NAME_ERROR",               "Une directive de groupe porte déjà ce nom."},
      { "DIRECTIVE_DELETE_ERROR",       "Une directive de groupe appartenant à un plan ne peut pas être supprimée."},
      { "DIRECTIVE_MODIFIED_MSG",       "La directive de groupe de ressources a été modifiée avec succès."},
      { "RSRC_DIRECTIVE_TITLE",         "Oracle Enterprise Manager - Directive de groupe de ressources"},
      { "RSRC_DIRECTIVE_GENERAL_TITLE", "Oracle Enterprise Manager - Directive de groupe de ressources : page Général"},
      { "RSRC_DIRECTIVE_SESSION_LIMITS_TITLE",   "Oracle Enterprise Manager - Directive de groupe de ressources : page Limite de sessions"},
      { "RSRC_DIRECTIVE_VIEW_TITLE",    "Oracle Enterprise Manager - Vue de la directive de groupe de ressources"}
   };
}
