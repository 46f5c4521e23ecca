/*
 * Holds the French texts of the oracle_database_ExtMsg resource bundle family as one static
 * key/value table that ListResourceBundle serves to ResourceBundle.getBundle lookups for French
 * locales. The keys and their order match the Spanish table, and only the display strings differ.
 * Texts under the numeric codes are patterns: most take MessageFormat-style {n} arguments, while
 * 2009 and 2010 take a printf-style %d. Keys this table lacks are resolved through the bundle's
 * parent chain.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * Apostrophes follow a pattern-dependent rule. In texts with {n} placeholders they are written
 * twice, as in d''une, because java.text.MessageFormat treats a single quote as the start of
 * quoted literal text and turns '' into one apostrophe. Texts without placeholders, and the %d
 * texts, keep a single apostrophe, which prints as is when the string is used directly or passed
 * to String.format.
 */
public class oracle_database_ExtMsg_fr extends ListResourceBundle
{
  /**
   * getBundle needs this public no-argument constructor to create the bundle by reflection; it
   * does no work because all data sits in the static table.
   */
  public oracle_database_ExtMsg_fr ( )
  {
  }

  /**
   * ListResourceBundle calls this, not application code, the first time a key is requested. It
   * copies the rows into an internal hash map, where a null key or value raises
   * NullPointerException and a duplicated key keeps the value of its later row.
   */
  public Object[][] getContents()
  {
    // Hands back the static array itself, shared by every instance, and ListResourceBundle reads
    // it once to build its map. Example: getString("3505") returns "La session {0} bloque {1}
    // autres sessions", and MessageFormat.format with 12 and 3 gives "La session 12 bloque 3
    // autres sessions".
    return contents;
  }

  //---------------------------------------------------------------------
  // INTERNATIONALIZED STRINGS
  //---------------------------------------------------------------------
  static final Object[][] contents =
  {
    // LOCALIZE THIS
    {"CREDS_DATABASE_USERNAME",  "CREDS_DATABASE_USERNAME"},
    // LOCALIZE THIS
    {"CREDS_DATABASE_PASSWORD",  "CREDS_DATABASE_PASSWORD"},
    // LOCALIZE THIS
    {"CREDS_DATABASE_ROLE",  "CREDS_DATABASE_ROLE"},
    {"CREDS_DATABASE_HOSTTYPE_USERNAME",  "Utilisateur de l'hôte"},
    {"CREDS_DATABASE_HOSTTYPE_PASSWORD",  "Mot de passe de l'hôte"},
    // LOCALIZE THIS
    {"CREDS_DATABASE_DBCREDS",  "CREDS_DATABASE_DBCREDS"},
    // LOCALIZE THIS
    {"CREDS_DATABASE_DBHOSTCREDS",  "CREDS_DATABASE_DBHOSTCREDS"},
    {"CREDS_NORMAL_USER",  "Nom utilisateur normal"},
    {"CREDS_NORMAL_PASSWORD",  "Mot de passe normal"},
    {"CREDS_NORMAL_ROLE",  "Rôle normal"},
    {"CREDS_SYSDBA_USER",  "Nom utilisateur SYSDBA"},
    {"CREDS_SYSDBA_PASSWORD",  "Mot de passe SYSDBA"},
    {"CREDS_SYSDBA_ROLE",  "Rôle SYSDBA"},
    // LOCALIZE THIS
    {"CREDS_DATABASE_NORMAL",  "CREDS_DATABASE_NORMAL"},
    // LOCALIZE THIS
    {"CREDS_DATABASE_SYSDBA",  "CREDS_DATABASE_SYSDBA"},
    {"CREDS_HOST_USER",  "Nom utilisateur de l'hôte"},
    {"CREDS_HOST_PASSWORD",  "Mot de passe de l'hôte"},
    {"CREDS_HOST",  "Informations d'identification et de connexion de l'hôte"},

    {"2000",  "Détection d''une erreur Cliché trop ancien : ID SQL {0}, SCN du cliché {1}, SCN récent {2}, espace disque logique d''annulation (undo tablespace) {3}, conservation pour annulation (undo) en cours {4}."},
    {"2001",  "Détection d''une erreur Cliché trop ancien : ID SQL {0}, SCN du cliché {1}, SCN récent {2}, segment d''annulation (rollback) {3}."},
    {"2002",  "Exécutez la fonction de conseil d'annulation (undo)."},
    {"2003",  "Vérifiez l'utilisation du segment d'annulation (rollback)."},
    {"2004",  "Opération sur la session RESUMABLE {0}, ID de session {1}, interrompue en raison d''erreurs dans l''espace disque logique {2}. Message d''erreur : {3}"},
    {"2005",  "Opération sur la session RESUMABLE {0}, ID de session {1}, interrompue en raison d''erreurs dans le segment d''annulation (rollback) {2}. Message d''erreur : {3}"},
    {"2006",  "Opération sur la session RESUMABLE {0}, ID de session {1}, interrompue en raison d''erreurs dans {2}. Message d''erreur : {3}"},
    {"2007",  "Opération sur la session RESUMABLE {0}, ID de session {1}, interrompue en raison d''erreurs dans le quota utilisateur. Message d''erreur : {2}"},
    {"2008",  "Vérifiez la vue dba_resumable."},
    {"2009",  "Affectez au paramètre d'initialisation undo_retention la valeur %d"},
    {"2010",  "Donnez à l'espace disque logique d'annulation (undo tablespace) une taille de %d Mo"},

    {"3000",  "L''espace disque logique {0} est plein à {1}"},
    {"3001",  "Ajouter de l'espace à l'espace disque logique"},
    {"3500",  "Mesures \"{0}\" : {1}"},
    {"3501",  "Mesures \"{0}\" : {1} pour le fichier \"{2}\""},
    {"3502",  "Mesures \"{0}\" : {1} pour le service \"{2}\""},
    {"3503",  "Mesures \"{0}\" : {1} pour la classe d''événements \"{2}\"" },
    {"3504",  "Exécuter ADDM pour obtenir une analyse plus précise des performances du système." },
    {"3505",  "La session {0} bloque {1} autres sessions" },
    {"3506",  "Le seuil est mis à jour sur les mesures \"{0}\" pour l''instance \"{1}\"" },
    {"3507",  "Consultez la vue DBA_THRESHOLDS pour vérifier le résultat."  },
    {"3508",  "Le seuil est mis à jour sur les mesures Utilisation de l'espace de l'espace disque logique"  },

    {"UNDO_TABLESPACE", "Espace disque logique d'annulation (undo tablespace)"},
    {"ROLLBACK_SEGMENT", "Segment d'annulation (rollback)"},
    {"TABLESPACE", "Espace disque logique"},
    {"DATA_OBJECT", "Objet de données"},
    {"QUOTA", "Quota"},
    {"CLUSTER_DATABASE_INSTANCE", "Instance de base de données de cluster"},

      {"instance_throughput_tabscanall_ps"     ,   "Nombre total de balayages de table (par seconde) - pré-10g"},
      {"instance_throughput_tabscanall_pt"     ,   "Nombre total de balayages de table (par transaction) - pré-10g"},
      {"instance_throughput_tabscansall_ps"    ,   "Nombre total de balayages de table (par seconde) - Obsolète"},
      {"instance_throughput_tabscansall_pt"    ,   "Nombre total de balayages de table (par transaction) - Obsolète"},
      {"instance_efficiency_pxdwngrd25_pt"     ,   "Réduction du degré de parallélisme de 25 % ou plus (par transaction) - Obsolète"},
      {"instance_efficiency_pxdwngrd25_pt_sht" ,   "Réduction du degré de parallélisme de >=25 % (par trans.) - Obsolète"},
      {"instance_efficiency_pxdwngrd50_pt"     ,   "Réduction du degré de parallélisme de 50 % ou plus (par transaction) - Obsolète"},
      {"instance_efficiency_pxdwngrd50_pt_sht" ,   "Réduction du degré de parallélisme >=50 % (par trans.) - Obsolète"},
      {"instance_efficiency_pxdwngrd75_pt"     ,   "Réduction du degré de parallélisme de 75 % ou plus (par transaction) - Obsolète"},
      {"instance_efficiency_pxdwngrd75_pt_sht" ,   "Réduction du degré de parallélisme >=75 % (par trans.) - Obsolète"},
      {"instance_efficiency_pxdwngrd99_ps"     ,   "Réduction du degré de parallélisme (par seconde) - Obsolète"},
      {"instance_efficiency_pxdwngrd99_ps_sht" ,   "Réduction du degré de parallélisme (par s) - Obsolète"},
      {"instance_efficiency_pxdwngrd99_pt"     ,   "Réduction du degré de parallélisme (par transaction) - Obsolète"},
      {"instance_efficiency_pxdwngrd99_pt_sht" ,   "Réduction du degré de parallélisme (par trans.) - Obsolète"}

  };  
}
