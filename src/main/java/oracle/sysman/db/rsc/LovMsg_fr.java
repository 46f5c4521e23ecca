/*
 * Supplies French display text for a search-and-select list-of-values dialog as a
 * java.util.ListResourceBundle: window titles, column headings, button labels and help messages,
 * each found by a fixed string key. When ResourceBundle.getBundle is asked for a French locale
 * under this class's base name, it picks this class by its _fr suffix. Its first lookup calls
 * getContents to build a key map, and getString, getObject and getKeys are then answered from that
 * map. Every value is a constant String and the class holds no other state, so all readers see the
 * same table.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * Must stay public with an accessible no-argument constructor, here the implicit one, because
 * ResourceBundle.getBundle creates bundle classes reflectively. Renaming the class or dropping the
 * _fr suffix would stop it being found for the French locale, and lookups would fall back to
 * another bundle in the candidate chain.
 */
public 
class LovMsg_fr extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this the first time a key or the key set is needed, copies each row
   * into a lookup map and caches that map, so later lookups on the same instance do not come back
   * here. A row whose key or value is null makes that copy throw NullPointerException, and a key
   * that is not a String throws ClassCastException. The keys reported by getKeys are exactly the
   * first elements of these rows, plus any from a parent bundle.
   */
  public Object[][] getContents()
    {
      // Hands back the one shared static array rather than a fresh copy, so every instance reads
      // the same rows. Changing an element through the returned array would alter the text for any
      // bundle that builds its map afterwards.
      return contents;
    }

  /**
   * Each row is a key-and-text pair: index 0 holds the key callers pass, matched exactly and
   * case-sensitively, and index 1 the French text. If a key appeared twice, the later row would
   * replace the earlier in the lookup map. A key missing here is sought in any parent bundle set
   * by getBundle, else getString throws MissingResourceException. The help text under
   * MSG_TEXT_SEARCH_ITEM names the button whose label is BUTTON_GO, so the two should change
   * together. SEARCH_FOR ends in a space that separates any text joined after it.
   */
  static final Object[][] contents =
    {
      {"TITLE_GENERIC", "Rechercher et sélectionner"}, 
      {"TITLE_DIMENSION_OBJECT", "Rechercher et sélectionner : Objet de dimension"},
      {"TITLE_DIMENSION_OWNER", "Rechercher et sélectionner : Propriétaire de dimension"},
      {"TITLE_FACT_SCHEMA", "Rechercher et sélectionner : Schéma de faits"},
      {"TITLE_FACT_TABLE", "Rechercher et sélectionner : Table de faits"},
      {"TITLE_SCHEMA", "Rechercher et sélectionner : Schéma"}, 
      {"TITLE_SCHEMA_TABLE", "Rechercher et sélectionner : Schéma et table"}, 
      {"TITLE_USER_OPEN", "Rechercher et sélectionner : Utilisateur"},
      {"TITLE_RESTORE_POINT", "Rechercher et sélectionner : Point de restauration"},
      {"TITLE_TAG", "Rechercher et sélectionner : Balise"}, 
      {"TITLE_BACKUP_JOB", "Rechercher et sélectionner : Travail de sauvegarde"},
      {"TITLE_TABLESPACE", "Rechercher et sélectionner : Espace disque logique"},
      {"TITLE_SCHEMA_TRANSFORMATION", "Rechercher et sélectionner : Transformation"},
      {"TITLE_SCHEMA_DBLINK", "Rechercher et sélectionner : Lien de base de données"},
      {"TITLE_SCHEMA_QTABLE", "Rechercher et sélectionner : Table de files d'attente"},
      {"TITLE_QUEUE", "Rechercher et sélectionner : File d'attente"},
      {"TITLE_PROXY_USER", "Rechercher et sélectionner : Utilisateur proxy"},
      {"TITLE_DIRECTORY", "Rechercher et sélectionner : Répertoire"},
      {"TITLE_TABLE", "Rechercher et sélectionner : Table"},
      {"TITLE_CONTEXT", "Rechercher et sélectionner : Contexte"},
      {"TITLE_VIEW", "Rechercher et sélectionner : Vue"},
      {"TITLE_SEQUENCE", "Rechercher et sélectionner : Séquence"},
      {"TITLE_PROCEDURE", "Rechercher et sélectionner : Procédure"},
      {"TITLE_FUNCTION", "Rechercher et sélectionner : Fonction"},
      {"TITLE_PACKAGE", "Rechercher et sélectionner : Package"},
      {"TITLE_MVIEW", "Rechercher et sélectionner : Vue matérialisée"},
      {"TITLE_LIBRARY", "Rechercher et sélectionner : Bibliothèque"},
      {"TITLE_OBJECTTYPE", "Rechercher et sélectionner : Type d'objet"},
      {"TITLE_SYNONYM", "Rechercher et sélectionner : Synonyme"},
      {"TITLE_TABLE_SYNONYM", "Rechercher et sélectionner : Synonyme de table"},
      {"TITLE_VIEW_SYNONYM", "Rechercher et sélectionner : Synonyme de vue"},
      {"TITLE_SEQUENCE_SYNONYM", "Rechercher et sélectionner : Synonyme de séquence"},
      {"TITLE_PROCEDURE_SYNONYM", "Rechercher et sélectionner : Synonyme de procédure"},
      {"TITLE_FUNCTION_SYNONYM", "Rechercher et sélectionner : Synonyme de fonction"},
      {"TITLE_PACKAGE_SYNONYM", "Rechercher et sélectionner : Synonyme de package"},
      {"TITLE_MVIEW_SYNONYM", "Rechercher et sélectionner : Synonyme de vue matérialisée"},
      {"TITLE_ARRAYTYPE_SYNONYM", "Rechercher et sélectionner : Synonyme de type de tableau"},
      {"TITLE_OBJECTTYPE_SYNONYM", "Rechercher et sélectionner : Synonyme de type d'objet"},
      {"TITLE_TABLETYPE_SYNONYM", "Rechercher et sélectionner : Synonyme de type de table"},
      {"TITLE_CLUSTER", "Rechercher et sélectionner : Cluster"},
      {"TITLE_ALL_PROCEDURES", "Rechercher et sélectionner : Procédure"},
      {"TITLE_STRM_TYPE", "Rechercher et sélectionner : Type"},
      {"TITLE_RULESET", "Rechercher et sélectionner : Ensemble de règles"},
      {"DIMENSION_OBJECT", "Objet de dimension"},
      {"DIMENSION_OWNER", "Propriétaire de dimension"},
      {"EXTENT_MANAGEMENT", "Gestion des ensembles de blocs contigus"}, 
      {"FACT_SCHEMA", "Schéma de faits"}, 
      {"FACT_TABLE", "Table de faits"},
      {"FACT_TYPE", "Type de fait"}, 
      {"SCHEMA", "Schéma"}, 
      {"USER", "Utilisateur"}, 
      {"RESTORE_POINT_NAME", "Nom de point de restauration"},
      {"CREATION_TIME", "Heure de création"}, 
      {"GUARANTEED", "Garanti"}, 
      {"STORAGE_SIZE", "Taille de stockage"}, 
      {"CREATION_SCN", "SCN de création"}, 
      {"TAG", "Balise"},
      {"BACKUP_JOB_NAME", "Nom du travail de sauvegarde"},
      {"START_TIME", "Heure de début"},
      {"SESSION_KEY", "Clé de session"},
      {"SEGMENT_MANAGEMENT", "Gestion des segments"},
      {"STATUS", "Statut"},
      {"OWNER", "Propriétaire"},
      {"TABLE", "Table"}, 
      {"TABLE_NAME", "Nom de table"}, 
      {"TABLESPACE", "Espace disque logique"}, 
      {"TABLESPACE_NAME", "Nom d'espace disque logique"}, 
      {"TYPE", "Type"},
      {"TRANSFORMATION", "Transformation"},
      {"DBLINK", "Lien de base de données"},
      {"QTABLE", "Table de files d'attente"}, 
      {"QUEUE", "File d'attente"},
      {"PROXY", "Proxy"}, 
      {"CLIENT", "Client"}, 
      {"NAME", "Nom"},
      {"NAMESPACE", "Espace de noms"}, 
      {"PACKAGE", "Package"},
      {"PATH", "Chemin"},
      {"OBJECT_SCHEMA", "Schéma d'objet"},
      {"REF_OBJECT_NAME", "Nom d'objet de référence"},
      {"REF_OBJECT_TYPE", "Type d'objet de référence"},
      {"BUTTON_GO", "Exécuter"},
      {"BUTTON_CANCEL", "Annuler"}, 
      {"BUTTON_SELECT", "Sélectionner"}, 
      {"MSG_NO_ITEMS_FOUND", "Aucun élément trouvé."}, 
      {"MSG_TEXT_SEARCH_ITEM", "Pour filtrer la liste ou pour rechercher un élément spécifique dans cette liste, saisissez du texte dans le champ approprié et cliquez sur Exécuter. Pour voir tous les éléments, videz la zone de recherche et cliquez sur Exécuter."}, 
      {"MSG_TEXT_SEARCH_TIP", "Par défaut, la recherche renvoie toutes les correspondances en majuscules commençant par la chaîne saisie. Pour lancer une recherche exacte ou avec distinction maj/min, mettez la chaîne recherchée entre guillemets. Vous pouvez utiliser des caractères génériques (%, *) dans une chaîne entre guillemets."},
      {"SEARCH_FOR", "Rechercher "},
      {"SEARCH_FOR_FACT_SCHEMA", "Rechercher un schéma de faits"},
      {"SEARCH_FOR_FACT_TABLE", "Rechercher une table de faits"},
      {"SEARCH_FOR_SCHEMA", "Rechercher un schéma"},
      {"SEARCH_FOR_TABLESPACE", "Rechercher un espace disque logique"},
      {"SEARCH", "Rechercher"}, 
      {"SELECT", "Sélectionner"}, 
      {"RESULT", "Résultat"},
      {"SEARCH_SELECT_DISKGROUP", "Rechercher et sélectionner : Groupe de disques"},
      {"SEARCH_DISKGROUP", "Rechercher un groupe de disques"},
      {"DISK_GROUP_NAME", "Groupe de disques"},
      {"STATE", "Etat"},
      {"REDUNDANCY", "Redondance"},
      {"SIZE_MB", "Taille (Mo)"},
      {"PHYSICAL_FREE", "Espace physique libre (Mo)"},
      {"LOGICAL_FREE", "Espace logique libre (Mo)"},
      {"SEARCH_SELECT_DIRECTORY_OBJECT", "Rechercher et sélectionner : Objet de répertoire"},
      {"SEARCH_DIRECTORY_OBJECT", "Rechercher un objet de répertoire"},
      {"DIRECTORY_NAME", "Nom de répertoire"},
      {"DIRECTORY_PATH", "Chemin de répertoire"},
      {"STRM_TYPE", "Type"},
      {"STRM_OWNER", "Propriétaire"},
      {"RULESET_OWNER", "Propriétaire de l'ensemble de règles"},
      {"RULESET_NAME", "Nom d'ensemble de règles"},
      {"ERROR_LOV_DESC", "Collecte de liste de valeurs (LOV) non valide"},
      {"XDBRES", "Ressource Oracle XML DB"},
      {"XDBRES_OWNER", "Nom de schéma"},
      {"XDBRES_TYPE", "Type"},
      {"XDBRES_FILE", "Fichier de ressources Oracle XML DB"},
      {"XDBRES_FOLDER", "Dossier de ressources Oracle XML DB"},
      {"XDBRES_SCHEMAURL", "URL du schéma XML"},
      {"XDBACL_PRINCIPAL_NAME", "Nom de principal"},
      {"XDBACL_PRINCIPAL_TYPE", "Type de principal"},
      {"TITLE_XDBRES", "Rechercher et sélectionner : Ressource Oracle XML DB"},
      {"TITLE_XDBRES_FILE", "Rechercher et sélectionner : Fichier de ressources Oracle XML DB"},
      {"TITLE_XDBRES_FOLDER", "Rechercher et sélectionner : Dossier de ressources Oracle XML DB"},
      {"TITLE_XDBRES_XMLSCH", "Rechercher et sélectionner : Schéma XML"},
      {"TITLE_XDBACL_PRINCIPAL", "Rechercher et sélectionner : Principal"},
      {"XDBRES_DISPNAME", "Nom d'affichage"},
      {"OWNER_NAME", "Nom de propriétaire"},
      {"OBJECT_NAME", "Nom d'objet"},
      {"PROCEDURE_NAME", "Procédure"},
      {"TITLE_PROGRAM_OPEN", "Rechercher et sélectionner : Programme"},
      {"PROGRAM", "Programme"},
      {"TITLE_CHAIN_OPEN", "Rechercher et sélectionner : Chaîne"},
      {"CHAIN", "Chaîne"},
      {"TITLE_EVSCHD_OPEN", "Rechercher et sélectionner : Programmation d'événement"},
      {"EVENT_SCHEDULE", "Programmation d'événement"},
      {"TITLE_USERS", "Rechercher et sélectionner : Utilisateurs"},
      {"TITLE_STS", "Rechercher et sélectionner : Ensemble de réglages SQL"},
      {"DESCRIPTION", "Description"},
      {"TITLE_USER_WORKLOAD", "Rechercher et sélectionner : Charge globale définie par l'utilisateur"}
    };
}
