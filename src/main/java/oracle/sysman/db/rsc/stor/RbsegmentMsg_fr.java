/*
 * Supplies the French display texts for managing rollback segments: window titles, tab names,
 * field labels, value words, confirmations, results and error messages, all through the standard
 * ListResourceBundle mechanism. ResourceBundle.getBundle picks this class for a French locale
 * under the base name oracle.sysman.db.rsc.stor.RbsegmentMsg, because of its _fr suffix.
 * ListResourceBundle calls getContents and maps each key to its value. It then answers getString
 * or getObject from that map, and asks the parent bundle for any key missing here. Values holding
 * {0} or {1} are java.text.MessageFormat patterns; the others are plain text.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

/**
 * Holds no instance state. Each instance serves lookups from the map that ListResourceBundle
 * builds out of the static table.
 */
public class RbsegmentMsg_fr extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this, not application code. Each row must be a two-element array
   * holding a String key and then its value. Every value here is a String literal, so getString
   * succeeds for every key.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself on every call, not a copy.
    return contents;
  }

  /**
   * Apostrophes follow MessageFormat rules. In a pattern with arguments, such as
   * TXT_PLACED_ONLINE, a single quote opens a quoted section, so the apostrophe is written twice.
   * Formatting that pattern with the argument RBS1 gives Le segment d'annulation RBS1 a été mis en
   * ligne. Entries without arguments, such as TXT_SHRINK_SUCCESSFUL, keep a single apostrophe,
   * which appears as written when the string is used directly. The accented letters are literal
   * characters, so the compiler must read this file in the encoding it is stored in.
   */
  static final Object[][] contents =
  {
      {
          "TITLE_GENERAL", "Segment d'annulation - Page Général"
      },
      {
          "TITLE_VIEW", "Visualiser le segment d'annulation"
      },
      {
          "TITLE_SHRINK", "Réduire le segment d'annulation"
      },
    
      {
          "TAB_GENERAL", "Général"
      },
      {
          "TAB_EXTENTS", "Ensembles de blocs contigus"
      },
      {
          "LBL_NAME", "Nom"
      },
      {
          "LBL_TABLESPACE", "Espace disque logique"
      },
      {
          "LBL_STATUS", "Statut"
      },
      {
          "LBL_INIT_SIZE", "Taille initiale"
      },
      {
          "LBL_NEXT_SIZE", "Taille suivante"
      },
      {
          "LBL_OPT_SIZE", "Taille optimale"
      },
      {
          "LBL_MINIMUM_NUM", "Nombre minimal"
      },
      {
          "LBL_MAXIMUM_NUM", "Nombre maximal"
      },
    
      {
          "LBL_RBSEGMENT", "Segment d'annulation"
      },
      {
          "LBL_SIZE", "Taille"
      },
      {
          "LBL_PUBLIC", "Publique"
      },
      {
          "LBL_WRAPS", "Retours"
      },
      {
          "LBL_SHRINKS", "Réductions"
      },
      {
          "LBL_HIGH_WATER_MARK", "Repère high water mark"
      },
      {
          "LBL_ACTIVE_TRANS", "Transactions actives"
      },
    
      {
          "TXT_PUBLIC", "Publique"
      },
      {
          "TXT_BYTES", "Octets"
      },
      {
          "TXT_K_BYTES", "Kilo-octets"
      },
      {
          "TXT_M_BYTES", "Méga-octets"
      },
      {
          "TXT_ONLINE", "En ligne"
      },
      {
          "TXT_OFFLINE", "Hors ligne"
      },
      {
          "TXT_UNLIMITED", "Illimité"
      },
      {
          "TXT_VALUE", "Valeur"
      },
      {
          "TXT_OPT_SIZE", "Taille optimale"
      },
      {
          "TXT_YES", "Oui"
      },
      {
          "TXT_NO", "Non"
      },
      {
          "DEF_SELECT", "<Sélectionner>"
      },
      {
          "TXT_EXAMINE_ERRORS", "Passez en revue les erreurs suivantes et corrigez-les, puis réessayez."
      },
      {
          "TXT_SPECIFY_NAME", "Vous devez indiquer un nom de segment d'annulation."
      },
      {
          "TXT_SELECT_TABLESPACE", "Vous devez sélectionner un espace disque logique."
      },
      {
          "TXT_PLACE_ONLINE", "Souhaitez-vous mettre le segment d''annulation {0} en ligne ?"
      },
      {
          "TXT_PLACE_ONLINES", "Voulez-vous mettre en ligne les segments d''annulation suivants ? {0}"
      },
      {
          "TXT_TAKE_OFFLINE", "Souhaitez-vous mettre le segment d''annulation {0} hors ligne ?"
      },
      {
          "TXT_TAKE_OFFLINES", "Voulez-vous mettre hors ligne les segments d''annulation suivants ? {0}"
      },
      {
          "TXT_PLACED_ONLINE", "Le segment d''annulation {0} a été mis en ligne."
      },
      {
          "TXT_PLACED_ONLINES", "Les segments d''annulation (rollback) {0} ont été mis en ligne."
      },
      {
          "TXT_TAKEN_OFFLINE", "Le segment d''annulation {0} a été mis hors ligne."
      },
      {
          "TXT_TAKEN_OFFLINES", "Les segments d''annulation {0} ont été mis hors ligne."
      },
      {
          "ERR_PLACE_ONLINE", "Echec de la mise en ligne du segment d''annulation {0}, avec l''erreur suivante : {1}."
      },
      {
          "ERR_TAKE_OFFLINE", 
        "Echec de la mise hors ligne du segment d''annulation {0}, avec l''erreur suivante : {1}."
      },
      {
          "TXT_SHRINK_SUCCESSFUL", "Réduction du segment d'annulation réussie."
      },
      {
          "TXT_SHRINK_ERROR", "Erreur de réduction du segment d'annulation"
      },
      {
          "TXT_MUST_BE_INTEGER", "La valeur doit être un entier valide."
      },
      {
          "TXT_MUST_BE_POSITIVE", "La valeur doit être supérieure à 0."
      },
      {
          "TXT_DELETE_ONLINE_ERROR", "Un segment d'annulation en ligne ne peut pas être supprimé. Mettez le segment hors ligne, puis supprimez-le."
      },
      {
          "CREATE_RBSEG", "Créer un segment d'annulation"
      },
      {
          "EDIT_RBSEG", "Modifier le segment d''annulation : {0}"
      },
      {
          "AUTO_UNDO_MGMT_DB", "Impossible de créer les segments d'annulation : la base de données est en mode de gestion automatique de l'annulation (undo)."
      },
      {
          "LBL_SIZE_UNIT","Unité de taille"
      },
      {
          "LBL_INIT_SIZE_UNIT","Unité de taille initiale"
      },
      {
          "LBL_NEXT_SIZE_UNIT","Unité de taille suivante"
      },
      {
          "LBL_OPT_SIZE_UNIT","Unité de taille optimale"
      },
      {
        "EXTENT_MANAGEMENT", "Gestion des ensembles de blocs contigus"
      },
      {
        "DICTIONARY", "Dictionnaire"
      },
      {
        "LOCAL", "Local"
      },
      {
        "MIGRATED_LOCAL", "Local, migré"
      }
  };
}
