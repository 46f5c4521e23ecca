/*
 * Supplies the English display text for a network profile configuration interface as a resource
 * bundle of key and text pairs. The pairs cover tab and group titles, field labels, tooltips,
 * validation errors and "saved" confirmations for naming, logging, tracing, authentication,
 * integrity, encryption, SSL and advanced routing settings. The bundle works in two steps:
 * ResourceBundle lookups reach ListResourceBundle, which calls getContents once, loads every pair
 * into an internal map and then answers each key from that map. Calling code must pass keys
 * exactly as they are spelled below, because lookup is by exact, case-sensitive string match.
 */
package oracle.sysman.db.rsc.net.profile;

import java.util.ListResourceBundle;

/**
 * Must stay public, with the implicit public no-argument constructor, because
 * ResourceBundle.getBundle creates bundle classes by reflection from their fully qualified name.
 * For a given locale, getBundle tries a class whose name adds that locale's suffix to this one and
 * uses this class as the fallback parent. A key found in neither throws MissingResourceException
 * rather than returning null. Pairs are grouped loosely: OFF, USER, ADMIN and SUPPORT are the
 * upper-case level words, while the TRC_LEVEL_* keys hold the mixed-case names and descriptions of
 * the same levels.
 */
public class ProfileMsg extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this method the first time a key is looked up on an instance, not on
   * every lookup. Each inner array must hold exactly two elements: a String key first and a
   * non-null value second. A null key or value makes that first load throw NullPointerException,
   * and a key that is not a String fails with ClassCastException. If a key appears twice, the
   * later pair replaces the earlier one in the loaded map. For example, getString("TRACE_LEVEL")
   * finds the pair {"TRACE_LEVEL", "Trace Level"} and returns "Trace Level". getString casts the
   * value to String, and every value here is a String literal.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, so every instance and every caller sees the same
    // object. The field is final, which fixes only the array reference; its rows can still be
    // changed. A change made before an instance's first lookup would be loaded into that instance.
    // A change made later has no effect there, because the loaded map has already been built. To
    // add a message, append a two-element row to contents and use its key unchanged in the calling
    // code. Any localized sibling bundle should define the same key so that it overrides this
    // fallback.
    return contents;
  }

    // Message keys and their display text
  static final Object[][] contents = {

   // Title
    //Dialog
    {"PROFILE",  "Profile"},
    // Tab
    {"GENERAL", "General"},
    {"ASO", "Advanced Security Options"},
    {"CONFIGURING_PROFILE", "Configuring Profile"},
    {"CONFIGURE_OPTIONS", "Configure Options"},

    // Group Label Names
    {"LOGGING", "Logging"},
    {"TRACING", "Tracing"},
    {"AVAILABLE_METHODS", "Available Methods"},
    {"SELECTED_METHODS", "Selected Methods"},
    {"NAMING_METHODS", "Naming Methods"},
    {"DEFAULT_DOMAIN", "Default Domain"},
    {"EXTERNAL_NAMING_METHODS", "External Naming Methods"},
    {"EXTERNAL_NAMING_MSG", "You can configure CDS and NIS by providing appropriate values."},
    {"CELL_DIRECTORY_SERVICE", "Cell Directory Service (CDS/DCE)"},
    {"CELL_NAME", "Cell Name"},
    {"NETWORK_NAMING_SERVICES", "Network Naming Services"},
    {"META_MAP", "Meta Map"},

    {"CLIENT_INFORMATION", "Client Information"},
    {"TRACE_LEVEL", "Trace Level"},
    {"TRACE_DIRECTORY", "Trace Directory"},
    {"TRACE_FILE", "Trace File"},
    {"UNIQUE_TRACE_FILE_NAME", "Unique Trace File Name"},
    {"SERVER_INFORMATION", "Server Information"},
    {"LOG_DIRECTORY", "Log Directory"},
    {"LOG_FILE", "Log File"},

    {"OFF", "OFF"},
    {"USER", "USER"},
    {"ADMIN", "ADMIN"},
    {"SUPPORT", "SUPPORT"},

    {"TRC_DISABLED", "Disabled"},
    {"TRC_LEVEL_USER", "User"},
    {"TRC_LEVEL_ADMIN", "Administrator"},
    {"TRC_LEVEL_SUPPORT", "Support"},
    {"SELECT_TRC_LEVEL", "Select a trace level"},
    {"TRC_LEVEL_USER_MSG", "Basic information useful for identifying user-induced error conditions"},
    {"TRC_LEVEL_ADMIN_MSG", "Detailed information useful for identifying installation-specific problems"},
    {"TRC_LEVEL_SUPPORT_MSG","Trace information useful for Oracle Support Services"},

    {"INVLAID_DOMAIN", "A valid Default Domain is required."},
    {"INVLAID_METAMAP", "A valid Meta Map is required."},
    {"INVALID_CLIENT_TRC_FILE", "A Valid Client Trace File is required."},
    {"INVALID_CLIENT_TRC_DIR", "A Valid Client Trace Directory is required."},
    {"INVALID_SERVER_TRC_FILE", "A Valid Server Trace File is required."},
    {"INVALID_SERVER_TRC_DIR", "A Valid Server Trace Directory is required."},
    {"CLEINT_TRC_DIR_NOTEXIST", "Client Trace Directory does not exist."},
    {"SERVER_TRC_DIR_NOTEXIST", "Server Trace Directory does not exist."},
    {"INVALID_CLIENT_LOG_FILE", "A Valid Client Information Log File is required."},
    {"INVALID_CLIENT_LOG_DIR", "A Valid Client Information Log Directory is required."},
    {"INVALID_SERVER_LOG_FILE", "A Valid Server Information Log File is required."},
    {"INVALID_SEVER_LOG_DIR", "A Valid Server Information Log Directory is required."},
    {"CLEINT_LOG_DIR_NOTEXIST", "Client Log Directory does not exist."},
    {"SERVER_LOG_DIR_NOTEXIST", "Server Log Directory does not exist."},
    {"DIR_NOT_EXIST", "Directory does not exist."},
    {"FILE_NOT_EXIST", "File does not exist."},
    {"INVALID_HOST", "Invalid value for Host Name."},
    {"INVALID_PORT", "Invalid value for Port Number."},
    {"INVALID_TIMEOUT", "Invalid value for Timeout."},
    {"INVALID_NO_RETRY", "Invalid value for No of Retries."},
    {"INVALID_KEYWORD", "Invalid value for Default Keyword."},
    {"INVALID_CLSNAME", "Invalid for Interface Class Name."},
    {"INVALID_KERB_SERVICE", "Invalid value for Kerberos Service Name."},
    {"INVALID_KERB_CLOCKSKEW", "Invalid value for Clock Skew."},
    {"INVALID_ENC_SEED", "Encryption Seed is required."},
    {"INVALID_WALLETDIR", "A valid Wallet Directory is required."},
    {"INVALID_INIFILE", "A valid Profile Location is required."},
    {"INVALID_PROFILE", "A valid Inifile Location is required."},
    {"INVALID_REGISTRY", "A valid Microsoft Registry Key is required."},
    {"INVALID_CRLDIR", "A valid Certificate Revocation Lists Directory is required."},
    {"INVALID_CRLFILE", "A valid Certificate Revocation Lists File is required."},

    {"NAMING_SAVED", "Naming Configuration saved."},
    {"RESTORED_ORIGINAL", "You have not made any changes to the current property sheet."},
    {"LOG_SAVED", "Logging Configuration saved."},
    {"TRACE_SAVED", "Tracing Configuration saved."},
    {"ENC_SAVED", "Encryption Configuration saved."},
    {"INT_SAVED", "Integrity Configuration saved."},
    {"SSL_SAVED", "SSL Configuration saved."},
    {"WALLET_SAVED", "Wallet Configuration saved."},

    {"AUTHENTICATION", "Authentication"},
    {"AUTH_TITLE", "Authentication: Methods"},
    {"AUTH_PARAM_TITLE", "Authentication: Parameters"},
    {"AUTH_INST_TEXT", "Configure the parameters for the authentication methods that you have selected."},
    {"AUTH_SAVED", "Authentication configuration saved."},

    {"CONTINUE", "Continue"},
    {"BACK", "Back"},
    {"FINISH", "Finish"},
    {"YES", "Yes"},
    {"NO", "No"},

    // Labels for Authentication -> Parameters
    {"KERBEROS5_AUTH_PARAM", "KERBEROS5 Authentication"},
    {"KERBEROS_SERVICE_NAME", "Kerberos Service Name"},
    {"CREDENTIAL_CACHE_FILE", "Credential Cache File"},
    {"CONFIGURATION_FILE", "Configuration File"},
    {"REALM_TRANSLATION_FILE", "Realm Translation File"},
    {"KEY_TABLE", "Key Table"},
    {"CLOCK_SKEW", "Clock Skew(seconds)"},
    {"CLOCK_SKEW_TIP", "Specify the number of seconds accepted as a network delay"},

    {"RADIUS_AUTH_PARAM", "RADIUS Authentication"},
    {"HOST_NAME", "Host Name"},
    {"PORT_NUMBER", "Port Number"},
    {"TIMEOUT", "Timeout(seconds)"},
    {"NUMBER_OF_RETRIES", "Number of Retries"},
    {"SECRET_FILE", "Secret File"},
    {"ENABLE_SEND_ACCOUNTING", "Enable Send Accounting"},
    {"ENABLE_CHALLENGE_RESPONSE", "Enable Challenge Response"},
    {"DEFAULT_KEYWORD", "Default Keyword"},
    {"INTERFACE_CLASS_NAME", "Interface Class Name"},

    {"AUTH_PARAM_INST_TEXT", "You can configure additional authentication services paremeters. Depending upon the authentication methods choosen, enter information in the fields as appropriate."},


    // Labels for Integrity
    {"INTEGRITY", "Integrity"},
    {"ACCEPTED", "ACCEPTED"},
    {"REJECTED", "REJECTED"},
    {"REQUESTED", "REQUESTED"},
    {"REQUIRED", "REQUIRED"},
    {"SERVER_CONFIG", "Server Configuration"},
    {"CHECKSUM_LEVEL", "Checksum Level"},
    {"CLIENT_CONFIG", "Client Configuration"},
    {"INTEGRITY_INST_TEXT", "Integrity enables you to configure the data integrity between the client and server."},


    // Encryption Names
    {"ENCRYPTION", "Encryption"},
    {"ENCRYPTION_TYPE", "Encryption Type"},
    {"ENCRYPTION_SEED", "Encryption Seed"},
    {"ENCRYPTION_SEED_TIP", "specify the 10-70 random characters to generate cryptographic keys"},


    // SSL Values
    {"SSL", "Secure Socket Layer (SSL)"},
    {"WALLET", "Wallet"},
    {"SSL_PARAM", "Secure Socket Layer (SSL): Parameters"},

    {"CONFIGURATION", "Configuration"},
    {"SERVER", "Server"},
    {"CLIENT", "Client"},

    {"SSL_METHODS", "Configuration Method"},
    {"FILE_SYSTEM", "File System"},
    {"MS_CERTIFICATE", "Microsoft Certificate"},
    {"MS_REGISTRY", "Microsoft Registry"},
    {"ENTRUST", "Entrust"},

    {"REQUIRE_SSL_VER", "Require SSL Version"},
    {"MATCH_SERVER_NAME", "Match Server X.509 Name"},
    {"REQUIRE_CLIENT_AUTH", "Require Client Authentication"},

    {"REVOCATION_CHECK", "Revocation Check"},
    {"CRL_DIR", "Certificate Revocation Lists Directory"},
    {"CRL_FILE", "Certificate Revocation Lists File"},

    {"CREDENTIAL_CONFIG", "Credential Configuration"},
    {"CONFIG_METHOD", "Configuration Method"},
    {"WALLET_DIR", "Wallet Directory"},
    {"REGISTERY_KEY", "Registry Key"},
    {"PROFILE_LOCATION", "Profile Location"},
    {"INIFILE_LOCATION", "Inifile Location"},

    {"CIPHER_SUITE_CONFIG", "Cipher Suite Configuration"},
    {"CHIPER_INST_TEXT", "A cipher suite is a set of authentication, encryption, and data integrity algorithms used for exchanging messages between network entities."},

    {"AVAILABLE_SUITES", "Available Suites"},
    {"SELECTED_SUITES", "Selected Suites"},
    {"AVAILABLE_US", "Available in US only"},
    {"AVAILABLE_GLOBALLY", "Available Globally"},

    // Advanced Section Names
    {"ROUTING", "Routing"},
    {"ACCESS_RIGHTS", "Access Rights"},
    {"ROUTING_ACCESS_RIGHTS", "Routing and Access Rights"},
    {"ADVANCED_OPTIONS", "Advanced Parameters"},

    // Advanced -> Routing and Access Rights
    {"ALWAYS_DEDICATED_SERVER", "Always Use Dedicated Server"},
    {"PREFER_CONMAN_ROUTING", "Prefer Connection Manager Routing"},
    {"TCPIP_ACCESS_RIGHTS", "Check TCP/IP Access Rights"},
    {"CLIENTS_EXCLUDED", "Clients Disallowed Access"},
    {"CLIENTS_ALLOWED", "Clients Allowed Access"},
    {"ACCESS_RIGHTS_TIP", "Specify Host Names or IP Addreses seperated by commas"},
    {"ACCESS_RIGHTS_ERROR", "When 'Check TCP/IP Access Rights' is selected, 'Clients Allowed Access' cannot be blank."},

    // Advanced -> Advanced Parameters
    {"SEND_OP_TIMEOUT", "Send operations Timeout(seconds)"},
    {"RECEIVE_OP_TIMEOUT", "Receive operations Timeout(seconds)"},
    {"CONNECTION_TIMEOUT", "Connection Timeout(seconds)"},
    {"SEND_BUFF_SIZE", "Total Send Buffer Size(byte)"},
    {"RECEIVE_BUFF_SIZE", "Total Receive Buffer Size(byte)"},
    {"TNS_TIMEOUT", "TNS Timeout Value(seconds)"},
    {"CLIENT_REG_ID", "Client Registration ID"},
    {"CLIENT_REG_ID_TIP", "Specify the Alphanumaetic value"},
    {"LOGON_AUTH_PROTOCOL_VER", "Logon Authentication Protocol Version"},
    {"TERNOFF_UNIX_SIGNAL", "Turn Off UNIX Signal Handling"},
    {"DISABLE_OOB_BREAK", "Disable Out-of-Band Break"},

    {"ROUTING_ACCESS_SAVED", "Routing and Access Rights configuration Saved"},
    {"ADVANCED_PARAMS_SAVED", "Advanced Parameters configuration saved"},

    {"INVALID_INPUT", "Invalid input value"},

  };
}
