/*
 * Holds the French strings shown on the database feature usage and high water mark pages, and on
 * the search screen that filters those statistics by host, database, group and usage dates.
 * ResourceBundle.getBundle picks this class for a French locale from the _fr ending of its name.
 * The inherited handleGetObject then looks each key up in a table built from getContents on first
 * use. Callers see only keys, so the key column here must stay identical to the keys callers
 * request, while the value column can be changed freely.
 */
package oracle.sysman.db.rsc.usage;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle subclass it needs no state of its own; all instance data lives in the
 * superclass map built from the static table. The getBundle machinery caches the loaded instance
 * by base name and locale, so the table is normally read once rather than on every request.
 */
public class DBFeatureUsageMsg_fr extends ListResourceBundle {

  /**
   * The one method the superclass requires. It is invoked from inside ListResourceBundle when the
   * first key is looked up, not by page code, and its result must be an array of key and value
   * pairs; returning null would make that first lookup fail with NullPointerException.
   */
  public Object[][] getContents() {
    // Returns the static table without copying. Because the superclass copies the pairs into its
    // map on first use, this array is only read at that moment.
    return contents;
  }

  /**
   * Rows pair a String key with its French text. The superclass loads them into a map, so row
   * order does not affect lookups, but a repeated key keeps only the value of its last row, and a
   * null in either position throws NullPointerException on the first lookup. Keys are matched
   * exactly and case-sensitively, so HOSTNAME and HOST_NAME are separate entries even though both
   * read Hôte. TRUE and FALSE keep English words as their values. Apostrophes such as the one in
   * d'utilisation are plain characters here; they would only matter if a caller passed the text
   * through MessageFormat, which treats single quotes as quoting.
   */
  static final Object[][] contents = {

		  {"DB_FEATURE_USAGE_STATS" , "Statistiques d'utilisation de la base de données"},
          {"USAGE_STATS", "Statistiques d'utilisation"},
          {"FEATURE_USAGE", "Utilisation des fonctionnalités"},
          {"HIGH_WATER", "Repères high water mark"},
	      {"HOSTNAME", "Hôte"},
	      {"DATABASE", "Base de données"},
	      {"FEATURE_NAME", "Nom de fonctionnalité"},
	      {"CURRENTLY_USED", "En cours d'utilisation"},
	      {"DETECTED_USAGES", "Utilisations détectées"},
	      {"TOTAL_SAMPLES", "Nombre total d'échantillons"},
	      {"FIRST_USAGE_DATE", "Première utilisation"},
	      {"LAST_USAGE_DATE", "Dernière utilisation"},
	      {"VERSION", "Version de base de données"},
	      {"NAME", "Nom"},
	      {"HIGH_WATER_MARK", "Repère high water mark"},
	      {"LAST_SUPPLIED_VALUE", "Dernière valeur échantillonnée"},
	      {"LAST_SAMPLED_AT", "Dernier échantillon"},
	      {"NEXT_SAMPLED_AT", "Echantillon suivant"},
	      {"SAMPLE_PERIOD", "Période d'échantillonnage (jours)"},
	      {"SHOW_VERSION", "Afficher la version"},
	      {"INSTANCE_NAME", "Nom d'instance"},
	      {"INSTANCE_VERSION", "Version de base de données"},
	      {"COUNT", "Nombre"},
	      {"LAST_SAMPLE_DATE", "Dernier échantillon"},
	      {"NEXT_SAMPLE_DATE", "Echantillon suivant"},
	      {"LAST_SAMPLE_PERIOD", "Dernière période d'échantillonnage (jours)"},
	      {"DESCRIPTION", "Description"},
	      {"FEATURE_INFO", "Informations supplémentaires sur les fonctionnalités"},
	      {"RELATED_LINKS", "Liens associés"},
	      {"PATCH", "Patch"},
	      {"CONFIGURATION_ADVICE", "Conseils de configuration"},

      {"FEATURE_USAGE_DESC", "Les statistiques d'utilisation des fonctionnalités de la base de données fournissent un aperçu de la fréquence d'utilisation des différentes fonctionnalités de la base de données."},

      {"PRINTABLE_PAGE_BUTTON","Page imprimable"},

      {"HOST_NAME"     , "Hôte"},
      {"DATABASE_NAME" , "Base de données"},
      {"GROUP_NAME"    , "Nom de groupe"},
      {"GROUP_HINT"    , "Indiquer les groupes contenant des bases de données"},

      {"FIRST_USAGE_START_DATE" , "Date de début de la première utilisation"},
      {"FIRST_USAGE_END_DATE"   , "Date de fin de la première utilisation"},
      {"LAST_USAGE_START_DATE"  , "Date de début de la dernière utilisation"},
      {"LAST_USAGE_END_DATE"    , "Date de fin de dernière utilisation"},

      {"SEARCH_CONFIGURATIONS_BREADCRUMB"     , "Rechercher les configurations"},
      {"FEATURE_USAGE_SEARCH_BREADCRUMB"      , "Rechercher l'utilisation des fonctionnalités de la base de données"},
      {"SEARCH_FEATURE_USAGE_TITLE"           , "Oracle Enterprise Manager - Rechercher l'utilisation des fonctionnalités de la base de données"},
      {"SEARCH_FEATURE_USAGE_HEADER"          , "Rechercher l'utilisation des fonctionnalités de la base de données"},
      {"SEARCH_CRITERIA_TEXT"                 , "Critères de recherche"},
      {"SEARCH_RESULTS_TEXT"                  , "Résultats de la recherche"},
      {"SEARCH_BUTTON_TEXT"                   , "Rechercher"},
      {"CLEAR_BUTTON_TEXT"                    , "Effacer"},
      {"SEARCH_USING_SQL_BUTTON_TEXT"         , "Rechercher avec SQL"},
      {"SAVE_TO_FILE_BUTTON_TEXT"             , "Enregistrer dans un fichier"},
      {"REFRESH_BUTTON_TEXT"                  , "Régénérer"},

      {"ANY"                             , "tout"},
      {"CONTAINS"                        , "contient"},
      {"MATCHES"                         , "correspond exactement"},
      {"NOT_CONTAIN"                     , "ne contient pas"},
      {"NOT_MATCH"                       , "ne correspond pas"},
      {"LESS_THAN"                       , "inférieur à"},
      {"LESS_THAN_EQUAL_TO"              , "inférieur ou égal à"},
      {"GREATER_THAN"                    , "supérieur à"},
      {"GREATER_THAN_EQUAL_TO"           , "supérieur ou égal à"},
      {"STARTS_WITH"                     , "commence par"},
      {"NOT_START_WITH"                  , "ne commence pas par"},
      {"TRUE"                            , "TRUE"},
      {"FALSE"                           , "FALSE"},
      {"YES"                             , "Oui"},
      {"NO"                              , "Non"},
      {"FEATURE_USAGE_SEARCH_INSTRUCTION_TEXT", "Cette page de recherche permet de rechercher les statistiques d'utilisation des fonctionnalités de la base de données collectées pour toutes les bases de données Oracle installées et surveillées par Oracle Enterprise Manager. Par exemple, vous pouvez rechercher toutes les fonctionnalités de la base de données pour lesquelles aucune utilisation n'a été détectée."},

      {"INVALID_CARDINAL_NUMBER_ERROR", "Doit être un entier positif"},

      {"INTERNAL_ERROR"                 , "Erreur interne"},
      {"INVALID_REP"                    , "Connexion au référentiel non valide."},
      {"INVALID_QUY"                    , "Interrogation non valide."},
      {"INVALID_OBJ"                    , "Objet de recherche ou générateur d'interrogation non valide."},
      {"SEARCH_ERROR_SQL"               , "Rechercher l'erreur : SQLException"},
      {"SEARCH_STATUS"                  , "Statut de recherche"},
      {"NO_SEARCH_RESULTS_INFO"         , "Aucun résultat de recherche correspondant aux critères indiqués n'a été trouvé"},
      {"SAVE_TO_FILE_ERR"               , "Erreur d'enregistrement dans un fichier."},
      {"HSW_CONFIG_PAGE_HDR"            , "Configuration matérielle et logicielle"},

      {"JOBS_HDR" , "Travaux"},
      {"REFRESHED_AT"            , "Régénéré à"},
      {"NO_RESULTS_TO_SAVE"      , "Aucun résultat à enregistrer"},
      {"NO_RESULTS_TO_SAVE_MSG"  , "Cliquez sur Rechercher pour remplir la table des résultats, puis cliquez sur Enregistrer dans un fichier."},
      {"CRITICAL"                , "Critique"},
      {"WARNING"                 , "Avertissement"},
      {"INFORMATION"             , "Informations"},
      {"IS_DEFAULT"              , "Est la valeur par défaut"},
      {"PAGE_REFRESHED"          , "Page régénérée"},
      {"NO_RESULT_FOUND"         , "(Aucun résultat trouvé)"},
      {"TARGET_TYPE"             , "Type de cible"},
      {"AUX_COUNT"               , "Compte auxiliaire"}
  };

}
