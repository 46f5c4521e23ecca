/*
 * Defines the ESM tool's message identifiers as string constants, each a decimal number written as
 * text, next to a facility name of "Esmt" that takes no part in the numbering. The interface holds
 * no logic and no state: a class reads a constant by qualified name, or implements the interface
 * so that every field is in scope without qualification. The thousands digit groups the ids by
 * area: 1xxx for the about dialog and start-up, 2xxx for the tool's pages, menus and errors, 3xxx
 * for EM pages and logon, 4xxx for OID errors and 5xxx for wallet and entry-level text. Each value
 * is a compile-time constant, so a class that uses one holds its own copy of the string, and a
 * changed value reaches only the classes recompiled against it.
 */
package oracle.sysman.db.eusr.rsc;

/*
**  ESM Tool Messages
** */

public interface EsmtMsgID
{
   /** 
	* Tool About Dialog messages
	*/
	public static final String facility                           = "Esmt";
	/**
	 * The leading underscore is part of the name and must appear in every reference. Ids 1000 to
	 * 1005 run without a gap, and the next block starts at 1020, so no constant here uses 1006 to
	 * 1019.
	 */
	public static final String _COMPONENT_VERSION                  = "1000";
	public static final String USER_DISPLAY_NAME                  = "1001";
	public static final String SPLASH_SCREEN_TITLE                  = "1002";
	public static final String SERVER_READY                       = "1003";
	public static final String LAUNCH_MSG                         = "1004";
	public static final String COPYRIGHT_MSG                      = "1005";

	/**
	 * The start-up error and dialog ids sit in 1020 to 1023, apart from the about-dialog block
	 * above. LABEL_BUTTON_OK is the only button label in the 1xxx range; every other button id is
	 * in 2xxx.
	 */
	public static final String INIT_ERROR                         = "1020";
	public static final String ADDITIONAL_INFO                    = "1021";
	public static final String APP_TITLE_VER                      = "1022";
	public static final String LABEL_BUTTON_OK                    = "1023";

  /**
   * CONTROLLER messages
   */
	public static final String DIRECTORY_DISPLAY_NAME             = "2008";
	/**
	 * The controller ids start at 2008 with DIRECTORY_DISPLAY_NAME, so no constant in this
	 * interface takes 2000 to 2007.
	 */
	public static final String EDOMAINS_TEXT                      = "2009";
	public static final String EDOMAIN_PROFILE_TEXT               = "2010";
	public static final String EDOMAIN_TRUSTED_CERTS_TEXT         = "2011";
	public static final String ENTERPRISE_ADMIN_LABEL             = "2012";
	public static final String ENTERPRISE_DOMAIN_ADMIN_LABEL      = "2013";
	public static final String DATABASE_ADMIN_LABEL               = "2014";
	public static final String DB_INSTALL_ADMIN_LABEL             = "2015";
	/**
	 * The two TITL_ names close the controller run at 2016 and 2017. The privilege page resumes at
	 * 2100, so 2018 to 2099 hold no constant here.
	 */
	public static final String TITL_CRT_ENT_ROLE                  = "2016";
	public static final String TITL_CRT_ENT_DOMAIN                = "2017";
	
  /**
   * Privilege page messages
   */
	public static final String GRANT_BUTTON_TEXT                 = "2100";
	public static final String REVOKE_BUTTON_TEXT                = "2101";
	public static final String GRANTED_LABEL                     = "2102";
	public static final String AVAILABLE_LABEL_TEXT              = "2103";
	/**
	 * The only warning in the privilege block. Its id, 2104, is followed directly by the EDUSR
	 * page at 2105, so this block has no room to grow in sequence.
	 */
	public static final String PRIV_PAGE_DUPLICATE_WARNING       = "2104";

  /**
   * EDUSR page messages
   */
	public static final String GENERAL_PAGE_LABEL                = "2105";
	public static final String UNASSIGNED_LABEL                  = "2106";
	public static final String ENTERPRISE_ROLES_LABEL            = "2107";
	public static final String DIRECTORY_SOURCE_LABEL            = "2108";
	public static final String RELATIVE_TREE_LABEL               = "2109";
	/**
	 * The numbering skips one value here: RELATIVE_TREE_LABEL has 2109 and this constant has 2111.
	 * That makes 2110 the only id in the 2105 to 2124 span that no constant uses.
	 */
	public static final String ENTERPRISE_DOMAINS_LABEL          = "2111";
	public static final String DATABASES_LABEL                   = "2112";

  /**
   * EDOMAIN page messages (EDOMAIN CARD)
   */
	public static final String ENTERPRISE_DOMAIN_LABEL           = "2113";
	public static final String DISTINGUISHED_NAME_LABEL          = "2114";
	
	// edomain panel search
	public static final String DIRECTORIES_LABEL                 = "2115";
	public static final String ENTERPRISE_ROLE_LABEL             = "2116";
	public static final String DIRECTORY_USER_LABEL              = "2117";
	public static final String MAPPINGS_LABEL                    = "2118";
	public static final String SEARCH_BUTTON_TEXT                = "2119";
	public static final String NAME_LABEL                        = "2120";
	public static final String SERVICES_LABEL                    = "2121";
	public static final String PROFILES_LABEL                    = "2122";
  /**
   * ATTRIBUTE_NAME and ATTRIBUTE_VALUE (2123, 2124) are separate ids from SEARCH_ATTRIBUTE_NAME
   * and SEARCH_ATTRIBUTE_VALUE (2294, 2295). A caller must pick the exact constant to get the
   * message it wants.
   */
  public static final String ATTRIBUTE_NAME                    = "2123";
  public static final String ATTRIBUTE_VALUE                   = "2124";
	
  /**
   * ETCO messages
   */
	public static final String CONTEXTS_LABEL                    = "2125";
	public static final String CONTEXT_VERSION                   = "2126";
	public static final String CONTEXT_NICKNAME                  = "2127";
	public static final String CONTEXT_SEARCH_BASES              = "2128";
	public static final String CONTEXT_PASSWORD_POLICY           = "2129";
	public static final String CONTEXT_ATTRIBUTES                = "2130";
	public static final String CONTEXT_APPLICATION_GUID          = "2131";
	public static final String CONTEXT_LOCATION                  = "2132";
	public static final String ADMINISTRATOR_TYPE                = "2133";
	public static final String DEFAULT_CONTEXT_LABEL             = "2134";
	/**
	 * Last id of the unbroken 2125 to 2135 run. The next constant, the edit-user button, jumps to
	 * 2150.
	 */
	public static final String ORCL_DB_VERSION_COMPATIBILITY_TEXT= "2135";

  /**
   * Edit User messages
   */
	public static final String EDIT_USER_BUTTON_TEXT             = "2150";

  /**
   * Roles page messages
   */
	public static final String CREATE_USER_BUTTON_TEXT           = "2200";
	/**
	 * This is a different id from ENTERPRISE_ROLE_LABEL (2116) and ROLE_TEXT (3112). Several names
	 * here differ only by suffix, and each suffix selects its own number.
	 */
	public static final String ENTERPRISE_ROLE_TEXT              = "2201";
	public static final String AUTHORIZED_USERS                  = "2202";
	public static final String REMOVE_USER_BUTTON_TEXT           = "2203";
	public static final String SOURCE_USER_BUTTON_TEXT           = "2204";

  /**
   * New Role Page messages
   */
	public static final String REMOVE_USER_LABEL                 = "2205";
	/**
	 * The singular DATABASE_LABEL is 2206, while the plural DATABASES_LABEL is 2112. One letter of
	 * the name decides which message is chosen.
	 */
	public static final String DATABASE_LABEL                    = "2206";
	public static final String GLOBAL_ROLES_LABEL                = "2207";
	public static final String SOURCE_USER_LABEL                 = "2208";

  /**
   * Search tab
   */
	public static final String ROOT_CONTEXT_BUTTON_TEXT          = "2290";
	/**
	 * The search-tab ids 2290 to 2297 run straight on into RESULT_DN_LABEL at 2298 and the users
	 * group from 2299. The grouping comments mark topics, not numeric boundaries.
	 */
	public static final String NAMING_CONTEXT_LABEL              = "2291";
	public static final String SEARCH_ATTRIBUTES                 = "2292";
	public static final String SEARCH_ATTRIBUTES_RESULTS         = "2293";
  public static final String SEARCH_ATTRIBUTE_NAME             = "2294";
  public static final String SEARCH_ATTRIBUTE_VALUE            = "2295";
  public static final String SEARCH_ATTRIBUTES_RESULT_ENTRY    = "2296";
  public static final String SEARCH_ATTRIBUTES_ADVANCED        = "2297";

  // Labels
	public static final String RESULT_DN_LABEL                   = "2298";

  // Users
	public static final String CONTEXT_USERS                     = "2299";
	/**
	 * The users group crosses from 2299 to 2300 without a break. This listbox pair (2300, 2301) is
	 * separate from the role pair at 2400 and 2401 and the enterprise-role pair at 2433 and 2434.
	 */
	public static final String AVAILABLE_LISTBOX_TEXT            = "2300";
	public static final String SELECTED_LISTBOX_TEXT             = "2301";
	public static final String USER_DESC                         = "2302";
	public static final String USER_DETAILED_DESC                = "2303";

  //enroll user
	public static final String ENROLL_USERS_TEXT                 = "2304";
	/**
	 * ENROLLMENT_BASE at 2305 is the last id before the roles group, which starts at 2400.
	 */
	public static final String ENROLLMENT_BASE                   = "2305";

  //roles
	public static final String AVAILABLE_ROLE_LISTBOX_TEXT        = "2400";
	public static final String SELECTED_ROLE_LISTBOX_TEXT         = "2401";
	public static final String DOMAIN_DESC                        = "2402";
	public static final String DOMAIN_DETAILED_DESC               = "2403";
	/**
	 * Takes 2405, while DOMAIN_DETAILED_DESC is 2403, so no constant here holds 2404. The short
	 * ROLE_DESC is far from this one, at 2583.
	 */
	public static final String ROLE_DETAILED_DESC                 = "2405";
	//Right-click & menu commands
	public static final String CHANGE_SEVER_CONNECTION            = "2406";
	public static final String POPUP_MENU_CREATE                  = "2407";
	public static final String POPUP_MENU_CREATE_LIKE             = "2408";
	public static final String POPUP_MENU_EDIT                    = "2409";
	public static final String POPUP_MENU_REMOVE                  = "2410";
	public static final String POPUP_MENU_SHOW_USERS              = "2411";
	public static final String POPUP_MENU_SHOW_ROLES              = "2412";
	public static final String POPUP_MENU_SHOW_DB                 = "2413";
	public static final String POPUP_ESM_FILTER_STRING            = "2414";
	public static final String FILTER_DLG_STRING_TITLE            = "2415";
	public static final String HOST_DLG_STRING_TITLE              = "2416";

	/**
	 * Like every field here, this holds only the numeric id 2417. The four ESMA_ROOT_DATASOURCE_
	 * names that follow take 2418 to 2421 in order.
	 */
	public static final String DEFAULT_LDAP_URL                   = "2417";
	public static final String ESMA_ROOT_DATASOURCE_NODOMAIN      = "2418";
	public static final String ESMA_ROOT_DATASOURCE_NOCONN        = "2419";
	public static final String ESMA_ROOT_DATASOURCE_NONS_NOESMS   = "2420";
	public static final String ESMA_ROOT_DATASOURCE_NOSERV        = "2421";

	/**
	 * Three error ids, 2422 to 2424. ESMT_UNKNOWN_ERROR (2424) and UNKNOWN_ERROR (2500) are
	 * distinct, so the ESMT_ prefix alone decides which of the two a caller gets.
	 */
	public static final String ESMT_INVALID_PROXY_OBJECT          = "2422";
	public static final String ESMT_INVALID_CLIENT_OBJECT         = "2423";
	public static final String ESMT_UNKNOWN_ERROR                 = "2424";

	/**
	 * Ids 2425 to 2432 continue the run with no gap. Each ESMT_ED name here is its own id,
	 * separate from similar unprefixed names such as DATABASES_LABEL.
	 */
	public static final String ESMT_EDDB_AVAILABLE                = "2425";
	public static final String ESMT_EDDB_SELECTED                 = "2426";
	public static final String ESMT_ED_DABATASE                   = "2427";
	public static final String ESMT_ED_DOMAIN                     = "2428";
	public static final String TRUSTED                            = "2429";
	public static final String CURRENT_USER_DB_LINKS              = "2430";
	public static final String DETAILS_GROUP_BOX_TEXT             = "2431";
	public static final String NAME_FIELD_TEXT                    = "2432";

	public static final String AVAILABLE_ENT_ROLE_LISTBOX_TEXT    = "2433";
	public static final String SELECTED_ENT_ROLE_LISTBOX_TEXT     = "2434";

	/**
	 * The menu and tooltip ids from 2435 interleave. TOOLTIP_LOGIN is 2438, but TOOLTIP_LOGOUT
	 * comes much later at 2558, so ids that belong together are not always next to each other.
	 */
	public static final String MENU_DIRECTORY                     = "2435";
	public static final String MENU_LOGIN                         = "2436";
	public static final String MENU_LOGOUT                        = "2437";
	public static final String TOOLTIP_LOGIN                      = "2438";
	public static final String MENU_OBJECT                        = "2439";
	public static final String MENU_CREATE                        = "2440";
	public static final String MENU_DELETE                        = "2441";
	public static final String TOOLTIP_CREATE                     = "2442";
	public static final String TOOLTIP_DELETE                     = "2443";

	public static final String POPUP_MENU_ADD                     = "2444";
	public static final String DATABASE_SECURITY                  = "2445";
	public static final String AUTH_TYPE                          = "2446";
	/**
	 * The three authentication choices follow AUTH_TYPE (2446) as 2447, 2448 and 2449, in the
	 * order SSL, password, then SSL with password.
	 */
	public static final String AUTH_TYPE_SSL                      = "2447";
	public static final String AUTH_TYPE_PASSWORD                 = "2448";
	public static final String AUTH_TYPE_SSL_PASSWORD             = "2449";
	public static final String POPUP_MENU_REPORT                  = "2450";

	/**
	 * CONTEXT_ADMIN_TYPES at 2451 is followed by five type ids, 2452 to 2456. These are distinct
	 * from ADMINISTRATOR_TYPE, which is 2133.
	 */
	public static final String CONTEXT_ADMIN_TYPES                = "2451";
	public static final String CONTEXT_ADMIN_TYPE_FULL            = "2452";
	public static final String CONTEXT_ADMIN_TYPE_USER            = "2453";
	public static final String CONTEXT_ADMIN_TYPE_DATABASE        = "2454";
	public static final String CONTEXT_ADMIN_TYPE_REGISTRATION    = "2455";
	public static final String CONTEXT_ADMIN_TYPE_NETWORK         = "2456";

	/**
	 * Starts the 2500 hundred. From here the ids run unbroken up to 2567.
	 */
	public static final String UNKNOWN_ERROR                      = "2500";
	public static final String ADDITIONAL_MESSAGE                 = "2501";
	public static final String DATABASES_IN_DOMAIN                = "2502";
	public static final String SERVER_DOWN_ERROR                  = "2503";

	public static final String EROLE_DROP_SUMMARY_WARNING         = "2504";
	public static final String NO_GLOBAL_ROLES                    = "2505";
	public static final String REMOVE_EDOMAIN_REFUSED             = "2506";
	public static final String DOMAIN_DROP_SUMMARY_WARNING        = "2507";
	public static final String CREATE_FIELDS_MISSING              = "2508";
	public static final String ESMT_EDUSR_NAME                    = "2509";
	public static final String ESMT_EDUSR_DN                      = "2510";
	public static final String ESMT_ED_GEN_TREE_INFO              = "2511";
	public static final String DATABASES_IN_DOMAIN_USE            = "2512";
	/**
	 * The error ids from 2513 to 2519 come as pairs of an error and an unavailable case, for
	 * SERVER and CORBA. CONFIG_ERROR and CONFIG_LDAP share the same prefix pattern.
	 */
	public static final String FATAL_ERROR                        = "2513";
	public static final String CONFIG_ERROR                       = "2514";
	public static final String CONFIG_LDAP                        = "2515";
	public static final String SERVER_ERROR                       = "2516";
	public static final String SERVER_UNAVAILABLE                 = "2517";
	public static final String CORBA_ERROR                        = "2518";
	public static final String CORBA_UNAVAILABLE                  = "2519";

	/**
	 * The certificate labels take 2520 to 2527. LABEL_SERIAL_NO (2522) and SERIAL_NO (2527) are
	 * two different ids.
	 */
	public static final String LABEL_SUBJECT                      = "2520";
	public static final String LABEL_ISSUER                       = "2521";
	public static final String LABEL_SERIAL_NO                    = "2522";
	public static final String EXP_DATE                           = "2523";
	public static final String CERT_MD5_FINGERPRINT               = "2524";
	public static final String CERT_SHA1_FINGERPRINT              = "2525";
	public static final String NOT_AVAILABLE                      = "2526";
	public static final String SERIAL_NO                          = "2527";

	/**
	 * The ETCO ids 2528 to 2534 follow on directly from the certificate block.
	 */
	public static final String ETCO_UNINITIALIZED                 = "2528";
	public static final String ETCO_CREATE_BUTTON_TEXT            = "2529";
	public static final String ETCO_COPY_BUTTON_TEXT              = "2530";
	public static final String ETCO_OPEN_WALLET                   = "2531";
	/**
	 * ENTER_WALLET_PASSWORD (2532) is a different id from WALLET_ADMINISTRATOR_PASSWORD (5004) in
	 * the wallet manager group, and from LOGON_WALLET_PASSWORD_LABEL (3105).
	 */
	public static final String ENTER_WALLET_PASSWORD              = "2532";
	public static final String OPEN_WALLET_LABEL                  = "2533";
	public static final String EDOMAIN_ETCO_TEXT                  = "2534";

	public static final String ESMT_DIRECTORY_ENTRY               = "2535";
	public static final String DIRECTORY_LOGON_TEXT               = "2536";
	public static final String DIRECTORY_LOGON_TITLE              = "2537";
	public static final String DIRECTORY_CONTEXT_TITLE            = "2538";
	public static final String DATABASE_DROP_SUMMARY_WARNING      = "2539";
	public static final String ESMT_DB_USER_DESC                  = "2540";
	public static final String ESMT_DB_SCHEMA_NAME                = "2541";

	public static final String DIRECTORY_OBJECT_TITLE             = "2542";
	public static final String DIRECTORY_OBJECT_TYPE              = "2543";
	public static final String DIRECTORY_OBJECT_NAME              = "2544";
	public static final String DIRECTORY_OBJECT_LOCATION          = "2545";

	public static final String DIRECTORY_OBJECT_ENTRY             = "2546";
	public static final String DIRECTORY_OBJECT_CREATE            = "2547";
	/**
	 * The four DATABASE_ logon ids take 2548 to 2551 in sequence. DATABASE_LOGIN comes last of
	 * them.
	 */
	public static final String DATABASE_USER_NAME                 = "2548";
	public static final String DATABASE_PASSWORD                  = "2549";
	public static final String DATABASE_SERVICE                   = "2550";
	public static final String DATABASE_LOGIN                     = "2551";

	public static final String CONFIRM_OBJECT_DELETE              = "2552";
	public static final String DIRECTORY_ENTRY_TEXT               = "2553";
	public static final String SCHEMA_TEXT                        = "2554";
	public static final String ENTRY_LEVEL_MAPPING                = "2555";
	public static final String SUBTREE_LEVEL_MAPPING              = "2556";
	public static final String SCHEMA_ASSIGNMENTS_TEXT            = "2557";
	public static final String TOOLTIP_LOGOUT                     = "2558";
	public static final String DB_RECONNECT                       = "2559";
	public static final String DB_DISCONNECT                      = "2560";
	
	/**
	 * The four STATUS_ ids take 2561 to 2564, in the same order of login, logout, create and
	 * delete as the menu and tooltip ids above them.
	 */
	public static final String STATUS_LOGIN_SUCCEED               = "2561";
	public static final String STATUS_LOGOUT_SUCCEED              = "2562";
	public static final String STATUS_CREATE_SUCCEED              = "2563";
	public static final String STATUS_DELETE_SUCCEED              = "2564";
	public static final String CREATE_DIRECTORY_OBJECT            = "2565";

	public static final String MENU_EDIT                          = "2566";
	public static final String MENU_OPTIONS                       = "2567";
	/**
	 * The numbering skips one value here: MENU_OPTIONS is 2567 and PREFERENCES_TITLE is 2569, so
	 * no constant in this interface is 2568.
	 */
	public static final String PREFERENCES_TITLE                  = "2569";
	public static final String LDAP_SEARCH_LIMIT                  = "2570";
	public static final String LDAP_SEARCH_LIMIT_RESULTS          = "2571";
	public static final String LDAP_SEARCH_LIMIT_TIME             = "2572";
	public static final String LDAP_SEARCH_FILTER                 = "2573";
	public static final String LDAP_USER_BASE                     = "2574";
	public static final String LDAP_OPTIONS_RESET                 = "2575";
	public static final String PREFERENCES_ACCEPT                 = "2576";
	public static final String MENU_COMMAND                       = "2577";
	public static final String MENU_USER                          = "2578";
	public static final String SHOW_NAMES                         = "2579";
	public static final String REFRESH_NAMES                      = "2580";
	public static final String CHANGE_BASE                        = "2581";
	public static final String RESET_NAMES                        = "2582";
	public static final String ROLE_DESC                          = "2583";
	/**
	 * The three REMOVE_ENT_ ids (2584 to 2586) and the three CREATE_ENT_ ids (2587 to 2589) list
	 * their objects in different orders. Matching them up by position gives the wrong pairs.
	 */
	public static final String REMOVE_ENT_DOMAIN                  = "2584";
	public static final String REMOVE_ENT_ROLE                    = "2585";
	public static final String REMOVE_ENT_USER                    = "2586";
	public static final String CREATE_ENT_USER                    = "2587";
	public static final String CREATE_ENT_DOMAIN                  = "2588";
	public static final String CREATE_ENT_ROLE                    = "2589";
	public static final String CONNECTION                         = "2590";
	public static final String OPERATIONS                         = "2591";
	public static final String ORACLE_DOMAIN                      = "2592";
	/**
	 * ORACLE_CONTEXT at 2593 is the highest id in the 2xxx range. The EM block begins at 3000.
	 */
	public static final String ORACLE_CONTEXT                     = "2593";

	/**
	* EM messages
	*  3xxx
	*/
	public static final String EMPTY_PAGE_EDOMAIN_DATABASES      = "3000";
	public static final String EMPTY_PAGE_EDOMAIN_EROLES         = "3001";
	public static final String EMPTY_PAGE_EROLE_DATABASES        = "3002";
	public static final String EMPTY_PAGE_EROLE_GLOBAL_ROLES     = "3003";
	public static final String EMPTY_PAGE_EUSER_EROLE            = "3004";
	/**
	 * Sits among the EMPTY_PAGE_ ids without that prefix. The sequence 3000 to 3021 is still
	 * unbroken across it.
	 */
	public static final String ILLEGAL_GLOBAL_ROLE_REVOKE        = "3005";
	public static final String EMPTY_PAGE_USER_SCHEMA            = "3006";
	public static final String EMPTY_PAGE_EROLE_USER             = "3007";
	public static final String EMPTY_PAGE_DB_ADMIN               = "3008";
	public static final String EMPTY_PAGE_DOMAIN_ADMIN           = "3009";
	public static final String EMPTY_PAGE_ENT_ADMIN              = "3010";
	public static final String DEL_ENTERPRISE_USER_FAILED        = "3011";
	/**
	 * The max-entry message and its title are a consecutive pair, 3012 and 3013.
	 */
	public static final String EUPP_MAXENTRY_ERROR_MSG           = "3012";
	public static final String EUPP_MAXENTRY_ERROR_TITLE         = "3013";
	public static final String SEARCH_BASE_TEXT                  = "3014";
	public static final String USERS_TEXT                        = "3015";
	public static final String ONE_LEVEL_TEXT                    = "3016";
	public static final String SUB_LEVEL_TEXT                    = "3017";
	public static final String SEARCH_NOW_TEXT                   = "3018";
	public static final String SEARCH_CRITERIA_TEXT              = "3019";
	public static final String SHOW_NAMES_CONTAINING_TEXT        = "3020";
	public static final String INCLUDE_SUBTREES_TEXT             = "3021";

	/**
	 * The three dialog-title ids 3022 to 3024 close the 30xx run. The logon panel starts at 3100.
	 */
	public static final String ADD_DATABASES_TITLE               = "3022";
	public static final String ADD_ACCESSIBLE_DOMAINS_TITLE      = "3023";
	public static final String ACCESSIBLE_DOMAINS_TITLE          = "3024";

  //EM & EMCA logon panel
	public static final String LOGON_USER_LABEL             		= "3100";
	public static final String LOGON_PASSWORD_LABEL         		= "3101";
	public static final String LOGON_HOST_LABEL             		= "3102";
	public static final String LOGON_PORT_LABEL            			= "3103";
    public static final String LOGON_WALLET_LOCATION_LABEL         	= "3104";
    public static final String LOGON_WALLET_PASSWORD_LABEL         	= "3105";
    
    public static final String LOGON_VALID_ALERT            		= "3106";
    /**
     * The three logon modes take 3107 to 3109, in the order simple, SSL, native.
     */
    public static final String LOGON_SIMPLE              			= "3107";
    public static final String LOGON_SSL                 			= "3108";
    public static final String LOGON_NATIVE                 		= "3109";
    public static final String LOGON_BROWSE_BUTTON_LABEL         	= "3110";
    
    public static final String LOGON_ADMIN_CONTEXT            		= "3111";
    public static final String ROLE_TEXT            				= "3112";
    
	/**
	 * The four ADD_ text ids take 3200 to 3203, apart from the logon ids and from the similar
	 * titles at 3022 to 3024.
	 */
	public static final String ADD_ENTERPRISE_ROLES_TEXT      = "3200";
	public static final String ADD_GLOBAL_DATABASE_ROLES_TEXT = "3201";
	public static final String ADD_ENTERPRISE_USERS_TEXT      = "3202";
	public static final String ADD_DB_SCHEMA_MAPPINGS_TEXT    = "3203";
	
  //OID messages 4xxx
	public static final String NNFLERROR_NNFGECONN          = "4000";
	public static final String NNFLERROR_NNFGEINIT          = "4001";
	public static final String NNFLERROR_NNFGENINIT         = "4002";
	public static final String NNFLERROR_NNFGEAUTH          = "4003";
	public static final String NNFLERROR_NNFGETIME          = "4004";
	public static final String NNFLERROR_NNFGENOENT         = "4005";
	public static final String NNFLERROR_NNFGEBUF           = "4006";
	public static final String NNFLERROR_NNFGEPERM          = "4007";
	public static final String NNFLERROR_NNFGENOATTR        = "4008";
	public static final String NNFLERROR_NNFGENOVALS        = "4009";
	public static final String NNFLERROR_NNFGEEXIST         = "4010";
	public static final String NNFLERROR_NNFGEGEN           = "4011";
	/**
	 * The name puts an underscore after NNFG, unlike the other twelve in this group. Its id, 4012,
	 * still follows in sequence.
	 */
	public static final String NNFLERROR_NNFG_NOTIMP        = "4012";
	
	// Wallet manager
	public static final String ISSUED_FOR_TEXT         	 = "5000";
	/**
	 * Wallet manager ids start at 5000 and run without a gap to 5026.
	 */
	public static final String ISSUED_BY_TEXT          	 = "5001";
    public static final String GENERATE_WALLET_TEXT    	 = "5002";
    public static final String REGENERATE_WALLET_TEXT    = "5003";
    public static final String WALLET_ADMINISTRATOR_PASSWORD= "5004";
    /**
     * The wallet outcome ids come in this order: failed (5005), successful (5006), then later
     * UNABLE_TO_CREATE_WALLET_TEXT (5011). These are three separate messages.
     */
    public static final String WALLET_CREATION_FAILED_TEXT= "5005";
    public static final String WALLET_CREATION_SUCCESSFULL_TEXT= "5006";
    public static final String CA_AUTHENTICATED_TEXT					= "5007";
    public static final String CERTIFICATE_DETAILS_TEXT     = "5008";	
    public static final String MALFORMED_USERDN_TEXT     = "5009";
    public static final String INCORRECT_CA_PASSWORD_TEXT     = "5010";
    public static final String UNABLE_TO_CREATE_WALLET_TEXT     = "5011";
    public static final String STATUS_TEXT     = "5012";
    public static final String CREATED_TEXT     = "5013";
    public static final String NOT_CREATED_TEXT     = "5014";
    public static final String BINARY_CONTENT_TEXT     = "5015";
    /**
     * CREATE_USER_OPTIONS (5016) and USER_CREATE_OPTIONS_DIALOG (5020) use the same words in a
     * different order and are different ids.
     */
    public static final String CREATE_USER_OPTIONS     = "5016";
    public static final String EMAIL_EXT_LABEL     = "5017";
    public static final String SUFFIX_LABEL     = "5018";
    public static final String SYS_PASSWORD_LABEL     = "5019";
    public static final String USER_CREATE_OPTIONS_DIALOG     = "5020";
    /**
     * EXPANSION_TYPE (5021) is followed by its three choices, 5022 to 5024, in the order all,
     * selected, entry.
     */
    public static final String EXPANSION_TYPE     = "5021";
    public static final String EXPANSION_TYPE_ALL     = "5022";
    public static final String EXPANSION_TYPE_SELECTED     = "5023";
    public static final String EXPANSION_TYPE_ENTRY     = "5024";
    public static final String INVALID_CUSTOM_ENTRY     = "5025";
    /**
     * CUSTOM_EXPAND_MENUITEM at 5026 ends the 5000 run. The next id, for the name-field input
     * error, is 5500.
     */
    public static final String CUSTOM_EXPAND_MENUITEM 	= "5026";
    
//  messages 5500
    public static final String INPUTERR_NAME_FIELD			= "5500";
    
    //restrict entry levels
    public static final String RESTRICT_ACCESS_MSG = "5600";
    /**
     * The restriction ids run 5600 to 5604, starting with RESTRICT_ACCESS_MSG.
     */
    public static final String SET_ACCESS_RESTRICTION_ERR = "5601";
    /**
     * ENTRY_LEVEL_TEXT and SUBTREE_LEVEL_TEXT (5602, 5603) are separate ids from
     * ENTRY_LEVEL_MAPPING and SUBTREE_LEVEL_MAPPING (2555, 2556).
     */
    public static final String ENTRY_LEVEL_TEXT = "5602";
    public static final String SUBTREE_LEVEL_TEXT = "5603";
    /**
     * LEVEL_TITLE at 5604 is the highest id defined in this interface.
     */
    public static final String LEVEL_TITLE = "5604";

}
