/*
 * Holds the French display texts for the XDB configuration pages, looked up by string key through
 * java.util.ResourceBundle. Each row of the static contents array is a key followed by its text;
 * getContents passes the array to ListResourceBundle, which turns it into a lookup table when the
 * first key is requested and serves every later getString from that table. A lookup succeeds only
 * for the exact, case-sensitive key, and the position of a row in the array does not matter.
 * Sentences such as the session-timeout note are split across an _INFO_1 and an _INFO_2 key, and
 * XDBCONFIG_STATIC_PARAMTOKEN is the asterisk that also begins the parameter notices.
 */
package oracle.sysman.db.rsc.xdb;

import java.util.ListResourceBundle;

/**
 * getBundle selects this class from the _fr suffix of its name for a French locale and
 * instantiates it by its implicit public no-argument constructor, which is why the class must
 * remain public with no other constructor replacing that one. Keys not found here fall through to
 * the parent bundle that getBundle links behind it, and a key no bundle in that chain defines
 * makes getString throw MissingResourceException.
 */
public class XDBConfigMsg_fr 
extends ListResourceBundle
{
  /**
   * Returns the contents of this <code>ListResourceBundle</code>.
   *
   * @return  the contents of this <code>ListResourceBundle</code>.
   */
  public Object[][] getContents()
  {
    // Returns the one shared static array on each call; ListResourceBundle reads it only while
    // building its table, so later changes to the rows have no effect. A row with a null key or
    // null value makes that build fail with NullPointerException, and if a key appears twice the
    // later row wins. Spacing and punctuation are part of each value:
    // XDBCONFIG_SESSIONTIMEOUT_INFO_1 ends with a space and _INFO_2 begins with a comma, so both
    // must be kept as written for the joined sentence.
    return contents;

  }

  /**
   * The content of this <code>ListResourceBundle</code> as a Object[][].
   */
  static final Object[][] contents =
  {
  { "XDBCONFIG_TITLE",    "Configuration XDB" }  
  ,{ "XDBCONFIG_PAGEDESC", "Les paramètres répertoriés ici sont utilisés par le serveur de protocole Oracle XML DB. Seuls les paramètres dynamiques sont modifiables." } 
  ,{ "NOPARAMETERSFOUND", "Aucun paramètre de configuration XDB trouvé" }
  ,{ "XDBPARAMTABLE_COL_BASIC", "De base" }
  ,{ "XDBPARAMTABLE_COL_CATEGORY", "Catégorie" }
  ,{ "XDBPARAMTABLE_COL_DEFAULT", "Valeur par défaut" }
  ,{ "XDBPARAMTABLE_COL_DYNAMIC", "Dynamique" }
  ,{ "XDBPARAMTABLE_COL_HELP", "Aide" }
  ,{ "XDBPARAMTABLE_COL_NAME", "Nom" }
  ,{ "XDBPARAMTABLE_COL_REVISIONS", "Révisions" }
  ,{ "XDBPARAMTABLE_COL_TYPE", "Type" }
  ,{ "XDBPARAMTABLE_COL_VALUE", "Valeur" }
  ,{ "XDBCONFIG_PAGEINFO",  "Les paramètres de configuration répertoriés ici sont issus de la ressource Oracle XML DB /xdbConfig.xml pour la configuration du serveur de protocole Oracle XML DB." }

  ,{ "XDBCONFIG_DYNAMICPARAM_INFO",  "* indique les paramètres qui ne prendront effet qu'après redémarrage d'une base de données." }

  ,{ "XDBCONFIG_COMMONPROTOCOLS_HDR", "Paramètres standard pour les protocoles FTP, HTTP et WebDAV" }
  ,{ "XDBCONFIG_FTPPROTOCOL_HDR", "Paramètres de protocole FTP" }
  ,{ "XDBCONFIG_HTTPPROTOCOL_HDR", "Paramètres de protocole HTTP" }
  ,{ "XDBCONFIG_RELATEDLINKS", "Liens connexes" }

  ,{ "XDBCONFIG_MIMEMAPPINGS", "Correspondances MIME" }
  ,{ "XDBCONFIG_OTHERMAPPINGS", "Correspondances de langues, d'encodages et de jeux de caractères" }
  ,{ "XDBCONFIG_WELCOMELIST", "Liste de fichiers de bienvenue" }  

  ,{ "XDBCONFIG_SESSION_POOL_SIZE", "Taille du pool de sessions" }
  ,{ "XDBCONFIG_SESSPOOLSIZE_INFO", "Nombre de sessions dans le pool" }
  ,{ "XDBCONFIG_CALLTIMEOUT", "Temporisation d'appel (secondes)" }
  ,{ "XDBCONFIG_SESSIONTIMEOUT", "Temporisation de session (secondes)" }
  ,{ "XDBCONFIG_SESSIONTIMEOUT_INFO_1", "Valeur par défaut à utiliser si, pour le protocole "}
  ,{ "XDBCONFIG_SESSIONTIMEOUT_INFO_2", ", aucune valeur spécifique n'est disponible"}  
  ,{ "XDBCONFIG_DEFLOCKTIMEOUT", "Temporisation de verrouillage par défaut (secondes)" }

  ,{ "XDBCONFIG_FTPPORT", "Port FTP" }
  ,{ "XDBCONFIG_HTTPPORT", "Port HTTP" }
  ,{ "XDBCONFIG_SERVERNAME", "Nom de serveur" }

  ,{ "XDBCONFIG_MAXHDRSIZE", "Taille d'en-tête maximale (Ko)" }
  ,{ "XDBCONFIG_MAXREQBODY", "Taille de corps de demande maximale (Mo)" }
  ,{ "XDBCONFIG_MAXREQBODY_INFO", "Les données qui dépassent cette taille sont ignorées" }
  ,{ "XDBCONFIG_DEFCHARSET", "Jeu de caractères d'URL par défaut" }
  ,{ "XDBCONFIG_DEFCHARSET_INFO_1", "Jeu de caractères d'URL par défaut utilisé" }
  ,{ "XDBCONFIG_DEFCHARSET_INFO_2", "en l'absence d'indication dans la demande" }

  ,{ "XDBCONFIG_STATIC_PARAMMSG", "* indique que, si vous avez modifié les paramètres, vous devez redémarrer la base de données pour qu'ils prennent effet." } 
  ,{ "XDBCONFIG_STATIC_PARAMTOKEN", "*" } 
  ,{ "XDBCONFIG_NOUPDATE_MSG", "Vous ne disposez pas du droit d'accès Update (mise à jour) nécessaire pour modifier la configuration XDB." }

  // Mimetype Mapping
  ,{ "XDBCONFIG_MIMEMAP_INFO", "Ces types MIME sont utilisés lorsqu'aucun type MIME n'est défini pour une ressource Oracle XML DB." }
  ,{ "XDBCONFIG_EXTENSION", "Extension" }
  ,{ "XDBCONFIG_MIMEMAP_MIMETYPE", "Type MIME" }
  ,{ "XDBCONFIG_REMOVE", "Enlever" }
  ,{ "XDBCONFIG_ADD5ROWS", "Ajouter 5 lignes" }
  ,{ "XDBCONFIG_DELETE", "Supprimer" }
  ,{ "XDBCONFIG_NOMAPPINGS_FOUND", "Aucune correspondance trouvée." }
  ,{ "XDBCONFIG_NOFILES_FOUND", "Aucun fichier trouvé." }

  // Other Mappings - (Languages, Encoding and Charset)
  ,{ "XDBCONFIG_LANGMAP_HEADER", "Correspondance de langues" }
  ,{ "XDBCONFIG_ENCODMAP_HEADER", "Correspondance d'encodages" }
  ,{ "XDBCONFIG_CHARSET_HEADER", "Correspondance de jeux de caractères" }
  ,{ "XDBCONFIG_LANGMAP_LANG", "Langue" }
  ,{ "XDBCONFIG_LANGMAP_INFO", "Ces correspondances de langues sont utilisées lorsqu'aucune langue n'est définie pour une ressource Oracle XML DB." }
  ,{ "XDBCONFIG_ENCODMAP_INFO", "Ces correspondances d'encodages sont utilisées lorsqu'aucun encodage n'est défini pour une ressource Oracle XML DB." }
  ,{ "XDBCONFIG_ENCODMAP_ENCODING", "Encodage" }
  ,{ "XDBCONFIG_CHARSET_INFO", "Ces correspondances de jeux de caractères sont utilisées lorsqu'aucun jeu de caractères n'est défini pour une ressource Oracle XML DB." }
  ,{ "XDBCONFIG_CHARMAP_CHARSET", "Jeu de caractères" }

  // Welcome Files TAB
  ,{ "XDBCONFIG_WELCOMEFILENAME",  "Nom de fichier" }
  ,{ "XDBCONFIG_WELCOMEFILE_INFO", "Liste des fichiers de bienvenue utilisés par le serveur." }  
  ,{ "XDBCONFIG_WELCOMEFILEADD", "Ajouter un fichier de bienvenue" }

  // Saving Confirmation messages
  ,{ "XDBCONFIG_MAINPAGESAVE", "La modification de la configuration XDB a réussi" }
  ,{ "XDBCONFIG_MIMEPAGESAVE", "La modification des correspondances MIME a réussi" }
  ,{ "XDBCONFIG_OTHERMAPPAGESAVE", "La modification des correspondances a réussi" }
  ,{ "XDBCONFIG_WELCOMEFILESAVE", "La modification des fichiers de bienvenue a réussi" }
  ,{ "XDBCONFIG_NOCHANGES", "Aucune modification n'a été effectuée" }
  }; // END of CONTENTS array.

} // public class XDBConfigMsg_fr extends ListResourceBundle
