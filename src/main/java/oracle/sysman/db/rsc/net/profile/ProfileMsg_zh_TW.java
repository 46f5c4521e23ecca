/*
 * Supplies a fixed table of display texts for the network profile screens under the zh_TW locale,
 * for lookup through the standard ResourceBundle mechanism. ResourceBundle.getBundle picks this
 * class by its locale suffix; the inherited lookup then calls getContents once and indexes every
 * row by its key. Callers fetch text by key with getString, and a key absent here falls through to
 * whatever parent bundle the library's locale chain finds. Nothing is computed at run time: the
 * static contents table is the only state, and getContents is the only way into it.
 */
package oracle.sysman.db.rsc.net.profile;

import java.util.ListResourceBundle;

/**
 *  ProfileMsg_zh_TW.java          
 *
 * Profile message resource bundle for Taiwan. 
 */
public class ProfileMsg_zh_TW extends ListResourceBundle
{
  /**
   * Return the contents of the ResourceBundle
   */
  public Object[][] getContents() {
      // Returns the static table itself, not a copy, so every call and every instance share one
      // array. ListResourceBundle calls this lazily, on the first key lookup rather than at
      // construction, and copies the rows into its own map. Later lookups read that map, so
      // changing the array after the first query does not change what the bundle returns. A null
      // key or value in any row makes that first lookup throw NullPointerException. The exception
      // escapes from the getString call that triggered it.
      return contents;
  }

    /**
     * Each row is a two-element pair: the lookup key first, the display text second. The library
     * reads only these two slots, so a row with fewer than two elements fails on the first lookup.
     * Keys are case-sensitive and must match the callers' literals exactly, spelling included.
     * Loading uses a map put, so if two rows shared a key, the later one would win. Every value is
     * a String, so getString works for all keys, but getStringArray would throw
     * ClassCastException. A few values, such as OFF, USER, ADMIN, SUPPORT and ACCEPTED, repeat
     * their key verbatim in ASCII.
     */
    static final Object[][] contents =
    {
    { "PROFILE"				,"\u8a2d\u5b9a\u6a94" },
    { "GENERAL"				,"\u4e00\u822c" },
    { "ASO"					, "\u9032\u968e\u5b89\u5168\u9078\u9805"},


    // Constants for Profile Configuration
    { "CONFIGURING_PROFILE"	,"\u8a2d\u5b9a\u8a2d\u5b9a\u6a94" },
    { "CONFIGURE_OPTIONS"	,"\u8a2d\u5b9a\u9078\u9805" },
    { "LOGGING"				,"\u8a18\u9304\u65e5\u8a8c" },
    { "TRACING"				,"\u8ffd\u8e64" },

    // Constants for Profile->Naming Methods
    { "AVAILABLE_METHODS"	,"\u53ef\u7528\u7684\u65b9\u6cd5" },
    { "SELECTED_METHODS"	,"\u9078\u53d6\u7684\u65b9\u6cd5" },
    { "NAMING_METHODS"		,"\u547d\u540d\u65b9\u6cd5" },
    { "DEFAULT_DOMAIN"		,"\u9810\u8a2d\u7db2\u57df" },

    // Constants for Profile->Naming-External
    { "EXTERNAL_NAMING_METHODS", "\u5916\u90e8\u547d\u540d\u65b9\u6cd5" },
    { "EXTERNAL_NAMING_MSG" ,"\u60a8\u53ef\u4ee5\u63d0\u4f9b\u9069\u7576\u7684\u503c\u4f86\u8a2d\u5b9a CDS \u548c NIS."},
    { "CELL_DIRECTORY_SERVICE", "\u5132\u5b58\u683c\u76ee\u9304\u670d\u52d9 (CDS/DCE)"},
    { "CELL_NAME" 			, "\u5132\u5b58\u683c\u540d\u7a31" },
    { "NETWORK_NAMING_SERVICES",  "\u7db2\u8def\u547d\u540d\u670d\u52d9" },


    // Constants for Profile->Naming-Meta_Map
    { "META_MAP"		 ,  "\u63cf\u8ff0\u5c0d\u61c9" },

    // Constants for Profile->Log
    { "CLIENT_INFORMATION" ,"\u5f9e\u5c6c\u7aef\u8cc7\u8a0a" }	,
    { "TRACE_LEVEL",  		"\u8ffd\u8e64\u5c64\u6b21" },
    { "TRACE_DIRECTORY",  	"\u8ffd\u8e64\u76ee\u9304" },
    { "TRACE_FILE",  		"\u8ffd\u8e64\u6a94" },
    { "UNIQUE_TRACE_FILE_NAME",  "\u552f\u4e00\u7684\u8ffd\u8e64\u6a94\u540d\u7a31" },

    { "SERVER_INFORMATION", "\u4f3a\u670d\u5668\u8cc7\u8a0a"},
    { "LOG_DIRECTORY",		"\u65e5\u8a8c\u76ee\u9304" },
    { "LOG_FILE",			"\u65e5\u8a8c\u6a94" },

    { "OFF"					, "OFF" },
    { "USER"				,"USER" },
    { "ADMIN"				,"ADMIN" },
    { "SUPPORT"				,"SUPPORT" },


    //Constants for the Trace Levels
    { "TRC_DISABLED"		,"\u505c\u7528" },
    { "TRC_LEVEL_USER"		,"\u4f7f\u7528\u8005" },
    { "TRC_LEVEL_ADMIN"		,"\u7ba1\u7406\u54e1" },
    { "TRC_LEVEL_SUPPORT"	,"\u652f\u63f4" },

    { "SELECT_TRC_LEVEL"	,"\u9078\u53d6\u4e00\u500b\u8ffd\u8e64\u5c64\u6b21" },

    { "TRC_LEVEL_USER_MSG"	, "\u57fa\u672c\u8cc7\u8a0a\u5c0d\u65bc\u8b58\u5225\u4f7f\u7528\u8005\u9020\u6210\u7684\u932f\u8aa4\u60c5\u6cc1\u975e\u5e38\u6709\u7528" },
    { "TRC_LEVEL_ADMIN_MSG"	, "\u8a73\u7d30\u8cc7\u8a0a\u5c0d\u65bc\u8b58\u5225\u5b89\u88dd\u7279\u5b9a\u554f\u984c\u975e\u5e38\u6709\u7528" },
    { "TRC_LEVEL_SUPPORT_MSG", "\u8ffd\u8e64\u8cc7\u8a0a\u5c0d\u65bc\u300cOracle \u5ba2\u6236\u670d\u52d9\u90e8\u300d\u975e\u5e38\u6709\u7528" },

    { "INVLAID_DOMAIN"							 , "\u9700\u8981\u6709\u6548\u7684\u300c\u9810\u8a2d\u7db2\u57df\u300d." },
    { "INVLAID_METAMAP"							 , "\u9700\u8981\u6709\u6548\u7684\u300c\u63cf\u8ff0\u5c0d\u61c9\u300d." },

    { "INVALID_CLIENT_TRC_FILE"  , "\u9700\u8981\u6709\u6548\u7684\u300c\u5f9e\u5c6c\u7aef\u8ffd\u8e64\u6a94\u300d." },
    { "INVALID_CLIENT_TRC_DIR"   , "\u9700\u8981\u6709\u6548\u7684\u300c\u5f9e\u5c6c\u7aef\u8ffd\u8e64\u76ee\u9304\u300d." },
    { "INVALID_SERVER_TRC_FILE"  , "\u9700\u8981\u6709\u6548\u7684\u300c\u4f3a\u670d\u5668\u8ffd\u8e64\u6a94\u300d." },
    { "INVALID_SERVER_TRC_DIR"   , "\u9700\u8981\u6709\u6548\u7684\u300c\u4f3a\u670d\u5668\u8ffd\u8e64\u76ee\u9304\u300d." },

    { "CLEINT_TRC_DIR_NOTEXIST"  , "\u300c\u5f9e\u5c6c\u7aef\u8ffd\u8e64\u76ee\u9304\u300d\u4e0d\u5b58\u5728." },
    { "SERVER_TRC_DIR_NOTEXIST"	 , "\u300c\u4f3a\u670d\u5668\u8ffd\u8e64\u76ee\u9304\u300d\u4e0d\u5b58\u5728." },

    { "INVALID_CLIENT_LOG_FILE"  , "\u9700\u8981\u6709\u6548\u7684\u300c\u5f9e\u5c6c\u7aef\u8cc7\u8a0a\u65e5\u8a8c\u6a94 \u300d." },
    { "INVALID_CLIENT_LOG_DIR"   , "\u9700\u8981\u6709\u6548\u7684\u300c\u5f9e\u5c6c\u7aef\u8cc7\u8a0a\u65e5\u8a8c\u76ee\u9304\u300d." },
    { "INVALID_SERVER_LOG_FILE"  , "\u9700\u8981\u6709\u6548\u7684\u300c\u4f3a\u670d\u5668\u8cc7\u8a0a\u65e5\u8a8c\u6a94\u300d." },
    { "INVALID_SEVER_LOG_DIR"    , "\u9700\u8981\u6709\u6548\u7684\u300c\u4f3a\u670d\u5668\u8cc7\u8a0a\u65e5\u8a8c\u76ee\u9304\u300d." },

    { "CLEINT_LOG_DIR_NOTEXIST"		, "\u300c\u5f9e\u5c6c\u7aef\u65e5\u8a8c\u76ee\u9304\u300d\u4e0d\u5b58\u5728." },
    { "SERVER_LOG_DIR_NOTEXIST"		, "\u300c\u4f3a\u670d\u5668\u65e5\u8a8c\u76ee\u9304\u300d\u4e0d\u5b58\u5728." },
    { "DIR_NOT_EXIST"					, "\u76ee\u9304\u4e0d\u5b58\u5728." },
    { "FILE_NOT_EXIST"					, "\u6a94\u6848\u4e0d\u5b58\u5728." },


    { "INVALID_HOST"						,"\u7121\u6548\u7684\u300c\u4e3b\u6a5f\u540d\u7a31\u300d." },
    { "INVALID_PORT"						,"\u7121\u6548\u7684\u300c\u9023\u63a5\u57e0\u865f\u78bc\u300d." },
    { "INVALID_TIMEOUT"						,"\u7121\u6548\u7684\u300c\u903e\u6642\u300d\u503c." },
    { "INVALID_NO_RETRY"					,"\u7121\u6548\u7684\u300c\u91cd\u8a66\u6b21\u6578\u300d." },
    { "INVALID_KEYWORD"						,"\u7121\u6548\u7684\u300c\u9810\u8a2d\u95dc\u9375\u5b57\u300d." },
    { "INVALID_CLSNAME"						,"\u7121\u6548\u7684\u300c\u4ecb\u9762\u985e\u5225\u540d\u7a31\u300d." },
    { "INVALID_KERB_SERVICE"				,"\u7121\u6548\u7684\u300cKerberos \u670d\u52d9\u540d\u7a31\u300d." },
    { "INVALID_KERB_CLOCKSKEW"		  		,"\u7121\u6548\u7684\u300c\u6642\u8108\u904e\u671f\u300d\u503c." },
    { "INVALID_ENC_SEED"					,"\u9700\u8981\u300c\u52a0\u5bc6\u7a2e\u7c7d\u300d." },
    { "INVALID_WALLETDIR"					,"\u9700\u8981\u6709\u6548\u7684\u300c\u516c\u4e8b\u5305\u76ee\u9304\u300d." },
    { "INVALID_INIFILE"						,"\u9700\u8981\u6709\u6548\u7684\u300c\u8a2d\u5b9a\u6a94\u4f4d\u7f6e\u300d." },
    { "INVALID_PROFILE"						,"\u9700\u8981\u6709\u6548\u7684\u300c\u521d\u59cb\u5316\u6a94\u6848\u4f4d\u7f6e\u300d." },
    { "INVALID_REGISTRY"					,"\u9700\u8981\u6709\u6548\u7684\u300cMicrosoft \u767b\u9304\u6a5f\u78bc\u300d." },
    { "INVALID_CRLDIR"						,"\u9700\u8981\u6709\u6548\u7684\u300c\u6191\u8b49\u64a4\u92b7\u6e05\u55ae\u76ee\u9304\u300d." },
    { "INVALID_CRLFILE"						,"\u9700\u8981\u6709\u6548\u7684\u300c\u6191\u8b49\u64a4\u92b7\u6e05\u55ae\u6a94\u6848\u300d." },


    { "NAMING_SAVED" 	, "\u5df2\u5132\u5b58\u300c\u547d\u540d\u7d44\u614b\u300d." },
    { "RESTORED_ORIGINAL", "\u60a8\u5c1a\u672a\u8b8a\u66f4\u76ee\u524d\u7684\u7279\u6027\u8868." },
    { "LOG_SAVED"		,"\u5df2\u5132\u5b58\u300c\u8a18\u9304\u65e5\u8a8c\u7d44\u614b\u300d." },
    { "TRACE_SAVED"		,"\u5df2\u5132\u5b58\u300c\u8ffd\u8e64\u7d44\u614b\u300d." },
    { "ENC_SAVED"			  	,"\u5df2\u5132\u5b58\u300c\u52a0\u5bc6\u7d44\u614b\u300d." },
    { "INT_SAVED"			  	,"\u5df2\u5132\u5b58\u300c\u6574\u5408\u6027\u7d44\u614b\u300d." },
    { "SSL_SAVED" 				,"\u5df2\u5132\u5b58\u300cSSL \u7d44\u614b\u300d." },
    { "WALLET_SAVED" 			,"\u5df2\u5132\u5b58\u300c\u516c\u4e8b\u5305\u7d44\u614b\u300d." },
    { "AUTHENTICATION"			, "\u8a8d\u8b49" },
    { "AUTH_TITLE" 				, "\u8a8d\u8b49: \u65b9\u6cd5" },
    { "AUTH_PARAM_TITLE" 		, "\u8a8d\u8b49: \u53c3\u6578" },
    { "AUTH_INST_TEXT"			, "\u8a2d\u5b9a\u60a8\u9078\u53d6\u4e4b\u8a8d\u8b49\u65b9\u6cd5\u7684\u53c3\u6578." },
    { "AUTH_SAVED" , 		   		"\u5df2\u5132\u5b58\u300c\u8a8d\u8b49\u7d44\u614b\u300d." },
    { "CONTINUE"					, "\u7e7c\u7e8c" },
    { "BACK"	 			 		, "\u4e0a\u4e00\u6b65" },
    { "FINISH"			 		, "\u5b8c\u6210" },
    { "YES"						, "\u662f" },
    { "NO"						, "\u5426" },

    { "KERBEROS5_AUTH_PARAM"		, "KERBEROS5 \u8a8d\u8b49" },
    { "KERBEROS_SERVICE_NAME"	    , "Kerberos \u670d\u52d9\u540d\u7a31" },
    { "CREDENTIAL_CACHE_FILE"		, "\u8b49\u660e\u8cc7\u6599\u5feb\u53d6\u6a94\u6848" },
    { "CONFIGURATION_FILE"			, "\u7d44\u614b\u6a94" },
    { "REALM_TRANSLATION_FILE"		, "\u7bc4\u570d\u8f49\u8b6f\u6a94" },
    { "KEY_TABLE"					, "\u91d1\u9470\u8868\u683c" },
    { "CLOCK_SKEW"			       	, "\u6642\u8108\u904e\u671f (\u79d2)" },
    { "CLOCK_SKEW_TIP"				, "\u6307\u5b9a\u7db2\u8def\u5ef6\u9072\u7684\u6642\u9593 (\u79d2)" },

    { "RADIUS_AUTH_PARAM"			, "RADIUS \u8a8d\u8b49" },
    { "HOST_NAME"					, "\u4e3b\u6a5f\u540d\u7a31" },
    { "PORT_NUMBER"					, "\u9023\u63a5\u57e0\u865f\u78bc" },
    { "TIMEOUT"						, "\u903e\u6642 (\u79d2)" },
    { "NUMBER_OF_RETRIES"			, "\u91cd\u8a66\u6b21\u6578" },
    { "SECRET_FILE"					, "\u6a5f\u5bc6\u6a94\u6848" },
    { "ENABLE_SEND_ACCOUNTING"	    , "\u555f\u7528\u50b3\u9001\u5e33\u865f" },
    { "ENABLE_CHALLENGE_RESPONSE"	, "\u555f\u7528\u67e5\u554f\u56de\u61c9" },
    { "DEFAULT_KEYWORD"				, "\u9810\u8a2d\u95dc\u9375\u5b57" },
    { "INTERFACE_CLASS_NAME"		, "\u4ecb\u9762\u985e\u5225\u540d\u7a31" },

    { "AUTH_PARAM_INST_TEXT"	, "\u60a8\u53ef\u4ee5\u8a2d\u5b9a\u5176\u4ed6\u8a8d\u8b49\u670d\u52d9\u53c3\u6578. \u8acb\u6839\u64da\u9078\u64c7\u4e4b\u9a57\u8b49\u65b9\u6cd5\u7684\u4e0d\u540c, \u5728\u9069\u7576\u6b04\u4f4d\u4e2d\u8f38\u5165\u8cc7\u8a0a." },

    { "INTEGRITY" 			, "\u6574\u5408\u6027" },
    { "ACCEPTED" 			, "ACCEPTED" },
    { "REJECTED" 			, "REJECTED" },
    { "REQUESTED" 			, "REQUESTED" },
    { "REQUIRED" 			, "REQUIRED" },
    { "SERVER_CONFIG" 		, "\u4f3a\u670d\u5668\u7d44\u614b" },
    { "CHECKSUM_LEVEL" 		, "\u7e3d\u548c\u6aa2\u9a57\u5c64\u6b21" },
    { "CLIENT_CONFIG" 		, "\u5f9e\u5c6c\u7aef\u7d44\u614b" },
    { "INTEGRITY_INST_TEXT" 	, "\u60a8\u53ef\u4ee5\u5229\u7528\u6574\u5408\u6027\u4f86\u8a2d\u5b9a\u5f9e\u5c6c\u7aef\u548c\u4f3a\u670d\u5668\u4e4b\u9593\u7684\u8cc7\u6599\u6574\u5408\u6027."},

    { "ENCRYPTION" 			    	, "\u52a0\u5bc6" },
    { "ENCRYPTION_TYPE" 			, "\u52a0\u5bc6\u985e\u578b" },
    { "ENCRYPTION_SEED" 			, "\u52a0\u5bc6\u7a2e\u7c7d" },
    { "ENCRYPTION_SEED_TIP" 		, "\u6307\u5b9a 10-70 \u500b\u96a8\u6a5f\u5b57\u5143\u4f86\u7522\u751f\u52a0\u5bc6\u91d1\u9470" },

    { "SSL" 			            , "\u5b89\u5168\u901a\u8a0a\u7aef\u5c64 (SSL)" },
    { "WALLET" 			       		, "\u516c\u4e8b\u5305" },
    { "SSL_PARAM" 					, "\u5b89\u5168\u901a\u8a0a\u7aef\u5c64 (SSL): \u53c3\u6578" },
    { "CONFIGURATION" 				, "\u7d44\u614b" },
    { "SERVER" 					   	, "\u4f3a\u670d\u5668" },
    { "CLIENT" 			        	, "\u5f9e\u5c6c\u7aef" },
    { "SSL_METHODS" 				, "\u7d44\u614b\u65b9\u6cd5" },
    { "FILE_SYSTEM" 				, "\u6a94\u6848\u7cfb\u7d71" },
    { "MS_CERTIFICATE" 				, "Microsoft \u6191\u8b49" },
    { "MS_REGISTRY" 				, "Microsoft \u767b\u9304" },
    { "ENTRUST" 			   		, "\u4fe1\u4efb" },
    { "REQUIRE_SSL_VER" 			, "\u9700\u8981 SSL \u7248\u672c" },
    { "MATCH_SERVER_NAME" 		    , "\u7b26\u5408\u4f3a\u670d\u5668 X.509 \u540d\u7a31" },
    { "REQUIRE_CLIENT_AUTH" 		, "\u9700\u8981\u5f9e\u5c6c\u7aef\u8a8d\u8b49" },
    { "REVOCATION_CHECK" 			, "\u64a4\u92b7\u6aa2\u67e5" },
    { "CRL_DIR" 			 		, "\u6191\u8b49\u64a4\u92b7\u6e05\u55ae\u76ee\u9304" },
    { "CRL_FILE" 			 		, "\u6191\u8b49\u64a4\u92b7\u6e05\u55ae\u6a94\u6848" },



    { "CREDENTIAL_CONFIG" 			, "\u8b49\u660e\u8cc7\u6599\u7d44\u614b" },
    { "CONFIG_METHOD" 				, "\u7d44\u614b\u65b9\u6cd5" },
    { "WALLET_DIR" 			  		, "\u516c\u4e8b\u5305\u76ee\u9304" },
    { "REGISTERY_KEY" 				, "\u767b\u9304\u6a5f\u78bc" },

    { "PROFILE_LOCATION" 			, "\u8a2d\u5b9a\u6a94\u4f4d\u7f6e" },
    { "INIFILE_LOCATION" 			, "\u521d\u59cb\u5316\u6a94\u6848\u4f4d\u7f6e" },

    { "CIPHER_SUITE_CONFIG" 		, "Cipher Suite \u7d44\u614b" },
    { "CHIPER_INST_TEXT" 			, "Cipher Suite \u662f\u4e00\u7d44\u8a8d\u8b49, \u52a0\u5bc6\u8207\u8cc7\u6599\u6574\u5408\u6027\u6f14\u7b97\u6cd5, \u7528\u65bc\u5728\u7db2\u8def\u500b\u9ad4\u9593\u4ea4\u63db\u8a0a\u606f."},
    { "AVAILABLE_SUITES" 			, "\u53ef\u7528\u7684 Suite" },
    { "SELECTED_SUITES" 			, "\u9078\u53d6\u7684 Suite" },

    { "AVAILABLE_US" 			, "\u50c5\u80fd\u5728\u7f8e\u570b\u4f7f\u7528" },
    { "AVAILABLE_GLOBALLY" 	    , "\u53ef\u5728\u5168\u7403\u5404\u5730\u4f7f\u7528" },


    { "ROUTING" 			, "\u905e\u9001\u4f5c\u696d" },
    { "ACCESS_RIGHTS" 		, "\u5b58\u53d6\u6b0a" },
    { "ROUTING_ACCESS_RIGHTS" 			,"\u905e\u9001\u4f5c\u696d\u548c\u5b58\u53d6\u6b0a" },
    { "ADVANCED_OPTIONS", "\u9032\u968e\u53c3\u6578" },
    { "ALWAYS_DEDICATED_SERVER", "\u4e00\u5f8b\u4f7f\u7528\u5c08\u7528\u4f3a\u670d\u5668" },
    { "PREFER_CONMAN_ROUTING", "\u504f\u597d\u7684\u9023\u7dda\u7ba1\u7406\u54e1\u8def\u7531\u9078\u64c7" },

    { "TCPIP_ACCESS_RIGHTS", "\u6aa2\u67e5 TCP/IP \u5b58\u53d6\u6b0a" },
    { "CLIENTS_EXCLUDED", "\u4e0d\u5141\u8a31\u5b58\u53d6\u7684\u5f9e\u5c6c\u7aef" },
    { "CLIENTS_ALLOWED", "\u5141\u8a31\u5b58\u53d6\u7684\u5f9e\u5c6c\u7aef" },
    { "ACCESS_RIGHTS_TIP", "\u6307\u5b9a\u300c\u4e3b\u6a5f\u540d\u7a31\u300d\u6216\u300cIP \u4f4d\u5740\u300d, \u4f7f\u7528\u9017\u865f\u5340\u9694." },
    { "ACCESS_RIGHTS_ERROR", "\u9078\u53d6\u300c\u6aa2\u67e5 TCP/IP \u5b58\u53d6\u6b0a\u300d\u6642,\u300c\u5141\u8a31\u5b58\u53d6\u7684\u5f9e\u5c6c\u7aef\u300d\u4e0d\u80fd\u7559\u767d." },

    { "SEND_OP_TIMEOUT", "\u50b3\u9001\u4f5c\u696d\u903e\u6642 (\u79d2)" },
    { "RECEIVE_OP_TIMEOUT", "\u63a5\u6536\u4f5c\u696d\u903e\u6642 (\u79d2)" },
    { "CONNECTION_TIMEOUT", "\u9023\u7dda\u903e\u6642 (\u79d2)" },
    { "SEND_BUFF_SIZE", "\u7e3d\u50b3\u9001\u7de9\u885d\u5340\u5927\u5c0f (\u4f4d\u5143\u7d44)" },
    { "RECEIVE_BUFF_SIZE", "\u7e3d\u63a5\u6536\u7de9\u885d\u5340\u5927\u5c0f (\u4f4d\u5143\u7d44)" },
    { "TNS_TIMEOUT", "TNS \u903e\u6642\u503c (\u79d2)" },
    { "CLIENT_REG_ID", "\u5f9e\u5c6c\u7aef\u8a3b\u518a ID" },
    { "CLIENT_REG_ID_TIP", "\u6307\u5b9a\u6587\u6578\u5b57\u503c" },
    { "LOGON_AUTH_PROTOCOL_VER", "\u767b\u5165\u8a8d\u8b49\u5354\u5b9a\u7248\u672c" },
    { "TERNOFF_UNIX_SIGNAL", "\u95dc\u9589 UNIX \u4fe1\u865f\u8655\u7406" },
    { "DISABLE_OOB_BREAK", "\u505c\u7528\u983b\u5916\u5c94\u65b7" },


    { "ROUTING_ACCESS_SAVED"   , "\u5df2\u5132\u5b58\u300c\u905e\u9001\u4f5c\u696d\u548c\u5b58\u53d6\u6b0a\u300d\u7d44\u614b"},
    { "ADVANCED_PARAMS_SAVED"  , "\u5df2\u5132\u5b58\u300c\u9032\u968e\u53c3\u6578\u300d\u7d44\u614b" },

    { "INVALID_INPUT" , "\u7121\u6548\u7684\u8f38\u5165\u503c" },

    };
}
