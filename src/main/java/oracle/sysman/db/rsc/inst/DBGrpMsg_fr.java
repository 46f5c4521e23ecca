/*
 * Holds the French strings for the DBGrpMsg bundle, which getBundle chooses when the locale's
 * language is fr. For example, fr_CA falls back to this class when no DBGrpMsg_fr_CA exists. The
 * keys match those in the sibling locale classes, so only the value column differs and each label
 * resolves to its French wording.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

//this is the French locale

public class DBGrpMsg_fr extends ListResourceBundle
{
    /**
     * Returns the shared static array itself, not a copy. The superclass reads it once and keeps
     * its own map.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * If a key appeared twice, the later row would overwrite the earlier one in the superclass's
     * map. The {0} in MAIN_HEADER is left in place for the caller to fill with a value.
     */
    final static Object contents[][] =
    {
	{"MAIN_HEADER", "Groupe de bases de données : {0}"},
	{"PCT_BOTTLENECK_HEADER", "5 premières BdD par temps d'attente (%)"},
	{"ALERT_HISTORY_HEADER", "5 premières BdD par historique des alertes"},
	{"SHORT_PCT_BOTTLENECK_HEADER", "Temps d'attente (%)"},
	{"SHORT_ALERT_HISTORY_HEADER", "Historique des alertes"},
	{"DETAIL_HEADER", "Bases de données"},
	{"PERF_SUBTAB", "Page d'accueil"},
	{"MAINTENANCE_SUBTAB", "Maintenance"},
	{"HOURS_2", "2 dernières heures"},
	{"HOURS_24", "Dernières 24 heures"},
	{"DAYS_7",   "7 derniers jours"},
	{"NAME", "Nom"},
	{"STATUS", "Disponibilité"},
	{"ALERTS", "Alertes"},
	{"RECOMM", "Conseils de configuration"},
	{"POLICY_VIOLATIONS", "Violation des règles"},
	{"BOTTLENECK_CHART_DESC", "Ce diagramme affiche les bases de données ayant subi le plus de modifications au cours du temps d'attente (%) sur cette période."},
	{"ALERT_HIST", "Historique des alertes"},
	{"NO_DATA_LEGEND","Aucune donnée"},
	{"STORAGE_ISSUES", "Problèmes de stockage"},
	{"PROBLEM_TBSP", "Espaces disque logiques problématiques"},
	{"ARCHIVE_AREA", "Zone d'archivage : % utilisé"},
	{"DUMP_AREA", "Zone de vidage : % utilisé"},
	{"SQL_ISSUES", "Problèmes SQL"},
	{"PROBLEM_SQL", "Rapport sur les instructions SQL les plus consommatrices de ressources"},
	{"CONF_RECOM", "Conseils de configuration"},
	{"RULE", "Règle"},
	{"DETECTED", "Détecté"},
	{"HARD_SOFT_CONFIG", "Récapitulatif des déploiements"},
	{"SOFT_MAINTENANCE", "Maintenance des logiciels"},
	{"PATCH", "Patch"},
	{"SEARCH", "Rechercher"},
	{"COMPARE_HOSTS", "Comparer les hôtes"},
	{"COMPARE_DATABASES", "Comparer les bases de données"},
	{"FOUND_ON", "trouvé dans"},
	{"ERROR", "Erreur"},
	{"NO_RULE_FOUND", "Aucune règle trouvée"},
	{"CONFIG_TYPES", "Types de configuration"},
	{"VIEW", "Visualiser"},
	{"GO", "Exécuter"},
	{"NO_DATA", "Aucune donnée trouvée"},
	{"DB_SOFTWARE", "Logiciel de base de données"},
	{"MESSAGE", "Message"},
	{"DATABASES", "Bases de données"},
	{"VALUE", "Valeur"},
	{"ADVICE", "Conseils"}

    };
}
