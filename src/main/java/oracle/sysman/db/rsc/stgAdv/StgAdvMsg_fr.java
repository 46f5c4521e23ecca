/*
 * Supplies French text for pages that report unused space below the high-watermark, reclaimable
 * space and row chaining per tablespace, configure those checks, and grant the monitoring user the
 * ANALYZE ANY privilege. ResourceBundle.getBundle picks this class for a French locale because of
 * the _fr suffix on the class name. Callers then look up strings by key. ListResourceBundle calls
 * getContents on the first lookup and indexes the key/value rows it returns. A key absent here is
 * looked up in the parent bundle chain, and getString throws MissingResourceException if no bundle
 * in the chain has it.
 */
package oracle.sysman.db.rsc.stgAdv;

import java.util.ListResourceBundle;

/**
 * Only getContents needs overriding. ListResourceBundle provides handleGetObject and getKeys from
 * the returned table. Lookups are case-sensitive, so the camelCase keys such as wasteMin and
 * minSegSize must be requested in exactly that form. The Italian bundle answers the same keys.
 */
public class StgAdvMsg_fr extends ListResourceBundle
{
  /**
   * Hands back the shared static array itself rather than a copy. ListResourceBundle reads it
   * once, on the first lookup, into its own map. Later changes to the array's elements therefore
   * do not affect lookups already served from that map.
   */
  public Object[][] getContents()
  {
     return contents;
  }

  /**
   * Each row is {key, value}, and ListResourceBundle throws NullPointerException while loading if
   * either one is null. Values containing placeholders are meant for MessageFormat, which needs a
   * literal apostrophe written as two, hence l''espace and d''identification. Plain values keep a
   * single apostrophe and are used as-is. In P_ROW_CHAIN, {1} is the row count, {0} the percentage
   * and {2} the total. Formatting with 5, 40 and 800 gives "40 lignes sont chaînées/migrées (5 %
   * sur 800)." The trailing comma after the last row is legal Java and adds no empty row.
   */
  static final Object[][] contents =
  {
    {"P_ROW_CHAIN","{1} lignes sont chaînées/migrées ({0} % sur {2})."},
    {"P_WASTED_SPACE","{1} Mo de l''espace sous le repère high-watermark ne sont pas utilisés ({0} % de {2} Mo)."},
    {"R_SHRINK","Fonction de conseil sur les segments"},
    {"R_REORG_SEGMENT","Réorganiser"},
    {"R_OR","ou"},
    {"PROBCOL_TABLESPACE", "Espace disque logique"},
    {"PROBCOL_SCHEMA","Schéma" },
    {"PROBCOL_OBJECT","Nom de l'objet" },
    {"PROBCOL_OBJECT_TYPE","Type d'objet" },
    {"PROBCOL_TOTAL_SPACE","Espace sous le repère high-watermark (Mo)" },
    {"PROBCOL_ALLOCATED_SPACE", "Espace alloué (Mo)"},
    {"PROBCOL_USED_SPACE", "Espace utilisé (Mo)"},
    {"PROBCOL_WASTED_SPACE","Espace non utilisé sous le repère high-watermark (Mo)" },
    {"PROBCOL_WASTED_SPACE_PERCENTAGE","Espace non utilisé sous le repère high-watermark (%)" },
    {"PROBCOL_RECLAIMABLE_SPACE","Espace récupérable (Mo)" },
    {"PROBCOL_RECLAIMABLE_SPACE_PERCENTAGE","Espace récupérable (%)" },
    {"PROBCOL_TOTAL_ROWS","Nombre total de lignes" },
    {"PROBCOL_ROW_CHAINING","Chaînage de ligne (%)" },
    {"PROBCOL_RECOMMENDATION", "Recommandation"},
    {"PROBCOL_TIMESTAMP", "Détecté"},
    {"PROBLEMS_HDR", "Problèmes"},
    {"TABLESPACE_HDR","Espace non utilisé par espace disque logique" },
    {"TABLESPACE_RECLAIMABLE_HDR", "Espace récupérable par espace disque logique"},
    {"ALL_FINDINGS_HDR","Tous les résultats de la recherche par objet" },
    {"CONFIG_HDR", "Configuration"},
    {"WASTED_SPACE_HDR", "Seuil d'espace non utilisé"},
    {"RECLAIMABLE_SPACE_HDR", "Seuil d'espace récupérable"},
    {"WASTED_SPACE_ENABLED", "Vérifier"},
    {"ROWCHAIN_HDR", "Seuil de chaînage de ligne"},
    {"ROWCHAIN_ENABLED", "Vérifier"},
    {"NUM_TABLESPACES", "Nombre d'espaces disque logiques vérifiés"},
    {"CONFIGURE", "Configurer"},
    {"ENABLED", "Activé"},
    {"DISABLED", "Désactivé"},
    {"NO_PROBLEMS", "Aucun problème détecté"},
    {"HWM_NOTATION", "HWM = Repère high water mark"},
    {"SHRINK_MULTIPLE", "Fonction de conseil sur les segments"},
    {"REORG_MULTIPLE", "Réorganiser"},
    {"MULTIPLE_INSTR_PRE10G","Cliquez sur le bouton Réorganiser pour lancer l'assistant de réorganisation des objets avec tous les objets problématiques applicables."},
    {"MULTIPLE_INSTR","Vous pouvez lancer l'assistant de réorganisation des objets ou la fonction de conseil sur les segments avec tous les objets problématiques applicables, en cliquant sur le bouton approprié."},
    {"MULTIPLE_INSTR_TBSP_PRE10G","Cliquez sur le bouton Réorganiser pour lancer l'assistant de réorganisation de l'espace disque logique. "},
    {"MULTIPLE_INSTR_TBSP","Cliquez sur le bouton Réorganiser ou Fonction de conseil sur les segments pour lancer l'assistant de réorganisation ou la fonction de conseil sur les segments de l'espace disque logique. "},
    {"PERF_CONFIG_INSTR", "Ces problèmes de stockage ne devraient pas affecter la disponibilité des objets de base de données, mais peuvent altérer les performances. Sélectionnez les problèmes à détecter et les espaces disque logiques dans lesquels rechercher ces problèmes."},
    {"NO_OBJECTS", "Aucun objet ne sera vérifié"},
    {"DETECT_HDR", "Problèmes à détecter"},
    {"CONFIGURE_CHECKS_TIP", "Pour détecter les problèmes, activez au moins une option. Si aucune option n'est activée, la vérification n'est pas réalisée."},
    {"WASTED_SPACE_CHECK", "Espace non utilisé excessif"},
    {"WASTED_SPACE_TIP", "Détecte les segments de table dont la taille et le pourcentage d'espace non utilisé sous le repère high water mark sont supérieurs à ceux indiqués."},
    {"RECLAIMABLE_SPACE_CHECK", "Espace récupérable excessif"},
    {"RECLAIMABLE_SPACE_TIP", "Détecte les segments de table dont la taille et le pourcentage d'espace récupérable sont supérieurs à ceux indiqués."},
    {"wasteMin", "Espace non utilisé sous le repère high-watermark (%)"},
    {"reclaimMin", "Espace récupérable (%)"},
    {"ROW_CHAIN_CHECK", "Chaînage de ligne excessif"},
    {"ROW_CHAIN_TIP", "Détecte les segments de table dont le pourcentage de chaînage de ligne est supérieur à celui indiqué."},
    {"rowChainMin", "Chaînage de ligne (%)"},
    {"OBJECTS_TO_CHECK", "Objets à vérifier"},
    {"OBJECTS_TIP", "Les problèmes sélectionnés ci-dessus seront recherchés dans tous les segments applicables au sein des espaces disque logiques spécifiés."},
    {"OBJECT_TYPE", "Type d'objet"},
    {"TABLESPACES", "Espaces disque logiques"},
    {"SCHEMAS", "Schémas"},
    {"PERF_HEADER", "Configurer"},
    {"PROBLEMS_TO_DETECT", "Problèmes à détecter"},
    {"SELECT_REMOVE", "Sélectionner pour enlever"},
    {"minSegSize", "Espace non utilisé (Mo)"},
    {"minReclaimSize", "Espace récupérable (Mo)"},
    {"ADD_TS_HEADER", "Configurer : Ajouter des espaces disque logiques" },
    {"SEARCH", "Rechercher" },
    {"AVAIL_TS", "Résultat"},
    {"TABLESPACE", "Espace disque logique"},
    {"GRANT_PRIVS_HEADER", "Accorder des privilèges"},
    {"GRANT_PRIVS_INSTR", "Entrez les informations d''identification et de connexion d''un utilisateur disposant des privilèges suffisants pour accorder le privilège ANALYZE ANY au compte de l''utilisateur de surveillance ({0}). Les informations d''identification et de connexion saisies ci-dessous ne seront utilisées que pour cette opération d''octroi de privilèges."},
    {"GRANT_CONFIRM", "Des privilèges ont été octroyés au compte de l'utilisateur de surveillance. Cliquez sur OK pour appliquer les modifications de la configuration."},
    {"CANNOT_GRANT_PRIVS", "Echec de l'octroi des privilèges."},
    {"NO_PRIVS", "L'utilisateur de surveillance dispose de privilèges insuffisants pour exécuter la recherche de l'espace non utilisé excessif. Il s'agit d'un compte utilisateur de base de données permettant à Enterprise Manager de se connecter à la base de données et de surveiller ses performances. "},
    {"NO_PRIVS_RECLAIMABLE", "L'utilisateur de surveillance dispose de privilèges insuffisants pour exécuter la recherche de l'espace récupérable excessif. Il s'agit d'un compte utilisateur de base de données permettant à Enterprise Manager de se connecter à la base de données et de surveiller ses performances. "},
    {"NO_PRIV_INSTR", "Cliquez sur Configurer l'utilisateur de surveillance pour octroyer le privilège ANALYZE ANY à cet utilisateur. Vous devrez entrer les informations d'identification et de connexion d'un utilisateur disposant de privilèges suffisants pour configurer le compte de l'utilisateur de surveillance."},
    {"CONFIGURE_USER", "Configurer l'utilisateur de surveillance"},
    {"UNKNOWN", "Inconnu. Agent inaccessible."},
    {"BAD_PCT_VALUE", "La valeur doit être comprise entre 0 et 100."},
    {"CANT_SET_VALUES", "Impossible de définir de nouvelles valeurs de configuration"},
    {"AGENT", "Agent"},
    {"CANT_GET_VALUES", "Impossible d'obtenir les données de configuration"},
    {"ERROR", "Erreur"},
    {"CONFIRMATION", "Confirmation"},
    {"CONFIRM_OK", "La configuration des résultats de la recherche sur la fragmentation a été mise à jour."},
    {"CONFIRM_OK_DISABLED", "La configuration des résultats de la recherche sur la fragmentation a été mise à jour. Les vérifications ont été désactivées."},
    {"CONFIRM_OK_NO_TS", "La configuration des résultats de la recherche sur la fragmentation a été mise à jour. Les vérifications ont été désactivées car aucun espace disque logique n'est sélectionné."},
    {"NO_REC_OBJECTS", "Aucun objet problématique n'a été sélectionné pour l'opération."},
    {"NO_SHRINK_OBJECTS", "Les objets sélectionnés ne peuvent pas être utilisés pour la fonction de conseil sur les segments."},
    {"NO_COMPARATOR", "Erreur lors du tri de la colonne {0}. Aucun comparateur défini."},
    {"GT_ZERO", "La valeur doit être supérieure ou égale à 0"},
  };

};
