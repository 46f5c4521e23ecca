/*
 * Supplies French display text for the network-service administration screens: labels, column and
 * tab titles, wizard page descriptions, search filter wording, validation errors and progress
 * messages for import and connection tests. Each text is stored under a fixed string key. The
 * standard ResourceBundle lookup finds this class through its "_fr" name suffix when a French
 * locale is requested for the base name oracle.sysman.db.rsc.net.srvc.ServiceMsg. It then reads
 * the key/value table that getContents returns. Many values carry numbered placeholders such as
 * {0} and {1}, which callers fill in at run time.
 */
package oracle.sysman.db.rsc.net.srvc;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle supplies the lookup logic, so this subclass only has to provide the key/value
 * array. The bundle builds its internal key-to-value table from that array the first time a key is
 * requested. After that, lookups go to the table rather than back to the array. A key that is not
 * listed here is passed on to whatever parent bundle getBundle links to this one. If none holds
 * the key either, the lookup throws MissingResourceException.
 */
public class ServiceMsg_fr extends ListResourceBundle
{
  /**
   * Called by ListResourceBundle when it first needs a value. Each returned row must hold exactly
   * two elements: the String key first and the display value second.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static array itself, not a copy. A caller that changes a row of the
    // result changes it for every later reader of this field. Because the bundle caches its table
    // on first use, a change made after that point would not show up in lookups from an already
    // loaded bundle.
    return contents;
  }
  
  static final Object[][] contents =
    {
      {  "DETAIL", "D\u00E9tails de l'adresse" },
      {  "TYPE", "Type" },
      {  "NET_SERVICE_NAME_COL", "Nom de service r\u00E9seau" },
      {  "CONNECT_DETAIL_COL", "D\u00E9tails" },
      {  "HOST_COL", "H\u00F4tes" },
      {  "DEST_VALUE_COL", "Valeur d'identification " },
      {  "DEST_TYPE_COL", "Type d'identification " },
      {  "DB_SERVICE_NAME_COL", "Nom de service de base de donn\u00E9es" },
      {  "ALIAS_NAME_COL", "Nom de l'alias de service r\u00E9seau" },
      {  "CONTEXT_COL", "Contexte Oracle " },
      {  "REF_NAME_COL", "Nom de service r\u00E9f\u00E9renc\u00E9" },
      {  "CONNECT_COL", "Destination" },
      {  "CONN_DETAIL_COL", "Adresses" },
      {  "LDAP_LOGIN_TITLE", "Administration des services r\u00E9seau : Connexion au serveur d'annuaire" },
      {  "LDAP_LOGIN_DESC", "Saisissez un nom utilisateur et un mot de passe pour vous connecter au serveur d'annuaire." },
      {  "LDAP_SERVICES_HDR",  "{0}: {1}" },              //param1 =infocache.getLDAPServerHeaderItem(), Param2 =infocache.getDefaultLDAPContextHeader()
      {  "TNSNAMES_SERVICES_HDR",  "{0}: {1}" },
      {  "NET_SERVICE_TAB", "Noms de service r\u00E9seau" },
      {  "DB_SERVICE_TAB", "Services de base de donn\u00E9es" },
      {  "ALIAS_TAB", "Alias de service r\u00E9seau" },
      {  "GENERAL_TAB", "G\u00E9n\u00E9ral" },
      {  "ADVANCE_TAB", "Avanc\u00E9" },
      {  "NET_SERVICE_NAME_FIELD", "Nom de service r\u00E9seau" },
      {  "NO_NAME", "Le champ ne peut pas \u00EAtre vide." },
      {  "DB_SERVICE_NAME_FIELD", "Nom de service de base de donn\u00E9es" },
      {  "SERVICES_HEADER", "Services" },
      {  "SERVICE_DETAIL_HEADER", "Informations de base de donn\u00E9es" },
      {  "USE_SERVICE_NAME", "Utiliser le nom de service" },
      {  "SERVICE_NAME", "Nom de service" },
      {  "WIZ_SERVICE_NAME", "Nom de service (Oracle8i ou version ult\u00E9rieure)" },
      {  "NO_VALID_SERVICE_NAME", "Indiquez un nom de service valide." },
      {  "SID_FULL", "SID" },
      {  "USE_SID", "Utiliser le SID" },
      {  "SID", "SID" },
      {  "WIZ_SID", "SID (Oracle8 ou version pr\u00E9c\u00E9dente)" },
      {  "NO_VALID_SID", "Indiquez un SID valide. Un SID valide peut comprendre 8 caract\u00E8res maximum (y compris des chiffres)." },
      {  "CONNECTION_TYPE", "Type de connexion" },
      {  "DB_DEFAULT_CONN_TYPE", "Valeur par d\u00E9faut de la base de donn\u00E9es" },
      {  "DEDICATED_CONN_TYPE", "Serveur d\u00E9di\u00E9" },
      {  "SHARED_CONN_TYPE", "Serveur partag\u00E9" },
      {  "DB_DEFAULT_CONN_TYPE_TIP", "Les demandes seront trait\u00E9es par la valeur par d\u00E9faut de la base de donn\u00E9es, quelle qu'elle soit." },
      {  "DEDICATED_CONN_TYPE_TIP", "Les demandes seront trait\u00E9es par le serveur d\u00E9di\u00E9." },
      {  "SHARED_CONN_TYPE_TIP", "Les demandes seront trait\u00E9es par le serveur partag\u00E9." },
      {  "CONN_TYPE_DESC", "Indiquez si vous souhaitez une connexion de base de donn\u00E9es au serveur d\u00E9di\u00E9 ou partag\u00E9." },
      {  "SERVICE_ADDR_HEADER", "Adresses" },
      {  "ADDNAL_SRVS_SETTINGS", "Param\u00E8tres de service suppl\u00E9mentaires" },
      {  "INSTANCE_NAME", "Nom d'instance" },
      {  "SDU", "Taille de l'unit\u00E9 des donn\u00E9es de session (octets)" },
      {  "USE_FOR_HETER_SRVC", "Utiliser pour les services h\u00E9t\u00E9rog\u00E8nes" },
      {  "RDB_SETTINGS", "Param\u00E8tres de base de donn\u00E9es relationnelle Oracle" },
      {  "TYPE_OF_SRVC", "Type de service" },
      {  "GLOBAL_DB_NAME", "Nom global de base de donn\u00E9es" },
      {  "RDB_DB", "Base de donn\u00E9es relationnelle" },
      {  "SID_OR_SRVC_NAME_DESC", "Pour identifier la base de donn\u00E9es ou le service, vous devez indiquer son nom de service (recommand\u00E9) ou le SID. Le nom de service correspond g\u00E9n\u00E9ralement au nom global de base de donn\u00E9es, un nom contenant le nom de la base de donn\u00E9es et le nom de domaine." },
      
      //Methods Titles
      {  "NET_SRVC_HDR_CREATE", "Cr\u00E9er un nom de service r\u00E9seau" },
      {  "NET_SRVC_HDR_EDIT", "Modifier un nom de service r\u00E9seau : {0}" },          //Param1 = Net service name
      {  "DB_SRVC_HDR_CREATE", "Cr\u00E9er un nom de service de base de donn\u00E9es" },
      {  "DB_SRVC_HDR_EDIT", "Modifier un nom de service de base de donn\u00E9es : {0}" },        //Param1 = DB service name
      {  "ALIAS_HDR_CREATE", "Cr\u00E9er un alias de service r\u00E9seau" },
      {  "ALIAS_HDR_EDIT", "Modifier un alias de service r\u00E9seau : {0}" },
      {  "CONNECT_DATA_PAGE_HDR_CREATE", "Cr\u00E9er une destination" },
      {  "SID_PAGE_HDR_EDIT", "Modifier le SID : {0}" },                //Param1 = SID Name
      {  "SERVICE_NAME_PAGE_HDR_EDIT", "Modifier le nom de service : {0}" },                //Param1 = Service name
      {  "ADD_ADDRESS", "Ajouter une adresse" },
      {  "NO_ADDRESS", "Un nom de service r\u00E9seau doit comporter au moins une adresse." },
      
      //Wizard Titles
      {  "TITLE_NET_SRVC_NAME", "Nom de service r\u00E9seau" },
      {  "TITLE_PROTOCOL", "Protocole" },
      {  "TITLE_PROTOCOL_DETAILS", "Param\u00E8tres de protocole" },
      {  "TITLE_SERVICE", "Service" },
      
      //Pages description
      {  "NET_SERVICE_NAME_DESC", "Pour acc\u00E9der \u00E0 une base de donn\u00E9es Oracle ou \u00E0 un autre service du r\u00E9seau, vous utilisez un nom de service r\u00E9seau. Cet assistant vous aidera \u00E0 cr\u00E9er un nom de service r\u00E9seau. \n\nEntrez le nom \u00E0 utiliser pour acc\u00E9der \u00E0 la base de donn\u00E9es ou au service. Vous pouvez choisir n'importe quel nom." },
      {  "PROTOCOL_DESC", "Pour communiquer avec la base de donn\u00E9es sur un r\u00E9seau, vous utilisez un protocole r\u00E9seau. S\u00E9lectionnez le protocole utilis\u00E9 pour la base de donn\u00E9es \u00E0 laquelle vous souhaitez acc\u00E9der." },
      {  "PROTOCOL_SETTINGS_HOST_DESC", "Pour communiquer avec la base de donn\u00E9es \u00E0 l'aide du protocole TCP/IP, entrez le nom d'h\u00F4te TCP/IP de l'ordinateur sur lequel r\u00E9side la base de donn\u00E9es." },
      {  "PROTOCOL_SETTINGS_PORT_DESC", "Un num\u00E9ro de port TCP/IP est \u00E9galement requis. Le num\u00E9ro de port des bases de donn\u00E9es Oracle est g\u00E9n\u00E9ralement 1521. Normalement vous n'avez pas besoin d'indiquer un num\u00E9ro de port diff\u00E9rent." },
      {  "PROTOCOL_SETTINGS_SERVER_DESC", "Pour communiquer avec la base de donn\u00E9es \u00E0 l'aide du protocole Named Pipes, entrez le nom de l'ordinateur sur lequel r\u00E9side la base de donn\u00E9es." },
      {  "PROTOCOL_SETTINGS_PIPE_DESC", "Le nom d'un canal (pipe) est \u00E9galement requis. En g\u00E9n\u00E9ral, le nom du canal des bases de donn\u00E9es Oracle est ORAPIPE et il n'est pas n\u00E9cessaire d'en indiquer un autre. " },
      {  "PROTOCOL_SETTINGS_IPC_DESC", "Pour communiquer avec une base de donn\u00E9es sur cet ordinateur via IPC, vous devez saisir une valeur de cl\u00E9 IPC. Entrez la valeur de cl\u00E9 pour la base de donn\u00E9es \u00E0 laquelle vous souhaitez acc\u00E9der." },
      {  "SERVICE_DESC", "Pour identifier la base de donn\u00E9es ou le service, vous devez indiquer son nom de service pour Oracle8i 8.1 ou version ult\u00E9rieure, ou le SID pour les bases de donn\u00E9es Oracle8 8.0. Le nom de service d'une base de donn\u00E9es Oracle8i ou version ult\u00E9rieure correspond g\u00E9n\u00E9ralement \u00E0 son nom global de base de donn\u00E9es, un nom contenant le nom de la base de donn\u00E9es et le nom de domaine." },
      
      //Advanced Option-hint
      {  "ADV_SEARCH_HINT", "La recherche peut durer plus longtemps si vous recherchez par {0}, {1}, {2} ou si vous utilisez un {3} diff\u00E9rent de {4}." },  //param1 : "Hôte"; param2: "SID"; param3: "Nom du service"; param4: "Servie réseau résolution des noms"; param5: "Base de donnees";
      {  "SIMPLE_SEARCH_HINT", "La recherche peut durer plus longtemps si vous utilisez un {0} diff\u00E9rent de {1}." }, //Param1 = Servie réseau résolution des noms; param2: "Désactivé"
      {  "NET_SERVICE_NAMING", "R\u00E9solution des noms de service r\u00E9seau" },
      {  "NET_SERVICE_NAMING_HINT_TEXT", "Lorsque \"{0}\" est s\u00E9lectionn\u00E9 pour {1}, le crit\u00E8re de recherche {2} est ignor\u00E9." }, //Param1 = Base de données; param2: "résolution des noms"; param3: "Alias de service réseau"
      {  "NET_SERVICE_NAMING_HINT_TEXTS", "Lorsque \"{0}\" est s\u00E9lectionn\u00E9 pour {1}, les crit\u00E8res de recherche {2} et {3} sont ignor\u00E9s." }, //Param1 = Base de données; param2: "résolution des noms"; param3:"Alias de service réseau"; param4: "Base de donnees"
      {  "ALIAS", "Alias de service r\u00E9seau" },
      {  "NET_SERVICE", "Service r\u00E9seau" },
      {  "DB_SERVICE", "Service de base de donn\u00E9es" },
      {  "NAME", "Nom de service r\u00E9seau" },
      {  "DOMAIN", "Domaine" },
      {  "ORACLE_CONTEXT", "Contexte Oracle " },
      {  "HOST_SEARCH", "H\u00F4te" },
      {  "SID_SEARCH", "SID" },
      {  "SERVICE_NAME_SEARCH", "Nom de service" },
      
      //Display Format group
      {  "DISPLAY_FORMAT", "Format d'affichage des r\u00E9sultats" },
      {  "DISPLAY_FORMAT_HINT_TEXT", "\"{0}\" {1} est recommand\u00E9 pour acc\u00E9l\u00E9rer la recherche." },            //Param1= "Alias de nom de service"/"Base de données"/etc; Param2= "Format d'affichage"/"Nommé"/"Oracle Net 8 - Compatible"
      {  "NAMES_ONLY_FORMAT", "Noms uniquement" },
      {  "DETAILED_FORMAT", "D\u00E9taill\u00E9" },
      {  "SUMMARY_FORMAT", "R\u00E9capitulatif" },
      
      //Search Filter names
      {   "NOT_PRESENT" , "non pr\u00E9sent dans la r\u00E9solution de nom" },
      {   "ANY" , "tout" },
      {   "CONTAINS" , "contient" },
      {   "MATCHES" , "correspond exactement \u00E0" },
      {   "NOT_CONTAIN" , "ne contient pas" },
      {   "NOT_MATCH" , "ne correspond pas \u00E0" },
      {   "LESS_THAN" , "inf\u00E9rieur \u00E0" },
      {   "LESS_THAN_EQUAL_TO" , "inf\u00E9rieur ou \u00E9gal \u00E0" },
      {   "GREATER_THAN" , "sup\u00E9rieur \u00E0" },
      {   "GREATER_THAN_EQUAL_TO" , "sup\u00E9rieur ou \u00E9gal \u00E0" },
      {   "STARTS_WITH" , "commence par" },
      {   "NOT_START_WITH" , "ne commence pas par" },
      
      
      //Find button Options
      {   "OID" , "Serveur Oracle Internet Directory " },
      {   "CHANGE_USER" , "Modifier l'utilisateur" },
      {   "ERROR_LOADING", "Erreur d'extraction de l'entr\u00E9e." },
      {   "CREATE_NET_SERVICE_NAME", "Cr\u00E9er un nom de service r\u00E9seau" },
      {   "CREATE_ALIAS", "Cr\u00E9er un alias de service r\u00E9seau" },
      {   "ALIAS_NAME", "Nom d'alias de service r\u00E9seau" },
      {   "ALIAS_SERVICE_HDR", "Service r\u00E9f\u00E9renc\u00E9 - D\u00E9tails" },
      
      //Alias Hint text
      {   "ALIAS_SERVICE_DESC", "Voici le nom de service r\u00E9seau ou le service de base de donn\u00E9es pour cet alias de service r\u00E9seau." },
      {   "REF_SERVICE_NAME", "Nom de service r\u00E9f\u00E9renc\u00E9" },
      
      //Net8 options check-box
      {   "FAILOVER_LOAD_BALANCE_HDR", "Changement d'adresse de connexion et \u00E9quilibrage de charge du client" },
      {   "FAILOVER_LOAD_BALANCE_DESC", "Indiquez si les adresses doivent \u00EAtre essay\u00E9es de fa\u00E7on al\u00E9atoire ou s\u00E9quentielle au cours des connexions au service. Ce param\u00E9trage ne s'applique que si plusieurs adresses sont configur\u00E9es." },
      {   "EACH_ADDR_IN_ORDER", "Essayer chaque adresse, dans l'ordre, jusqu'\u00E0 ce que l'une d'elles fonctionne" },
      {   "EACH_ADDR_RANDOM", "Essayer chaque adresse de fa\u00E7on al\u00E9atoire, jusqu'\u00E0 ce que l'une d'elles fonctionne" },
      {   "ONE_ADDR_RANDOM", "Essayer une adresse, s\u00E9lectionn\u00E9e de mani\u00E8re al\u00E9atoire" },
      {   "EACH_ADDR_UNTIL_REACH", "Utiliser chaque adresse, dans l'ordre, jusqu'\u00E0 ce qu'une destination soit atteinte" },
      {   "USE_FIRST_ADDR", "Utiliser uniquement la premi\u00E8re adresse" },
      {   "NET8_OPTIONS", "Utiliser des options compatibles avec les clients Net8 8.0 " },
      
      //Message title
      {   "ERROR_TITLE", "Erreur" },
      {   "UPDATE_TITLE", "Message de mise \u00E0 jour" },
      {   "CREATION_TITLE", "Message de cr\u00E9ation" },
      {   "CREATION_MSG", "{0} \"{1}\" cr\u00E9\u00E9 " },
      {   "UPDATE_MSG", "{0} \"{1}\" mis \u00E0 jour" },
      {   "ACTION_MSG", "{0} avec succ\u00E8s." },       //param1 = IMPORT
      
      //Import entry title
      {    "IMPORT_SRVCS", "Importer les noms de service r\u00E9seau vers le serveur d'annuaire" },
      {    "NO_FILE_FOR_IMPORT", "Aucun fichier {0} trouv\u00E9 \u00E0 l''emplacement {1} pour les noms de service r\u00E9seau \u00E0 importer vers le serveur d''annuaire." },  //param1: NET_SERVICE_NAME;   //param2:NAMES_DIRECTORY_PATH
      {    "DESTINATION_DIRECTORY_HDR", "Serveur Oracle Internet Directory - Destination" },
      {    "CHANGE_CONTEXT", "Modifier le contexte Oracle" },
      {    "IMPORT_NET_SERVICES_HDR", "Noms de service r\u00E9seau \u00E0 importer" },
      {    "IMPORT", "Importer" },                     //Button Label in Select pane
      {    "LOCAL_NAME", "Nom dans le fichier tnsnames.ora" },        //column name in select panel
      {    "NAME_IN_LDAP", "Nom dans le serveur Oracle Internet Directory" },        //column name in select panel
      
      //Select the Net service names to import
      {    "SEL_NET_SERVICES_TO_ADD_HDR",    "Ajouter les noms de service r\u00E9seau \u00E0 importer" },
      {    "SEL_NET_SERVICES_TO_ADD_DESC",   "Voici les noms de service r\u00E9seau issus du fichier tnsnames.ora situ\u00E9 \u00E0 l''emplacement {0}. S\u00E9lectionnez les noms de service r\u00E9seau \u00E0 importer." },  // Param 1 = DEFAULT_TNSNAMES_LOCATION
      {    "NET_SERVICE_ADD_BTN_DESC",       "Cliquez sur Ajouter pour ajouter les noms de service r\u00E9seau du fichier tnsnames.ora." },
      
      //Import Hint text
      {    "NO_IMPORT_DESC", "Utilisez cette page pour importer les noms de service r\u00E9seau figurant dans le fichier tnsnames.ora local vers un contexte Oracle du serveur d''annuaire. {0}" },  //param1: ADD_ONE_TNSNAMES_INDICATOR_MESSAGE
      {   "IMPORT_DESC", "Utilisez cette page pour importer les noms de service r\u00E9seau du fichier tnsnames.ora local dans un contexte Oracle du serveur d''annuaire. Le fichier tnsnames.ora local pour cet import se trouve \u00E0 l''emplacement {0}." },           //param1: DEFAULT_TNSNAMES_LOCATION
      {   "INVALID_NAME_FOR_LDAP", "Un nom de serveur d'annuaire ne peut pas contenir de point (.). R\u00E9solvez ce probl\u00E8me." },
      {   "DUPLICATE_NAMES", "Noms en double \u00E0 importer dans le serveur d'annuaire \u00E0 partir du fichier tnsnames.ora. R\u00E9solvez ce probl\u00E8me." },
      {   "INVALID_NAME_FOR_LDAP_KEY", "Nom du serveur d'annuaire non valide" },
      {   "DUPLICATE_NAMES_KEY", "Nom de serveur d'annuaire en double" },
      
      //Names to be imported
      {   "IMPORT_OPERATION_NAME", "Import des noms de service r\u00E9seau vers le serveur d'annuaire" },
      {   "IMPORT_PROCESS_NAME", "Importer les noms de service r\u00E9seau vers le serveur d'annuaire" },
      {   "IMPORT_PROCESSING_DESC", "Import des noms de service r\u00E9seau en cours." },
      {   "IMPORT_PROCESS_DESC", "Import des noms de service r\u00E9seau." },
      {   "IMPORT_PROCESS_DETAIL", "Les noms de service r\u00E9seau s\u00E9lectionn\u00E9s dans le fichier tnsnames.ora local situ\u00E9 \u00E0 l''emplacement {0} sont en cours d''import vers le contexte Oracle \"{1}\" du serveur d''annuaire {2}. Cette op\u00E9ration peut prendre plusieurs minutes." },  //param1 TNSNAMES_FILE_NAME,   param2 = contextName,  param3 = LDAP_SERVER
      {   "DS_INIT_FAILED", "Impossible d'initialiser les data store." },
      {   "VIEW_DETAIL", "Visualiser les d\u00E9tails" },
      {   "NSN_IMPORTED", "Nom de service r\u00E9seau \"{0}\" import\u00E9 en tant que \"{1}\"." },  // Param1 = servName,  Param2= newName
      {   "IMPORT_ACTION", "Import des noms de service r\u00E9seau vers le r\u00E9pertoire" },
      {   "NSN_IMPORT_FAILED", "Echec de l''import du nom de service r\u00E9seau \"{0}\". D\u00E9tails : \n{1}" },   // Param1 = servName,  Param2= ldapResult
      {   "IMPORT_FAILED_DETAIL", "Impossible d''importer {0} noms de service r\u00E9seau." },
      {   "IMPORTING_DONE", "Import termin\u00E9." },
      
      //Member of group 2 panel
      {   "TEST_PROCESS_NAME", "Tester la connexion" },
      {   "TEST_PROCESSING_DESC", "Test de la connexion en cours." },
      {   "TEST_PROCESS_DESC", "Test de la connexion au nom de service r\u00E9seau {0}." },         //param 1 = net service name
      {   "TEST_CONN_BTN", "Tester la connexion" },
      {   "CONN_TEST_HDR", "Tester la connexion au nom de service r\u00E9seau : {0}." },         //Param1 = net service name
      {   "TEST_CONN_RESULT_TITLE", "R\u00E9sultat du test" },
      {   "TEST_SUCC_MSG", "Test r\u00E9ussi. Pour plus de d\u00E9tails, consultez le journal." },
      {   "TEST_FAIL_MSG", "Echec du test. Pour plus de d\u00E9tails, consultez le journal." },
      {   "TEST", "Test" },
      {   "CONN_TEST_OUTPUT_HDR", "Journal" },
      
      //Connect Test strings
      {   "CONN_TEST_LOGIN_HDR", "Informations de connexion" },
      {   "CONN_TEST_LOGIN_DESC", "Indiquez le nom utilisateur et le mot de passe pour tester la connexion." },
      {   "INITIAL_TEST", "Initialisation du premier test \u00E0 l''aide de l''ID utilisateur {0} et du mot de passe {1}\n" },                         //param 1 = connTestLoginID, Param  2= connTestLoginpwd;
      {   "ATTEMPT_TEST", "Tentative de connexion \u00E0 l''aide de l''ID utilisateur : {0}\n" },                         //param 1 = connTestLoginID;
      {   "TEST_SUCC", "\nTest r\u00E9ussi.\n" },
      {   "TEST_FAIL", "\nEchec du test. Raison :\n{0}\n" },                             //param1 = raisonText
      {   "TEST_FAIL_REASON", "\nLes informations d'identification et de connexion comportent peut-\u00EAtre une erreur, ou le serveur n'est peut-\u00EAtre pas pr\u00EAt pour une connexion. Essayez de modifier les informations d'identification et de connexion." },
      {   "COULD_NOT_SAVE", "Impossible d'enregistrer les entr\u00E9es de la ligne suivante :" },
      {   "COULD_NOT_SAVE_ENTRIES_MSG", "Impossible d'enregistrer les entr\u00E9es suivantes :" },
      {   "SAVE_TO_TNSNAMES", "Enregistrer dans le fichier tnsnames.ora" },
      {   "CREATING_TNSNAMES", "Cr\u00E9ation du fichier tnsnames.ora" },
      {   "CREATE_ERROR", "Erreur d'obtention des donn\u00E9es pour la cr\u00E9ation d'un nom de service." },
      {   "INIT_ERROR", "Erreur d''obtention des donn\u00E9es pour \"{0}\"." },            //Net service name
      {   "LOCAL_SERVICES_HDR_DESC", "Voici les noms de service r\u00E9seau locaux du fichier tnsnames.ora situ\u00E9 \u00E0 l''emplacement {0}. Vous pouvez tester, modifier, cr\u00E9er et supprimer un nom de service r\u00E9seau." },     //DEFAULT_TNSNAMES_LOCATION
      {   "LDAP_SERVICES_HDR_DESC", "En-t\u00EAte Services d'annuaire." },
      {   "SAVE_TO_FILE_PROCESS_NAME", "Cr\u00E9er le fichier tnsnames.ora" },
      {   "SAVE_TO_FILE_PROCESSING_DESC", "Cr\u00E9ation du fichier tnsnames.ora en cours." },
      {   "SAVE_TO_FILE_PROCESS_DESC", "Cr\u00E9ation du fichier tnsnames.ora pour les noms de service r\u00E9seau." },
      {   "SAVE_TO_FILE_PROCESS_DETAIL", "Le fichier tnsnames.ora des noms de service r\u00E9seau figurant dans les r\u00E9sultats de la recherche est en cours de cr\u00E9ation. Cette op\u00E9ration peut prendre plusieurs minutes." },
      {   "SAVE_TO_FILE_DESC", "Le fichier tnsnames.ora des noms de service r\u00E9seau figurant dans les r\u00E9sultats de la recherche a \u00E9t\u00E9 cr\u00E9\u00E9. Cliquez sur Enregistrer pour l'enregistrer localement." },
      
      //General, recurring messages
      {   "INCORRECT_LDAP_CREDS", "V\u00E9rifiez que le nom utilisateur et le mot de passe sont corrects." },
      
      {   "MOVE_TOP", "D\u00E9placer vers le haut" },
      {   "MOVE_UP", "Monter d'un niveau" },
      {   "MOVE_DOWN", "Descendre d'un niveau" },
      {   "MOVE_BOTTOM", "D\u00E9placer vers le bas" },
      {   "REORDER", "Re-trier" },
      
      //TAF modify page
      {    "TAF_HEADER",          "Param\u00E8tres de gestion transparente des incidents (TAF)" },
      {    "TAF_BACKUP_NETSRVC",  "Sauvegarder le nom de service r\u00E9seau" },
      {    "TAF_FAILOVER_TYPE",   "Type de changement de base" },
      {    "TAF_FAILOVER_METHOD", "M\u00E9thode de changement de base" },
      {    "TAF_RETRIES",         "Nombre de tentatives" },
      {    "TAF_TIME_DELAY",      "D\u00E9lai (secondes)" },
      {    "TAF_SESSION",         "SESSION" },
      {    "TAF_SELECT",          "SELECT" },
      {    "TAF_NONE",            "NONE" },
      {    "TAF_BASIC",           "BASIC" },
      {    "TAF_PRECONNECT",      "PRECONNECT" },


      {  "NET_SRVC_NAME_LOC",      "Emplacement des noms de service r\u00E9seau" },
      {  "NET_SRVC_NAME_FILE_LOC", "Emplacement du fichier de r\u00E9solution locale de noms" },
      {  "NET_SRVC_NAME_LOC_TIP",  "Indiquez le r\u00E9pertoire du fichier tnsnames.ora" },
      { "DUPLICATE_ADDRESS", "Adresses en double" },
      { "DUPLICATE_ADDRESS_MSG", "L'h\u00F4te et le port, ou la cl\u00E9, sont identiques pour certaines adresses." },
      { "INVALID_SDU", "Cette valeur n'est pas un nombre valide." },
      { "INVALID_PORT", "Valeur de num\u00E9ro de port non valide." },
      { "INVALID_HOST", "Valeur de nom d'h\u00F4te non valide." },
      { "INVALID_SEND_BUFFER", "Valeur non valide pour la taille totale de la m\u00E9moire tampon d'envoi (octets). Il doit s'agir d'une valeur num\u00E9rique." }, 
      { "INVALID_RECV_BUFFER", "Valeur non valide pour la taille totale de la m\u00E9moire tampon de r\u00E9ception (octets). Il doit s'agir d'une valeur num\u00E9rique." },
      { "INVALID_INSTANCE_NAME", "Le champ Nom d'instance ne peut pas contenir de caract\u00E8res non alphanum\u00E9riques \u00E0 l'exception du point (.), du trait de soulignement (_) et du tiret (-)." },
      { "INVALID_RDB_DB_NAME", "Le champ Base de donn\u00E9es relationnelle ne peut pas contenir de caract\u00E8res non alphanum\u00E9riques, \u00E0 l'exception du point (.), du trait de soulignement (_) et du tiret (-)." },
      { "INVALID_TYPE_OF_SRVC", "Le champ Type de service ne peut pas contenir de caract\u00E8res non alphanum\u00E9riques, \u00E0 l'exception du point (.), du trait de soulignement (_) et du tiret (-)." },
      { "INVALID_GLOBAL_DB_NAME", "Le champ Nom global de base de donn\u00E9es ne peut pas contenir de caract\u00E8res non alphanum\u00E9riques, \u00E0 l'exception du point (.), du trait de soulignement (_) et du tiret (-)." },
      { "NAME_INVALID_CHARS", "Le nom \"{0}\" ne peut pas contenir les caract\u00E8res sp\u00E9ciaux ''#'', ''@'', ''('', '')'', ''+'' ou ''=''. Choisissez un autre nom." }, //PARAM0= NET SERVICE NAME
      { "DELETE_NAME_INVALID_CHARS", "Impossible de supprimer le nom de service r\u00E9seau \"{0}\". Les caract\u00E8res non-ASCII ne sont pas autoris\u00E9s." }, //PARAM0= NET SERVICE NAME
    };
}
