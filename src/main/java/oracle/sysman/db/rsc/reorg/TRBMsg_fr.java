package oracle.sysman.db.rsc.reorg;

import java.util.ListResourceBundle;

/**
 * Contains French messages for tablespace reorganization.
 */
public class TRBMsg_fr extends ListResourceBundle implements TRBMsgID
{
    /**
     * ListResourceBundle calls this method the first time a key or the key set is requested, then
     * builds and caches a hash table from the pairs. Because of that table, the order of rows
     * (4038 before 4037, for example) has no effect, and a repeated key would keep only its last
     * value. A null key or value makes that first load fail. Keys that are absent here go to the
     * parent bundle, if the ResourceBundle loader set one. Keys 0006 and 7017 map to empty
     * strings, so getString returns "" for them rather than throwing MissingResourceException.
     */
    public Object[][] getContents() {
        // The same shared static array is returned on every call; ListResourceBundle copies its
        // pairs into its own table only once. Entries that carry placeholders such as {0} or
        // {3}{2} double every apostrophe, as in s''est, while entries without placeholders use a
        // single one, as in s'est. That pattern matches java.text.MessageFormat, where a lone
        // quote starts a quoted literal section and suppresses argument substitution. An edited
        // entry should keep the same pairing, or formatted output could lose its apostrophes or
        // leave {0} unreplaced. The 7xxx space messages show the placeholder layout: in 7001, {0}
        // is the tablespace, {1} and {3} are amounts, and {2} is a shared unit that is appended to
        // both amounts.
        return contents;
    }
  
    // Start of resource info
    //----------------------------------------------------------------------
    static final Object[][] contents = {

                                 {"0006",                 ""},
                                 {"0007",     "Exception inattendue : {0}"},   
                                 {"0001",                "GRAVE"}, 
                                 {"0002",                "ERREUR"}, 
                                 {"0010",     "AVERTISSEMENT LIE AUX RESSOURCES"}, 
                                 {"0003",              "AVERTISSEMENT"}, 
                                 {"0004",                 "INFORMATIONS"}, 
                                 {"0005",           "AUCUNE ERREUR"}, 

                                 {"0008",                  "Syst\u00e8me"},
                                 {"0009",                    "Plan"},

  		 {"1001",   "Cela s'est produit lors de l'acc\u00e8s \u00e0 la base de donn\u00e9es de destination."}, 
                 {"1002",      "Cela s'est produit lors du traitement des d\u00e9pendances entre les objets."}, 
                 {"1003",              "Cela s'est produit lors de la g\u00e9n\u00e9ration du script SQL."}, 
                 {"1005",    "Cela s'est produit lors de l'initialisation du programme de traduction de r\u00e9organisation."}, 
                 {"1006",        "Une exception SQL inattendue s''est produite : {0} "}, 
                 {"1007",      "Une exception de connexion perdue inattendue s''est produite : {0} "}, 

                 //Online reorg not supported
                 {"2001",          "Impossible d'effectuer la r\u00e9organisation de cet objet en ligne."},
                 {"2005", "Impossible d'effectuer la r\u00e9organisation en ligne des tables pour lesquelles aucune cl\u00e9 primaire n'a \u00e9t\u00e9 d\u00e9finie."},
                 {"2006",   "Impossible d'effectuer la r\u00e9organisation en ligne des tables contenant une colonne LONG, ADT ou FILE. "},
                 {"2007", "Impossible d''effectuer la r\u00e9organisation en ligne des tables appartenant \u00e0 {0}."},
                 {"2008", "Impossible d'effectuer la r\u00e9organisation en ligne des tables avec vues mat\u00e9rialis\u00e9es. "},
                 {"2009",    "Impossible d'effectuer la r\u00e9organisation en ligne des tables qui sont une vue mat\u00e9rialis\u00e9e ou une table r\u00e9pliqu\u00e9e."},
                 {"2010",        "La r\u00e9organisation en ligne des index n'est possible que pour les index standard ou ceux de niveau sup\u00e9rieur dans les tables organis\u00e9es en index."},
                 {"2011",        "Impossible d'effectuer la r\u00e9organisation en ligne des index bitmap."},
                 {"2012",        "Impossible d'effectuer la r\u00e9organisation en ligne des index inclus dans un cluster."},
                 {"2013",        "Impossible d'effectuer la r\u00e9organisation en ligne des index de jointure bitmap."},
                 {"2014",          "Impossible d'effectuer la r\u00e9organisation en ligne des tables. La r\u00e9organisation en ligne des tables requiert la version 9.0.1 ou sup\u00e9rieure du serveur."},
                 {"2015",                 "Impossible d'effectuer la r\u00e9organisation en ligne des tables organis\u00e9es en index et compress\u00e9es dans les versions ant\u00e9rieures \u00e0 la version 9.0 du serveur."},
                 {"2016",                        "Impossible d'effectuer la r\u00e9organisation en ligne des tables organis\u00e9es en index et comprenant des colonnes LOB dans les versions ant\u00e9rieures \u00e0 la version 9.0 du serveur."},
                 {"2017",                   "Impossible d'effectuer la r\u00e9organisation en ligne parall\u00e8le des tables organis\u00e9es en index dans les versions ant\u00e9rieures \u00e0 la version 9.0 du serveur."},
                 {"2018",                "Impossible d'effectuer la r\u00e9organisation en ligne des tables organis\u00e9es en index partitionn\u00e9es dans les versions ant\u00e9rieures \u00e0 la version 9.0 du serveur."},
                 {"2019",                   "Impossible d'effectuer la r\u00e9organisation en ligne du segment de d\u00e9bordement d'une table organis\u00e9e en index dans les versions ant\u00e9rieures \u00e0 la version 9.0 du serveur."},
                 
                 //Warning
                 {"3001",          "Si vous souhaitez r\u00e9organiser cette table en ligne, s\u00e9lectionnez la m\u00e9thode de r\u00e9organisation ROWID."},
                 {"3002",        "Cette op\u00e9ration est possible car la m\u00e9thode de r\u00e9organisation ROWID a \u00e9t\u00e9 s\u00e9lectionn\u00e9e."},
                 {"3003",      "Cette table ne comporte aucune cl\u00e9 primaire. Elle peut \u00eatre r\u00e9organis\u00e9e en ligne \u00e0 l'aide de la m\u00e9thode ROWID, mais cette option n'a pas \u00e9t\u00e9 s\u00e9lectionn\u00e9e."},
                 {"3004",  "Cette table ne comporte aucune cl\u00e9 primaire. Elle sera r\u00e9organis\u00e9e en ligne \u00e0 l'aide de la m\u00e9thode ROWID."},

                 {"4001",         "Exception d''assertion : {0}"},
                 {"4002",             "Impossible d''initialiser l''objet : {0}"},
                 {"4003",      "Obtention des \u00e9l\u00e9ments d\u00e9pendants de l''espace disque logique {0}..."},
                 {"4004",        "Obtention des \u00e9l\u00e9ments d\u00e9pendants d''index des tables {0}..."},
                 {"4005",      "G\u00e9n\u00e9ration du script de r\u00e9organisation pour les objets {0}..."},
                 {"4006",    "L''espace disque logique {0} n''existe pas dans la base de donn\u00e9es cible."},
                 {"4007",      "La r\u00e9organisation de cet espace disque logique n'est pas prise en charge."},
                 {"4008", "Oracle ne prend pas en charge la r\u00e9organisation de cet espace disque logique."},
                 {"4009", "Type {0} d''objet {1}.{2} rencontr\u00e9. Ce type d''objet n''est actuellement pas pris en charge."},
                 {"4010",  "L''espace disque logique {0} contient le segment non pris en charge {1}.{2} de type {3}. La r\u00e9organisation de ce type de segment n''est pas prise en charge."},
                 {"4011", "L''espace disque logique {0} contient le segment d''annulation : {1}.{2}. La r\u00e9organisation des segments d''annulation n''est pas prise en charge."},
                 {"4012",  "L''espace disque logique {0} contient le cluster {1}.{2}. La r\u00e9organisation des clusters ou de tables incluses dans un cluster n''est pas prise en charge."},
                 {"4013", "L''espace disque logique {0} contient la table d''objets {1}.{2}. La r\u00e9organisation des tables d''objets n''est pas prise en charge."},
                 {"4014", "L''espace disque logique {0} contient la table imbriqu\u00e9e {1}.{2} dont la table parent {3}.{4} est partitionn\u00e9e. La r\u00e9organisation des tables imbriqu\u00e9es dont la table parent est partitionn\u00e9e n''est pas prise en charge."},
                 {"4015",  "L''espace disque logique {0} contient des informations sur le dictionnaire de donn\u00e9es."},
                 {"4016",   "L''espace disque logique {0} est un espace disque temporaire. La r\u00e9organisation des espaces disque logiques est disponible uniquement pour les espaces disque logiques permanents."},
                 {"4017",        "L''espace disque logique {0} est un espace disque logique d''annulation (undo tablespace). La r\u00e9organisation des espaces disque logiques d''annulation (undo tablespace) n''est pas prise en charge."},
                 {"4018", "L''espace disque logique {0} est hors ligne ou en lecture seule. La r\u00e9organisation des espaces disque logiques est disponible uniquement pour les espaces disque logiques en ligne et en lecture-\u00e9criture."},
                 {"4019",           "Tentative de r\u00e9organisation d'un objet dans le sch\u00e9ma SYS. Oracle ne prend pas en charge la modification des donn\u00e9es dans les tables de dictionnaire de donn\u00e9es, car cela risquerait d'affecter de fa\u00e7on permanente le fonctionnement de la base de donn\u00e9es."},
                 {"4020",             "Impossible de r\u00e9organiser {0} {1}.{2}.  L''objet n''existe pas dans la base de donn\u00e9es cible ou sa r\u00e9organisation n''est pas prise en charge."},
                 {"4021",          "Impossible de trouver la partition {0} pour la colonne LOB {1} de {2} {3}.{4}. Cette colonne LOB n''existe peut-\u00eatre pas."},
                 {"4022", "Impossible de trouver le segment de d\u00e9bordement pour la partition {0} de {1} {2}.{3}. Ce segment de d\u00e9bordement n''existe peut-\u00eatre pas."},
                 {"4023",      "Impossible de trouver la partition {0} de {1} {2}.{3}. Cette partition n''existe peut-\u00eatre pas."},
                 {"4024",   "Impossible de trouver la sous-partition {0} de {1} {2}.{3}. Cette sous-partition n''existe peut-\u00eatre pas."},
                 {"4025",                "Impossible de trouver la colonne LOB {0} de {1} {2}.{3}. Cette colonne n''existe peut-\u00eatre pas."},
                 {"4026",   "Impossible de trouver le segment de d\u00e9bordement de {0} {1}.{2}. Ce segment de d\u00e9bordement n''existe peut-\u00eatre pas."},
                 {"4027",   "Enlevez l'objet de la r\u00e9organisation et r\u00e9g\u00e9n\u00e9rez le script."},
		 		 {"4028",       "Cette table fait partie d'un cluster. La r\u00e9organisation des tables incluses dans un cluster n'est pas prise en charge."},
		 		 {"4029",       "Avant d'ex\u00e9cuter le script, v\u00e9rifiez que cet objet ne fait pas partie du dictionnaire de donn\u00e9es."},
                 
                 {"4030", "Impossible d'effectuer la r\u00e9organisation des tables contenant une colonne LONG et une colonne de l'un des types de donn\u00e9es suivants : LOB, FILE, TIMESTAMP ou ADT."},

                 {"4031", "Cet espace disque logique contient des segments de corbeille provenant de tables supprim\u00e9es. R\u00e9organisation impossible."},
                 {"4032", "Utilisez la commande PURGE TABLESPACE pour enlever les segments de corbeille de l'espace disque logique et retenter la r\u00e9organisation."},
                 
             {"4033",           "Impossible de r\u00e9organiser certaines tables en ligne. Impossible de garantir la disponibilit\u00e9 et l'int\u00e9grit\u00e9 des donn\u00e9es pendant la r\u00e9organisation."},
            	{"4034",    "Veillez \u00e0 garantir l'int\u00e9grit\u00e9 des donn\u00e9es pendant l'ex\u00e9cution du script de r\u00e9organisation."},
            	{"4035",           "Il s''agit de l''espace disque logique par d\u00e9faut de l''utilisateur {0}, dont les informations d''identification et de connexion seront utilis\u00e9es pour ex\u00e9cuter le script de r\u00e9organisation. Il est impossible de r\u00e9organiser l''espace disque logique par d\u00e9faut de cet utilisateur."},
            	{"4036", "Remplacez l''espace disque logique par d\u00e9faut de l''utilisateur {0} par un autre espace disque logique, puis g\u00e9n\u00e9rez de nouveau le script et ex\u00e9cutez-le avant de restaurer le param\u00e9trage d''origine de l''espace disque logique par d\u00e9faut."},
            	{"4038", "Impossible de d\u00e9placer cette table imbriqu\u00e9e vers un autre espace disque logique dans les versions du serveur ant\u00e9rieures \u00e0 10.0 ou lorsque le param\u00e8tre COMPATIBLE est inf\u00e9rieur \u00e0 10.0."},
            	{"4037",          "D\u00e9tection de la table File d''attente avanc\u00e9e {0}.{1}. Ce type d''objet n''est actuellement pas pris en charge."},

// Impact report and script generation
		 {"5001",       "*** Une erreur s'est produite lors de la g\u00e9n\u00e9ration du script. Pour plus d'informations, consultez le rapport d'impact. Fermeture en cours..."},
		 {"5002",                        "RAPPORT D'IMPACT"},
		 {"5003",                    "Nom de plan :"},
		 {"5004",                         "Cible :"},
		 {"5005",                  "Niveau de message le plus grave :"},
		 {"5006",       "Avertissements et erreurs de g\u00e9n\u00e9ration de script"},
		 {"5007",                       "R\u00e9capitulatif de g\u00e9n\u00e9ration du script"},
		 {"5008",           "La table suivante r\u00e9capitule les avertissements et erreurs d\u00e9tect\u00e9s lors de la g\u00e9n\u00e9ration du script."},
		 {"5009",                   "Aucun avertissement ou erreur de g\u00e9n\u00e9ration du script."},
		 {"5010",                   "Type d'objet"},
		 {"5011",                   "Nom d'objet"},
		 {"5012",                      "Remarques"},
		 {"5013",               "G\u00e9n\u00e9ration commenc\u00e9e :"},
		 {"5014",                 "G\u00e9n\u00e9ration termin\u00e9e :"},
		 {"5015",          "Copier les donn\u00e9es : "},
		 {"5016",           "La r\u00e9organisation comprend une table contenant une colonne LONG. Pour prendre en charge la r\u00e9organisation de tables avec des colonnes LONG sup\u00e9rieures \u00e0 32 Ko, la proc\u00e9dure externe MGMT$REORG_MOVELONGCOMMAND doit \u00eatre configur\u00e9e correctement, ce qui n'est pas le cas actuellement."},
		 {"5017",    "Configurez SQL*Net correctement pour lui permettre d'appeler le processus de service de proc\u00e9dure externe."},
		 
// Script messages
	 	 {"6001" ,                                "Section d'en-t\u00eate de script"},
		 {"6002",				"Contr\u00f4leur d'ex\u00e9cution du script"},
		 {"6003",				"D\u00e9marrage de la r\u00e9organisation"},
		 {"6004",				"Ex\u00e9cution du script termin\u00e9e"},
		 {"6005",				"Ex\u00e9cution en tant qu'utilisateur :"},
		 {"6006",  "Copie des donn\u00e9es \u00e0 l'aide de : "},
		 {"6007", 	"-- Echec de la copie avec le bloc PL/SQL en raison de la taille des donn\u00e9es de type LONG. Utilisation de Mgmt$Reorg_MoveLongCommand pour effectuer la r\u00e9organisation."},
		 {"6008", "Echec de copie des donn\u00e9es LONG."},
		 {"6009",				"R\u00e9organisation termin\u00e9e. D\u00e9marrage de la phase de nettoyage."},
		 {"6010", 		"D\u00e9marrage du nettoyage des tables de r\u00e9cup\u00e9ration"},
		 {"6011", 	"Nettoyage des tables de r\u00e9cup\u00e9ration termin\u00e9"},
		 {"6012", "D\u00e9marrage du nettoyage des proc\u00e9dures g\u00e9n\u00e9r\u00e9es"},
		 {"6013", "Nettoyage des proc\u00e9dures g\u00e9n\u00e9r\u00e9es termin\u00e9"},
		 {"6014", 			"*** Le script comporte des erreurs. ***"},
		 {"6015", 			"*** Ce script ne pourra pas \u00eatre ex\u00e9cut\u00e9.    ***"},
		 {"6016", 			"*** Le script comporte des AVERTISSEMENTS RELATIFS AUX RESSOURCES. ***"},
		 {"6017", 				"*** Corrigez les erreurs avant d'ex\u00e9cuter le script.      ***"},
		 {"6018", 				"*** Le script comporte des AVERTISSEMENTS. ***"},
		 {"6019", 			"Consultez le rapport d'impact."},
		 {"6020", 				"  Base de donn\u00e9es cible :\t{0}"},
		 {"6021", 			"  Script g\u00e9n\u00e9r\u00e9 \u00e0 :\t{0}"},
		 {"6022", 		"AVERTISSEMENT - V\u00e9rification des privil\u00e8ges... Nom utilisateur : "},
		 {"6023", 				"L'utilisateur ne dispose pas des privil\u00e8ges DBA. "},
		 {"6024","Le script \u00e9chouera s'il tente d'effectuer des op\u00e9rations pour lesquelles l'utilisateur ne dispose pas des privil\u00e8ges appropri\u00e9s. "},
		 {"6025",  	"ERREUR de s\u00e9lection ou d'insertion \u00e0 partir de la table : "},
		 {"6026", 			"ERREUR d'acc\u00e8s \u00e0 la table :"},
		 {"6027", 		"ERREUR de suppression de l'entr\u00e9e dans la table :"},
		 {"6028", 			"EXCEPTION NOTFOUND pour sql_text :"},
		 {"6029", 	"Traitement des privil\u00e8ges sur l'objet \u00e0 l'aide de :"},
		 {"6030", 				"ERREUR d'ex\u00e9cution des \u00e9tapes"},

//Resource Checker Messages
                {"7001",     "Espace libre insuffisant dans l''espace disque logique {0}.\nEspace libre disponible : {1}{2}.\nEspace libre requis : {3}{2}."},
                {"7002",     "Espace libre insuffisant dans l''espace disque logique {0}.\nEspace libre disponible avec extension automatique : {1}{2}.\nEspace libre requis : {3}{2}."},
                {"7003",     "Augmentez la taille de l''espace disque logique {0} jusqu''\u00e0 la valeur indiqu\u00e9e dans l''avertissement de ressources pour l''espace disque logique {0}."},
                {"7004",     "Quota d''espace disque logique insuffisant pour l''espace disque logique {0}.\nQuota d''espace disque logique disponible : {1}{2}.\nQuota d''espace disque logique requis : {3}{2}."},
                {"7005",     "Augmentez le quota de l''utilisateur {0} dans l''espace disque logique {1} pour atteindre la valeur sugg\u00e9r\u00e9e dans l''avertissement de ressources pour l''utilisateur {0}."},
                {"7006",     "Le nombre maximal d''ensembles de blocs contigus est trop faible.\nParam\u00e8tre MAXEXTENTS en cours : {0} ensembles de blocs contigus."},
                {"7007",     "Augmentez la valeur du param\u00e8tre MAXEXTENTS pour atteindre au moins : {0} ensembles de blocs contigus."},                 
                {"7008",     "Espace libre insuffisant dans l''espace disque logique {0}.\nCertaines op\u00e9rations impliquant l''espace disque logique {0} risquent d''\u00e9chouer.\nEspace libre de d\u00e9but : {1}{2}.\nEspace libre de fin (normalement plus important) : {3}{4}.\nEspace libre minimal : {5}{6}."},
                {"7009",     "Augmentez la taille de l''espace disque logique {0} jusqu''\u00e0 au moins {1}{2}."},
                {"7010",    "Espace libre insuffisant dans l''espace disque logique {0}, m\u00eame avec l''extension automatique.\nCertaines op\u00e9rations impliquant l''espace disque logique {0} risquent d''\u00e9chouer.\nEspace libre de d\u00e9but  : {1}{2}.\nEspace libre de fin (normalement plus important) : {3}{4}.\nEspace libre minimal : {5}{6}."},
                {"7011",    "Augmentez la taille de l''espace disque logique {0} jusqu''\u00e0 au moins {1}{2}."},                 
                {"7012",    "Quota d''espace disque logique insuffisant pour l''utilisateur {0} sur l''espace disque logique {1}.\nCertaines op\u00e9rations pour l''utilisateur {0} en cours d''ex\u00e9cution dans l''espace disque logique {1} risquent d''\u00e9chouer."},
                {"7013",    "Augmentez le quota d''espace disque logique pour l''utilisateur {0} sur l''espace disque logique {1} jusqu''\u00e0 au moins {2}{3}."},  
                {"7014",    "Espace libre suffisant dans l''espace disque logique {0}. \nEspace libre de d\u00e9but : {1}{2}.\nEspace libre de fin : {3}{4}.\nEspace libre minimal : {5}{6}."},
								{"7015",    "Espace libre suffisant dans l''espace disque logique {0}. \nEspace libre de d\u00e9but avec l''extension automatique : {1}{2}.\nEspace libre de fin : {3}{4}.\nEspace libre minimal : {5}{6}."},
                {"7016",    "Quota d''espace disque logique suffisant pour l''utilisateur {0}."},
		{"7017",    ""},
                {"7018",          "L''espace disque logique {0} est hors ligne; impossible d''allouer de l''espace ou de reconstruire des objets existants dans cet espace disque logique."},
                {"7019",   "Mettez l''espace disque logique {0} en ligne."},
                {"7020",             "L''espace disque logique {0} est en lecture seule ; impossible de lui allouer de l''espace."},
                {"7021",      "Mettez l''espace disque logique {0} en lecture-\u00e9criture ou cr\u00e9ez l''objet dans un autre espace disque logique."},
                {"7022",              "Une op\u00e9ration impliquant l''espace disque logique {0} a \u00e9t\u00e9 d\u00e9tect\u00e9e. Cet espace disque logique n''existe pas la base de donn\u00e9es cible."},
                {"7023",       "Indiquez un espace disque logique existant, puis r\u00e9g\u00e9n\u00e9rez le script."},
                {"7024",            "L''espace disque logique {0} est un espace disque logique temporaire ; impossible d''allouer des objets de sch\u00e9ma dans cet espace disque logique."},
                {"7025",     "Indiquez un espace disque logique permanent, puis r\u00e9g\u00e9n\u00e9rez le script."},
                {"7026",                 "L''espace disque logique {0} est un espace disque logique d''annulation (undo tablespace) ; impossible d''allouer des objets de sch\u00e9ma dans cet espace disque logique."},
                {"7027",          "Indiquez un espace disque logique appropri\u00e9, puis r\u00e9g\u00e9n\u00e9rez le script."},
                {"7028",       "Une exception inattendue s'est produite lors de la pr\u00e9diction des \u00e9checs. Par cons\u00e9quent, ces v\u00e9rifications n'ont pas \u00e9t\u00e9 effectu\u00e9es."},                 
                {"7029",       "Cet espace disque logique est param\u00e9tr\u00e9 pour la gestion automatique des segments. Il ne peut contenir aucune colonne LOB dans cette version du serveur."},
                {"7030",      "S\u00e9lectionnez un autre espace disque logique pour la colonne LOB ou laissez-la dans son espace disque logique en cours."},

		{"8001", "Impossible d'utiliser DBMS_REDEFINITION pour effectuer une r\u00e9organisation en ligne sur un serveur de version ant\u00e9rieure \u00e0 9i."},
		{"8002", "Tentative de g\u00e9n\u00e9ration du script de r\u00e9organisation d'espace disque logique, mais aucun espace disque logique cible n'a \u00e9t\u00e9 indiqu\u00e9."},
		{"8003", "Tentative de g\u00e9n\u00e9ration du script de r\u00e9organisation d'espace disque logique, mais aucun espace disque logique de travail n'a \u00e9t\u00e9 indiqu\u00e9."},
		{"8004", "Impossible de renommer un espace disque logique sur un serveur ant\u00e9rieur \u00e0 la version 10."},
		{"8005", "Vous avez choisi de renommer un espace disque logique et un espace disque logique de travail.  Choisissez l'un ou l'autre."},
		{"8006", "L'ID de script doit \u00eatre sup\u00e9rieur \u00e0 0."},
		{"8007", "Le nom de fichier du script est NULL."},
		{"8008", "Nom de fichier spoule NULL."},
		{"8009", "Nom utilisateur NULL."},
		{"8010", "La valeur SampleSize doit \u00eatre comprise entre 0 et 100."},
		{"8011", "Impossible d'utiliser AUTO_SAMPLE_SIZE dans les versions ant\u00e9rieures \u00e0 9.0.1."},

                };

}
