/*
 * Supplies the French text for a datafile management UI as a fixed table of key and string pairs
 * that java.util.ResourceBundle loads by locale. When a bundle is requested for a French locale,
 * the lookup can pick this class by its _fr suffix. The bundle then calls getContents to build its
 * key map and answers each getString from that map. The keys cover titles, column labels, size
 * units, status words, confirmation prompts and validation errors, and several values carry {0} or
 * {1} slots that the caller fills in. Nothing in the class changes after it is loaded.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written. Key lookup, the fallback
 * to any parent bundle and the MissingResourceException for an unknown key all come from the base
 * class. The _fr suffix in the class name is what ties it to French locales during bundle
 * selection, so renaming the class would make the lookup skip these strings.
 */
public class DatafileMsg_fr extends ListResourceBundle
{
  /**
   * Returns the static table itself rather than a copy, so every call yields the same array.
   * ListResourceBundle reads it the first time it is asked for a key and keeps its own map of the
   * pairs after that.
   */
  public Object[][] getContents(){return contents;}
  /**
   * Each row is a two-element pair of key and value, and every value here is a String, so
   * getString can return it. Rows that hold a {0} or {1} slot write each apostrophe twice, as in
   * n''est, which java.text.MessageFormat reduces to one. Rows without slots keep single
   * apostrophes. FILE_SIZE_WITH_UNITS is joined at compile time into the single literal Taille de
   * fichier ({0}). In the path messages, the written \\ is one backslash character. The trailing
   * comma after the final row is legal in a Java array initializer and adds no empty row.
   */
  static final Object[][] contents =
  {
    {"TITLE_GENERAL",           "Page Général du fichier de données "},
    {"TITLE_VIEW",              "Visualiser le fichier de données"},
    {"NAME",                    "Nom"},
    {"FILE_NAME",               "Nom du fichier"},
    {"FILE_PATH",               "Répertoire du fichier"},
    {"PATH",                    "Répertoire"},
    {"TABLESPACE",              "Espace disque logique"},
    {"STATUS",                  "Statut"},
    {"FILE_SIZE",               "Taille de fichier"},
    {"SIZE",                    "Taille"},
    {"FILE_SIZE_WITH_UNITS",    "Taille de fichier ("+"{0}"+")"},
    {"AUTO_EXTEND",             "AutoExtend"},
    {"EXTEND_INCREMENT",        "Incrément"},
    {"EXTEND_MAX_SIZE",         "Taille de fichier maximale"},
    {"HDR_GENERAL",             "Général"},
    {"HDR_STORAGE",             "Stockage"},
    /* Table Headings */
    {"TAB_STORAGE",             "Disposition du stockage"},
    {"TXT_BYTES",               "Octets"},
    {"TXT_K_BYTES",             "Ko"},
    {"TXT_TM_BYTES",            "Mo"},
    {"TXT_G_BYTES",             "Go"},
    {"TXT_T_BYTES",             "To"},
    {"TXT_ONLINE",              "En ligne"},
    {"TXT_OFFLINE",             "Hors ligne"},
    {"TXT_RECOVER",             "Hors ligne (récupération nécessaire)"},
    {"TXT_UNLIMITED",           "Illimité"},
    {"TXT_VALUE",               "Valeur"},
    /* EM2GO strings */
    {"EM2GO_AUTO_EXTEND",       "AutoExtend"},
    /* Text of Group Box boundary */
    {"TXT_AUTO_EXTEND",         "Extension automatique du fichier de données lorsqu'il est plein (AUTOEXTEND)"},
    {"TXT_PLACE_ONLINE",        "Souhaitez-vous mettre le fichier de données {0} en ligne ?"},
    {"TXT_PLACE_ONLINES",       "Souhaitez-vous mettre en ligne les fichiers de données suivants ? {0}"},
    {"TXT_TAKE_OFFLINE",        "Souhaitez-vous mettre le fichier de données {0} hors ligne ?"},
    {"TXT_TAKE_OFFLINES",       "Souhaitez-vous mettre hors ligne les fichiers de données suivants ? {0}"},
    {"TXT_PLACED_ONLINE",       "Fichier de données {0} en ligne."},
    {"TXT_PLACED_ONLINES",      "Fichiers de données {0} en ligne."},
    {"TXT_TAKEN_OFFLINE",       "Fichier de données {0} hors ligne."},
    {"TXT_TAKEN_OFFLINES",      "Fichiers de données {0} hors ligne."},
    {"ERR_PLACE_ONLINE",        "Erreur de mise en ligne du fichier de données {0} : {1}."},
    {"ERR_TAKE_OFFLINE",        "Erreur de mise hors ligne du fichier de données {0} : {1}."},
    /* ALTERDATAFILE UI strings */
    {"ADD_DATAFILE",            "Ajouter un fichier de données"},
    {"TXT_YES",                 "Oui"},
    {"TXT_NO",                  "Non"},
    {"TXT_EXAMINE_ERRORS",      "Passez en revue les erreurs suivantes et corrigez-les, puis réessayez."},
    {"TXT_SPECIFY_NAME",        "Vous devez indiquer un nom de fichier de données."},
    {"TXT_SPECIFY_PATH",        "Vous devez indiquer un répertoire de fichiers de données."},
    {"TXT_SPECIFY_DISK_GROUP",  "Vous devez indiquer un nom de groupe de disques."},
    {"TXT_SELECT_TABLESPACE",   "Vous devez sélectionner un espace disque logique."},
    {"CREATE_DATAFILE",         "Créer un fichier de données"},
    {"EDIT_DATAFILE",           "Modifier un fichier de données : {0}"},
    {"ERROR_ENTER_VALID_NUMBER","Entrez un nombre valide"},
    {"ERROR_ENTER_TABLESPACE",  "Entrez un nom d'espace disque logique"},
    {"ERROR_ENTER_POSITIVE_INTEGER","Entrez un entier positif"},
    {"REUSE_EXISTING_FILE",     "Réutiliser un fichier existant"},
    {"STORAGE_TYPE",            "Type de stockage"},
    {"FILE_SYSTEM",             "Système de fichiers"},
    {"OSM_DISK_GROUP",          "Automatic Storage Management"},
    {"DISK_GROUP",              "Groupe de disques"},
    {"TEMPLATE",                "Modèle"},
    {"ALIAS_DIRECTORY",         "Répertoire d'alias"},
    {"ALIAS_NAME",              "Alias"},
    {"FILE_SIZE_UNIT",          "Unité de taille de fichier"},
    {"EXTEND_INCREMENT_UNIT",   "Unité d'incrément"},
    {"EXTEND_MAX_SIZE_UNIT",    "Unité de taille de fichier maximale"},
    {"INVALID_PATH_CHAR",       "Le chemin d'accès du fichier ne doit pas contenir les caractères / et \\"},
    {"ERROR_INVALID_CHAR_ALIAS_PATH",       "Le répertoire d'alias contient le caractère non valide \\."},
    {"ERROR_SPECIFY_ALIAS_NAME",        "Si vous indiquez un répertoire d'alias, vous devez également spécifier un nom d'alias."},
    {"ERROR_DISK_GROUP_ALIAS_PATH_DIFF_PART1",         "Le groupe de disques indiqué, "},
    {"ERROR_DISK_GROUP_ALIAS_PATH_DIFF_PART2",         ", ne correspond pas au groupe indiqué dans le champ Répertoire d'alias."},
    /*Drop DataFile UI strings */
    {"CANT_DROP",               "Impossible de supprimer le fichier de données"},
    {"ERR_CANT_DROP",           "Impossible de supprimer le fichier de données {0}. Causes possibles : ce fichier n''est pas vide, il s''agit du premier ou du seul fichier de données dans l''espace disque logique, ou bien le fichier de données ou l''espace disque logique est en lecture seule."},
    {"ERR_SYSTEM_TS",           "Impossible de supprimer le fichier de données {0} car il appartient à l''espace disque logique SYSTEM."},
    {"DROP_DF_WARN",            "Vous avez choisi de supprimer le fichier de données {0} de la base de données et du système de fichiers. Une fois supprimés, les fichiers de données sont irrécupérables."},
    {"CONTINUE",                "Souhaitez-vous continuer ?"},
  };
}
