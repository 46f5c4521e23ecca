/*
 * Supplies French display text for the queue table screens as string key/value pairs.
 * ResourceBundle.getBundle chooses this class for French locales because of its _fr suffix. When
 * the first key is requested, ListResourceBundle calls getContents and loads these rows into its
 * internal map. Keys that this array lacks are looked up in the parent bundle instead.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

public class QueueTableMsg_fr extends ListResourceBundle { 
  /**
   * Returns the static array itself instead of a copy. ListResourceBundle reads it a single time,
   * when it first fills its lookup map.
   */
  public Object[][] getContents() {
    return contents; 
  }
  /**
   * Every row is a {key, text} pair whose value is a String, so getString succeeds for all keys
   * present. If a key appeared twice, only its later row would take effect. QTABLE and QTABLENAME
   * give the same wording. RAW and the three COMPAT_ values are not translated. The trailing space
   * in SORT_LIST_INSTR and the leading space in DELETE_MSG are kept in the text that callers
   * receive.
   */
  static final Object[][] contents = {
  {"QTABLE", "Table de files d'attente"},
  {"QTABLES", "Tables de files d'attente"},
  {"QTABLENAME", "Table de files d'attente"},
  {"SCHEMA", "Schéma"},
  {"TYPE", "Type"},
  {"LOB_STORAGE", "Stockage des objets de type LOB"},
  {"NUM_QUEUES", "Nombre de files d'attente"},
  {"COMPATIBLE", "Compatible"},
  {"USER_COMMENT", "Description"},
  {"QUEUE_FEATURE_COMPAT", "Compatibilité - Fonctionnalité de file d'attente"},
  {"RAW", "RAW"},
  {"OBJECT", "Objet"},
  {"VARIANT", "Variante"},
  {"ALLOW_MSG_GROUPING", "Autoriser le regroupement des messages"},
  {"ALLOW_SUBS", "Autoriser plusieurs abonnés"},
  {"PAYLOAD_TYPE", "Type de données traitées (payload)"},
  {"OPTIONS", "Options"},
  {"SORT_LIST", "Ordre de tri"},
  {"SORT_LIST_INSTR", "Indiquez les colonnes à utiliser comme clé de tri dans l'ordre croissant. Après que vous avez créé une table de files d'attente avec un mécanisme de tri particulier, toutes les files d'attente de la table héritent des mêmes valeurs par défaut. L'ordre d'une table de files d'attente ne peut pas être modifié une fois la table créée "},
  {"PRIORITY", "Priorité"},
  {"ENQ_TIME", "Heure de mise en file d'attente"},
  {"COMMIT_TIME", "Heure de validation (commit)"},
  {"PRIO_ENQ_TIME", "Priorité, Heure de mise en file d'attente"},
  {"PRIO_COMMIT_TIME", "Priorité, Heure de validation (commit)"},
  {"ENQ_TIME_PRIO", "Heure de mise en file d'attente, Priorité"},
  {"COMPAT_80", "Oracle 8.0"},
  {"COMPAT_8i", "Oracle 8.1"},
  {"COMPAT_10", "Oracle 10.0"},
  {"LOB_ATTR_NAME", "Nom d'attribut"},
  {"LOB_INSTR", "Déterminez des paramètres de stockage pour les objets de type LOB dans la table de files d'attente"},
  {"DEFAULT_LOB_INSTR", "Utiliser les mêmes attributs de stockage pour tous les LOB"},
  {"SPECIFIC_LOB_INSTR", "Utiliser des attributs de stockage différents pour chaque LOB"},
  {"LOB_ATTRS", "Indiquer des attributs LOB"},
  {"SET_DEF_LOB", "Indiquer les attributs LOB par défaut"},
  {"SET_SPECIFIC_LOB", "Indiquer des attributs LOB"},
  {"DELETE_MSG", " Toutes les files d'attente de cette table seront automatiquement arrêtées et supprimées."},
  {"NO_QTABLES_FOUND", "Aucune table de files d'attente trouvée"},
  {"NO_LOBS_FOUND", "Aucun LOB trouvé"},
  {"V_QTABLE_NAME", "Le nom de la table de files d'attente ne peut pas être vide"},
  {"V_SCHEMA_NAME", "Le nom du schéma ne peut pas être vide"},
  {"V_OBJECT_TYPE", "Le type d'objet ne peut pas être vide"},
  {"LOB_ATTR_SUMMARY", "Cette table répertorie les LOB des données traitées (payload) de la table de files d'attente"},
  {"SELECT_LOB", "Sélectionner un LOB"},
  {"QTABLE_LIST_SUMMARY", "Cette table répertorie les tables de files d'attente de la base de données"},
  {"QTABLE_SELECT", "Sélectionner une table de files d'attente"}
  };
}
