/*
 * Supplies the French texts for the control-file pages as key and text pairs that
 * java.util.ResourceBundle serves for French locales. getContents returns the static table, which
 * ListResourceBundle turns into a key map on the first lookup. Texts with {n} markers are patterns
 * filled by position by a formatter such as java.text.MessageFormat, which gives apostrophes a
 * quoting role. That is why CONTROLFILE_RECSEC_PARAMETER_DESC writes d''enregistrements with a
 * doubled quote.
 */
package oracle.sysman.db.rsc.stor;

/**
 * getBundle picks this class for the base name ControlfileMsg with a French locale. Keys missing
 * here fall back to the parent bundle, and getString throws MissingResourceException when no
 * bundle has them.
 */
public class ControlfileMsg_fr extends java.util.ListResourceBundle

{

   /**
    * Returns the array itself, so all instances share one table. ListResourceBundle throws
    * NullPointerException on a null key or text when it reads the table.
    */
   public Object[][] getContents()
   {
      // ListResourceBundle copies these pairs into its own map when it first builds its lookup, so
      // changes to the array after that first lookup do not reach it.
      return contents;
   }

   /**
    * Each row is {key, text}, and each \' escape is plain Java for a single apostrophe. In
    * CONTROLFILE_RECSEC_PARAMETER_DESC, MessageFormat turns '' into one apostrophe. With {0}="REDO
    * LOG", {1}="2048", {2}="16" and {3}="MAXLOGFILES", the second line reads "Pour modifier le
    * nombre maximal d'enregistrements pouvant être stockés (16), recréez le fichier de contrôle en
    * modifiant le paramètre MAXLOGFILES". A single apostrophe there would open a quoted run and
    * leave {2} and {3} unfilled. CONTOLFILE_TYPE must be looked up with that exact spelling.
    */
   static final Object[][] contents  = {
   // Start - page titles
   {"CONTROLFILE_GENERAL_TITLE", "Oracle Enterprise Manager - Fichier de contr\u00f4le : page Section d'enregistrement"},
   {"CONTROLFILE_RECORD_SECTION_TITLE", "Oracle Enterprise Manager - Fichier de contr\u00f4le : section G\u00e9n\u00e9ral"},
   {"CONTROLFILES_TITLE", "Oracle Enterprise Manager - Fichiers de contr\u00f4le"},
   {"SHOW_DESCRIPTION_TITLE", "Oracle Enterprise Manager - Afficher la description"},
   {"CONFIRMATION_TITLE", "Confirmation"},
   // End - page titles

   // Start - standard page content
   {"GENERAL", "G\u00e9n\u00e9ral"},
   {"ADVANCED", "Avanc\u00e9"},
   {"RECORD_SECTION", "Section d'enregistrement"},
   // End - standard page content

   // Start - controlfile page content
   { "CONTROLFILE_INFORMATION",   "Informations de fichier de contr\u00f4le" },
   { "CONTROLFILE_RECORD_SECTION_INFORMATION",   "Informations sur la section d'enregistrement (Record) du fichier de contr\u00f4le" },
   { "CONTROLFILE_RECORD_INFORMATION",   "Informations d'enregistrement (Record) du fichier de contr\u00f4le" },
   { "CONTROLFILES_DESCRIPTION",  "Les fichiers de contr\u00f4le stockent le statut de la structure physique de la base de donn\u00e9es. Ces informations sont indispensables au bon fonctionnement de la base de donn\u00e9es."},
   { "DATABASE_ID",  "ID de base de donn\u00e9es"},
   { "CONTOLFILE_TYPE",  "Type de fichier de contr\u00f4le"},
   { "CONTROLFILE_CREATION_DATE",  "Date de cr\u00e9ation du fichier de contr\u00f4le"},
   { "CONTROLFILE_SEQUENCE_NUMBER",  "Num\u00e9ro de s\u00e9quence du fichier de contr\u00f4le"},
   { "LAST_CHANGE_NUMBER",  "Num\u00e9ro de la derni\u00e8re modification"},
   { "DATE_LAST_MODIFIED",  "Date de la derni\u00e8re modification"}, 
   { "AUTOBACKUPCTRLFILES",  "Sauvegarde automatique du fichier de contr\u00f4le"},
   { "AUTOBACKUP_ENABLE_LINK",  "Cliquez ici pour activer"},
   { "AUTOBACKUP_DISABLE_LINK",  "Cliquez ici pour d\u00e9sactiver"}, 
   { "ENABLED",  "Activ\u00e9" }, 
   { "DISABLED",  "D\u00e9sactiv\u00e9" }, 
   { "CONTROLFILE_MIRROR_IMAGES",  "Images en miroir du fichier de contr\u00f4le"}, 
   { "ORACLE_STRONGLY_RECOMMENDS",  "Oracle recommande vivement d\'utiliser une base de donn\u00e9es contenant au moins deux fichiers de contr\u00f4le, install\u00e9s sur deux disques distincts. Si l\'un des fichiers de contr\u00f4le est endommag\u00e9 par l'\u00e9chec d\'un disque, il peut \u00eatre restaur\u00e9 \u00e0 partir de la copie intacte stock\u00e9e sur l\'autre disque. Vous pouvez pr\u00e9ciser l\'emplacement de ces fichiers dans le fichier de param\u00e8tres d\'initialisation de la base de donn\u00e9es."}, 
   { "BACKUP_TO_TRACE",  "Sauvegarder le fichier de contr\u00f4le dans le fichier de trace"}, 
   { "VALID", "Valide"}, 
   { "VALID_CAPS", "VALID" },
   { "FILE_NAME", "Nom du fichier" }, 
   { "FILE_DIRECTORY", "R\u00e9pertoire du fichier" }, 
   { "TYPE" , "Type" }, 
   { "RECORD_SIZE" , "Taille d\'enregistrement" }, 
   { "RECORDS_TOTAL" , "Nombre total d\'enregistrements" }, 
   { "RECORDS_USED" , "Enregistrements utilis\u00e9s" }, 
   { "DESCRIPTION" , "Description" },
   { "RECORD_SECTION_TYPE" , "Type de section d\'enregistrement" }, 
   { "FAILED_BACKUP" , "Objet du fichier de contr\u00f4le de sauvegarde ayant \u00e9chou\u00e9 : " }, 
   { "CONTROLFILE_RECSEC_REC_TOT_USD_DESC" , "Espace total actuellement allou\u00e9 pour {0} enregistrements dans le fichier de contr\u00f4le (octets) : {1} " }, 
   { "CONTROLFILE_RECSEC_PARAMETER_DESC" , "Espace total actuellement allou\u00e9 pour {0} enregistrements dans le fichier de contr\u00f4le (octets) : {1}\nPour modifier le nombre maximal d''enregistrements pouvant \u00eatre stock\u00e9s ({2}), recr\u00e9ez le fichier de contr\u00f4le en modifiant le param\u00e8tre {3} de la commande CREATE CONTROLFILE." }, 
   { "CONTROLFILE_RECSEC_REDOLOG_DESC" , "Espace total actuellement allou\u00e9 pour {0} enregistrements dans le fichier de contr\u00f4le (octets) : {1}\nNombre maximal de groupes de fichiers de journalisation pouvant \u00eatre cr\u00e9\u00e9s pour la base de donn\u00e9es : {2}\nNombre maximal de membres pour chaque groupe de fichiers de journalisation : {3}\nPour modifier le nombre maximal de groupes de fichiers de journalisation, recr\u00e9ez le fichier de contr\u00f4le en modifiant le param\u00e8tre MAXLOGFILES de la commande CREATE CONTROLFILE. Pour modifier le nombre maximal de membres par groupe de fichiers de journalisation, recr\u00e9ez le fichier de contr\u00f4le en changeant le param\u00e8tre MAXLOGMEMBERS de la commande CREATE CONTROLFILE." }, 

   // End - controlfile page content
   // Start - confirmation messages
   { "ERROR", "Erreur" },
   { "UPDATE_MESSAGE", "Message de mise \u00e0 jour" },
   {  "CONTROLFILE_SUCCESSFULLY_BACKED_UP", "Trace du fichier de contr\u00f4le cr\u00e9\u00e9e avec succ\u00e8s dans {0}"},
   // End - confirmation messages
   // Start - miscellaneous content
   { "CONTROLFILES", "Fichiers de contr\u00f4le" },
   { "BACKUP", "Sauvegarder avec la trace (Backup To Trace)" },
   // End - miscellaneous content
   };
}
