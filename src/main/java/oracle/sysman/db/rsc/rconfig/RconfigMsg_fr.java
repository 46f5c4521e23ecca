/*
 * Supplies the French user-interface text for three cluster database wizards: converting a
 * single-instance database to a cluster database, adding an instance, and deleting an instance.
 * Each entry pairs a fixed key with French text: wizard titles, step headings, introductions,
 * option tips, validation errors and job messages. The _fr suffix on the class name is how
 * ResourceBundle.getBundle picks this bundle for a French locale. Keys not listed here are looked
 * up in the parent bundles that getBundle chains behind it. The data sits in one static table, and
 * getContents is the only route the bundle machinery uses to read it.
 */
package oracle.sysman.db.rsc.rconfig;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means that only getContents has to be written. The inherited
 * handleGetObject and getKeys read the table through it. Callers ask for text by key, for example
 * getString("FINISH"), which returns "Fin". A key missing from this class and from every parent
 * bundle makes getString throw MissingResourceException. Adding a message therefore means adding a
 * row here with the same key that the code and the other locale bundles use.
 */
public class RconfigMsg_fr
  extends ListResourceBundle
{
  /**
   * ListResourceBundle declares this method protected; widening it to public is legal and lets
   * other code read the raw table. The superclass calls it once, on the first lookup, and copies
   * every row into a hash map keyed by the first element. Each row must have a non-null String key
   * in position 0 and a non-null value in position 1, or that load fails. If a key appears in more
   * than one row, the map keeps a single value for it, so the bundle holds only one text per key.
   */
  public Object [][] getContents(){
    // This returns the same static array on every call rather than building a new one. Only the
    // first call matters for lookups, because later lookups go through the map that the superclass
    // has already built.
    return contents ;
  }
  
  /**
   * Keys group by wizard through their suffixes: _RCONVERT or _CONVERT, _ADD and _DELETE. For
   * example, SPECIFY_CREDENTIALS is the plain step name, and SPECIFY_CREDENTIALS_CONVERT puts
   * "Convertir en base de données de cluster : " in front of it. Error messages come in pairs: a
   * title key such as DATABASE_AREA_ERROR and a body key such as DATABASE_AREA_ERROR_TEXT. Values
   * with a {0} placeholder (LSNR_EXIST_TIP, DATA_EXIST_TIP, RECOVERY_EXIST_TIP) write each
   * apostrophe doubled. In java.text.MessageFormat a single quote starts a quoted section, so
   * "d''écoute" with a port of 1521 formats to "d'écoute au niveau du port 1521". Some values
   * start with "\n" or a space; those characters are kept as part of the displayed text. The long
   * values are joined with +, and because every piece is a literal, each joined value is a single
   * compile-time constant string.
   */
  static final Object[][] contents = {
    {"RCONVERT_INTRO"," Cet assistant vous guide tout au long de la conversion d'une base de données à instance unique en base de données de cluster. Ce processus configurera le stockage partagé, ajoutera des processus d'écoute et des instances de base de données, et configurera les cibles associées dans Enterprise Manager. A chaque étape, des vérifications sont réalisées afin de garantir que tous les prérequis nécessaires à la réussite de la procédure de conversion sont remplis."},
    {"ADD_INTRO"," Cet assistant vous guide tout au long de l'ajout d'une instance de base de données à la base de données de cluster. Ce processus étendra le processus d'écoute et ASM (le cas échéant) à l'hôte ajouté. A chaque étape, des vérifications sont réalisées pour garantir que tous les prérequis nécessaires à la réussite de l'ajout de l'instance de base de données sont remplis."},
    {"DELETE_INTRO","Cet assistant vous guide tout au long de la suppression d'une instance de la base de données de cluster. A chaque étape, des vérifications sont réalisées afin de garantir que tous les prérequis nécessaires à la réussite de la suppression de l'instance de base de données sont remplis."},
    {"RCONVERT_WIZARD","Assistant Conversion de base de données de cluster"},
    {"ADD_WIZARD","Assistant Ajouter une instance de base de données"},
    {"DELETE_WIZARD","Assistant Supprimer une instance de base de données"},
    {"SPECIFY_CREDENTIALS","Informations d'identification et de connexion de cluster"},
    {"HOST_SELECTION","Hôtes" },
    {"OPTIONS", "Options"},
    {"SPECIFY_SHARED_STORAGE","Stockage partagé"},
    {"SINGLE_HOST_SELECTION","Hôte"},
    {"INSTANCE_SELECTION","Instance de base de données"},
    {"REVIEW", "Récapitulatif"},
    {"SPECIFY_CREDENTIALS_CONVERT","Convertir en base de données de cluster : Informations d'identification et de connexion de cluster"},
    {"HOST_SELECTION_CONVERT","Convertir en base de données de cluster : Hôte" },
    {"OPTIONS_CONVERT", "Convertir en base de données de cluster : Options"},
    {"SPECIFY_SHARED_STORAGE_CONVERT","Convertir en base de données de cluster : Stockage partagé"},
    {"REVIEW_CONVERT", "Convertir en base de données de cluster : Récapitulatif"},
    {"SPECIFY_CREDENTIALS_ADD","Ajouter une instance : Informations d'identification et de connexion de cluster"},
    {"HOST_SELECTION_ADD","Ajouter une instance : Hôte"},
    {"REVIEW_ADD", "Ajouter une instance : Récapitulatif"},
    {"SPECIFY_CREDENTIALS_DELETE","Supprimer une instance : Informations d'identification et de connexion de cluster"},
    {"HOST_SELECTION_DELETE","Supprimer une instance : Instance de base de données"},
    {"REVIEW_DELETE", "Supprimer une instance : Récapitulatif"},
    {"NEW_INST_NAME", "Nom de l'instance de base de données à ajouter"},

    {"STANDBY_NOT_SUPPORTED","Les bases de données de secours ne sont pas prises en charge."},  
    {"DATABASE_ALREADY_RAC","Cette base de données est déjà incluse dans un cluster. La conversion n'est pas nécessaire."},
    {"VERSION_NOT_SUPPORTED","Seules les bases de données de version 10gR2 ou supérieure sont prises en charge."},

    {"PERFORM_BACKUP","Effectuer la sauvegarde"},
    {"PERFORM_BACKUP_TEXT", "Il est recommandé d'effectuer une sauvegarde complète de la base de données avant de tenter cette conversion."},
    {"NOT_CLUSTER", "Cet hôte ne fait pas partie d'un cluster."+
			" L'opération de conversion n'est prise en charge que dans les clusters."},
    {"INSTANCE_NAME_ERROR","Nom d'instance de base de données erroné"},
    {"INSTANCE_NAME_EMPTY","Un nom d'instance de base de données ne peut pas être NULL. Indiquez le nom de la nouvelle instance à ajouter."},
    {"HOST_CREDENTIALS","Informations d'identification et de connexion de cluster"},
    {"HOST_USERNAME","Nom utilisateur de cluster"},
    {"OS_CREDENTIALS_RCONVERT","Entrez les informations d'identification et de connexion d'hôte du propriétaire de l'installation du répertoire d'origine Oracle Home à partir duquel les nouvelles instances seront exécutées."},
    {"OS_CREDENTIALS_ADD_DELETE","Entrez les informations d'identification et de connexion de cluster du propriétaire de l'installation du répertoire d'origine Oracle Home à partir duquel les instances de base de données de cluster sont exécutées."},
    {"ASM_USERNAME","Nom utilisateur ASM"},
    {"ASM_CREDENTIALS", "Informations d'identification et de connexion ASM"},
    {"ASM_CREDENTIALS_RCONVERT", "\nEntrez les informations d'identification et de connexion de l'utilisateur SYSDBA qui exécute l'instance ASM.\n\n"},
    {"HOST_SELECTION_INTRO_RCONVERT","Sélectionnez les hôtes sur lesquels exécuter les instances de base de données de cluster. La base de données de cluster sera configurée pour être exécutée à partir du répertoire d'origine Oracle Home que vous spécifiez. Vous pouvez indiquer un répertoire d'origine Oracle Home de remplacement pour cette base. La table répertorie tous les hôtes du cluster et indique si le logiciel de base de données applicable est installé dans le répertoire d'origine Oracle Home spécifié."},
    {"HOST_SELECTION_INTRO_ADD","\nLa liste suivante répertorie les hôtes sur lesquels le logiciel de base de données est installé et qui sont actuellement configurés pour ce cluster. Sélectionnez l'hôte auquel ajouter une instance de base de données. Cet hôte doit avoir accès au stockage partagé utilisé par cette base de données."},
    {"HOST_SELECTION_INTRO_DELETE","\nLa liste suivante répertorie les instances de base de données qui font actuellement partie de cette base de données de cluster. Sélectionnez l'instance de base de données à supprimer. Tous les fichiers associés à cette instance seront supprimés."},
    {"HOST_NAME", "Hôte"},
    {"IS_SOFTWARE_INSTALLED","Logiciel de base de données installé"},
    {"STATUS","Statut"},
    {"SELECT","Sélectionner"},
    {"HOST_SELECTION_ERROR","Erreur de sélection de l'hôte"},
    {"INSTANCE_SELECTION_ERROR","Erreur de sélection de l'instance de base de données"},
    {"NO_HOST_SELECTED","Vous devez sélectionner au moins un hôte."},
    {"LOCALHOST_NOT_SELECTED","Vous devez sélectionner un hôte local."},
    {"LISTENER_CONFIGURED","Un processus d'écoute est en cours d'exécution sur tous les noeuds."+
			   " Vous pouvez choisir d'utiliser le processus d'écoute existant ou en créer un sur tous les noeuds du cluster."+
                       " La base de données incluse dans un cluster sera inscrite auprès des nouveaux processus d'écoute sur chaque hôte."},
    {"CONFIGURE_LISTENER","Vous devez configurer un processus d'écoute pour la base de données de cluster."+
			  " Spécifiez le numéro de port à utiliser pour le nouveau processus d'écoute."},
    {"LSNR_EXIST_TIP","Cette option permet de configurer le processus d''écoute au niveau du port {0} sur les hôtes ne comportant aucun processus de ce type."},
    {"LSNR_NEW_TIP","Cette option permet de créer des processus d'écoute au niveau du port spécifié sur tous les hôtes sur lesquels des instances de base de données seront créées."},
    {"DATA_EXIST_TIP","Cette option permet d''utiliser le stockage existant pour les fichiers de base de données {0}"},
    {"DATA_NEW_TIP","Cette option permet de créer un stockage en copiant les fichiers de base de données à partir de l'emplacement en cours."},
    {"RECOVERY_EXIST_TIP","Cette option permet d''utiliser le stockage existant pour les fichiers de récupération rapide au niveau de {0}"},
    {"RECOVERY_NEW_TIP","Cette option permet de créer un stockage en copiant les fichiers de récupération rapide à partir de l'emplacement en cours."},
    {"LISTENER_CONFIG_INTRO","Sélectionnez une option de configuration de processus d'écoute. Vous pouvez utiliser des processus d'écoute existants ou en créer."+
                             " Si vous optez pour un processus d'écoute existant, Oracle étendra ce processus aux hôtes sur lesquels il n'est pas encore configuré."},
    {"LSNR_EXISTING","Utiliser un processus d'écoute existant"},
    {"LSNR_NEW","Créer un processus d'écoute"},
    {"LISTENER_PORT","Port d'écoute"},
    {"INSTANCE_PREFIX", "Préfixe pour les instances de base de données de cluster"},
    {"INSTANCE_PREFIX_INTRO", "\nSpécifiez le préfixe à utiliser pour nommer les instances de la base de données incluse dans un cluster. Le numéro de l'instance sera ajouté à ce préfixe."},
    {"LISTENER_PORT_ERROR","Erreur du port d'écoute"},
    {"INVALID_LISTENER_PORT", "Port d'écoute non valide"},
    {"INSTANCE_PREFIX_ERROR", "Erreur de préfixe d'instance"},
    {"INSTANCE_PREFIX_EMPTY", "Le préfixe d'instance est vide."},
    
    {"SPECIFY_SHARED_STORAGE_INTRO_DATA_NOT_SH","\nLes fichiers de base de données en cours ne sont pas accessibles à partir de tous les noeuds."+
						" Indiquez le nouvel emplacement de stockage partagé où ces fichiers seront copiés."},
    {"SPECIFY_SHARED_STORAGE_INTRO_DATA","Les fichiers de base de données en cours sont situés dans un stockage partagé."+
					 " Vous pouvez choisir d'utiliser les fichiers de base de données existants pour la base de données de cluster ou" +
					 " spécifier un autre emplacement, ce qui entraînera la copie des fichiers de base de données en cours et leur utilisation pour la base de données de cluster."+
					 " Si vous choisissez cette option, votre stockage sera configuré pour utiliser Oracle-Managed Files (OMF)," +
					 " avec le nouveau répertoire comme zone de base de données."},
    {"SPECIFY_SHARED_STORAGE_INTRO_RECOVERY_NOT_SH","\nLe stockage en cours pour la zone de récupération rapide n'est pas accessible à partir de tous les hôtes."+
						    " Spécifiez un stockage partagé accessible à partir de tous les hôtes."+
						    " La zone de récupération rapide de la base de données de cluster sera créée à cet emplacement."},
    {"SPECIFY_SHARED_STORAGE_INTRO_RECOVERY","Le stockage en cours pour la zone de récupération rapide est accessible à partir de tous les hôtes."+
					     " Vous pouvez choisir d'utiliser la zone de récupération rapide existante pour la base de données de cluster ou"+
					     " spécifier un autre emplacement, ce qui entraînera la copie des fichiers de récupération en cours, puis leur utilisation pour la base de données de cluster."+
					     " Si vous choisissez cette option, votre stockage sera configuré pour utiliser Oracle-Managed Files (OMF),"+
					     " avec le nouveau répertoire comme zone de récupération rapide."},
    {"DBAREA_EXISTING","Utiliser des fichiers de base de données existants"},
    {"DBAREA_NEW","Spécifier un nouvel emplacement"},
    {"DATABASE_AREA","Zone de base de données"},
    {"RECOVERY_AREA_EXISTING","Utiliser une zone de récupération rapide existante"},
    {"RECOVERY_AREA_NEW","Créer une zone de récupération rapide"},
    {"RECOVERY_AREA","Zone de récupération rapide"},
    {"DATABASE_AREA_ERROR","Erreur de zone de base de données"},
    {"DATABASE_AREA_ERROR_TEXT","Vous devez indiquer une zone de base de données."},
    {"ASM_DG_ERROR_TEXT","\nLa base de données en cours utilise le stockage ASM. Indiquez un nom de groupe de disques valide commençant par '+'."},
    {"RECOVERY_AREA_ERROR","Erreur lors de la spécification de la zone de récupération rapide"},
    {"RECOVERY_AREA_ERROR_TEXT","Vous devez indiquer une zone de récupération rapide."},
    {"RCONVERT_HOSTS", "Hôtes"},
    {"RCONVERT_INSTANCE_PREFIX","Préfixe pour les instances de base de données de cluster"},
    {"RCONVERT_DATABASE_AREA", "Stockage pour les fichiers de base de données"},
    {"RCONVERT_RECOVERY_AREA", "Stockage pour la zone de récupération rapide"},
    {"ADD_NODE_NAME", "Hôte"},
    {"INSTANCE_NAME_ADD", "Nom de l'instance de base de données de cluster"},
    {"INSTANCE_NAME_DELETE", "Instance de base de données en cours de suppression"},
    {"DELETE_NODE_NAME", "Hôte"},
    {"FINISH" , "Fin"},
    {"JOB_SUCCESS","Soumission du travail réussie."},
    {"JOB_FAILURE","Echec de la soumission du travail pour la raison suivante"},
    {"VIEW_JOB","Vous pouvez visualiser le statut du travail en cliquant sur le bouton Visualiser le travail."},
    {"SUBMIT_JOB","Soumettre le travail"},
    {"JOBS", "Visualiser le travail"},
    {"OK","OK"},
    {"DATABASE_NOT_RAC","Il ne s'agit pas d'une base de données de cluster."+
			" Les opérations Ajouter une instance et Supprimer une instance ne peuvent être effectuées que dans des bases de données de cluster."},
    {"CANCEL","Annuler"},
    {"YES","Oui"},
    {"NO","Non"},
    {"ERROR", "Erreur"},
    {"VALIDATION_ERROR", "Erreur de validation"},
    {"VALIDATION_WARNING", "Avertissement de validation"},
    {"VALIDATION_INFO", "Informations de validation"},
    {"STORAGE_IS_SHARED","\nLe stockage en cours d'une base de données à instance unique est partagé sur tous les noeuds. " +
			 "\nVous pouvez utiliser le même stockage pour la base de données de cluster ou en indiquer un autre."},
    {"ERROR_GETTING_RETURN_VALUE","Erreur lors de l'obtention de la valeur renvoyée : "},
    {"JOB_DESC_RCONVERT", "Convertir en base de données de cluster"},
    {"JOB_DESC_ADD", "Ajouter une instance de base de données"},
    {"JOB_DESC_DELETE", "Supprimer une instance de base de données"},
    {"INSTANCE", "Instance de base de données"},
    {"INSTANCES", "Instances de base de données existantes"},
    {"ONLY_ONE_HOST","Vous ne pouvez sélectionner qu'un seul hôte pour ajouter une instance de base de données."},
    {"SELECT_A_HOST","Sélectionnez un hôte pour ajouter une instance de base de données."},
    {"SELECT_AN_INSTANCE","Sélectionnez l'instance de base de données à supprimer."},
    {"ONLY_ONE_INSTANCE","Vous ne pouvez sélectionner qu'une seule instance de base de données pour la suppression."},
    {"NODE_NAME", "Nom d'hôte"},
    {"INSTANCE_NAME", "Nom d'instance de base de données"},
    {"INSTANCE_NAME_DELETE", "Instance de base de données en cours de suppression"},
    {"CLUSTER_USERNAME","Nom utilisateur de cluster"},
    {"ORAHOME_ERROR", "Vérifiez que le répertoire d'origine Oracle Home est correctement configuré pour cette base de données."},
    {"SAME_STORAGE", "identique au stockage en cours pour la base de données à instance unique"},
    {"SAME_LISTENER", "identique au processus d'écoute existant"},
    {"CONVERT_SUBMIT_JOB","Soumission du travail Convertir en base de données de cluster réussie."},
    {"ADD_SUBMIT_JOB","Soumission du travail Ajouter une instance à la base de données de cluster réussie."},
    {"DELETE_SUBMIT_JOB","Soumission du travail Supprimer une instance de la base de données de cluster réussie."},
    {"DETAILS","Détails"},
    {"HOSTLIST_INTRO_RCONVERT","Sélectionnez les hôtes sur lesquels exécuter les instances de base de données de cluster. La base de données de cluster sera configurée pour être exécutée à partir du répertoire d'origine Oracle Home que vous spécifiez. Vous pouvez indiquer un répertoire d'origine Oracle Home de remplacement pour cette base. La colonne Détails explique pourquoi une instance de base de données ne peut pas être ajoutée sur cet hôte, le cas échéant. Le système vérifie la configuration appropriée du clusterware et la présence des logiciels de base de données applicables."},
    {"HOSTLIST_INTRO_ADD","Les hôtes suivants sont configurés pour ce cluster. La colonne Détails explique pourquoi une instance de base de données ne peut pas être ajoutée sur cet hôte, le cas échéant. Le système vérifie la configuration appropriée du clusterware et la présence des logiciels de base de données applicables. Sélectionnez l'hôte auquel ajouter une instance de base de données. Cet hôte doit avoir accès au stockage partagé utilisé par cette base de données."},
    {"ADD_RAW", "Cette base de données de cluster utilise le stockage de raw devices. Avant de soumettre le travail, indiquez la correspondance de raw devices à l'emplacement suivant :"},
    {"DBCONSOLE_RECONFIGURED", "Pour pouvoir supprimer cette instance, vous devez reconfigurer la console Database. Cette console sera indisponible pendant le travail. Pour connaître la nouvelle URL, reportez-vous au fichier suivant :"}
  } ;
}
