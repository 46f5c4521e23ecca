/*
 * Holds the lookup keys shared by the localized rule-report bundles as string constants, each
 * equal to its own field name. The bundles build their key/value arrays from these constants, so
 * each key is spelled in one place. Because static final String fields are compile-time constants,
 * their values are copied into every class that uses them, so changing a value needs the bundles
 * and their callers recompiled together.
 */
package oracle.sysman.db.rsc.rprt;

/**
 * this class is used to collect the resource keys as strings
 * so that a change can only be made here (and in the bundles).
 */
public class RulesMsgID
{
  /**
   * Page title, header and breadcrumb keys; in each bundle the breadcrumb text starts with " > ".
   */
  public final static String RULES_GENERAL_TITLE                      = "RULES_GENERAL_TITLE";
  public final static String RULES_GENERAL_HEADER                      = "RULES_GENERAL_HEADER";
  public final static String RULES_GENERAL_BREADCRUMB                      = "RULES_GENERAL_BREADCRUMB";

  public final static String VIEW_LAST_COLLECTED_CONFIGURATION_BUTTON  = "VIEW_LAST_COLLECTED_CONFIGURATION_BUTTON";
  public final static String REFRESH_BUTTON                            = "REFRESH_BUTTON";

  /**
   * Advice-text keys: each X_MSG here pairs with a short label key X further down, such as
   * CONTROL_FILES_MSG with CONTROL_FILES and FORCE_LOGGING_MSG with FORCE_LOGGING, fourteen pairs
   * in all.
   */
  public final static String CONTROL_FILES_MSG = "CONTROL_FILES_MSG";
  public final static String HIDDEN_PARAMETERS_MSG = "HIDDEN_PARAMETERS_MSG";
  public final static String SPFILE_USAGE_MSG = "SPFILE_USAGE_MSG";
  public final static String REDOLOG_FILES_MSG = "REDOLOG_FILES_MSG";
  public final static String SYSTEM_RB_MSG = "SYSTEM_RB_MSG";
  public final static String REDOLOG_SIZE_MSG = "REDOLOG_SIZE_MSG";
  public final static String BLOCK_CHECKSUM_MSG = "BLOCK_CHECKSUM_MSG";
  public final static String DICTIONARY_TBSP_MSG    = "DICTIONARY_TBSP_MSG";
  public final static String UNLIMITED_AUTOEXT_MSG = "UNLIMITED_AUTOEXT_MSG";
  public final static String UNDO_TBSP_MSG = "UNDO_TBSP_MSG";
  public final static String FORCE_LOGGING_MSG    = "FORCE_LOGGING_MSG";
  public final static String RECOVERY_DEST_MSG    = "RECOVERY_DEST_MSG";
  public final static String RECOVERY_SIZE_MSG    = "RECOVERY_SIZE_MSG";
  public final static String CONTROLFILE_AUTOBACKUP_MSG    = "CONTROLFILE_AUTOBACKUP_MSG";

  /**
   * Generic column and status words that are not tied to a single rule.
   */
  public final static String RULE          = "RULE";
  public final static String DATABASE_GROUP = "DATABASE_GROUP";
  public final static String ERROR         = "ERROR";
  public final static String TARGET        = "TARGET";
  public final static String NO_DATA        = "NO_DATA";

  public final static String CONTROL_FILES = "CONTROL_FILES";
  public final static String HIDDEN_PARAMETERS = "HIDDEN_PARAMETERS";
  public final static String SPFILE_USAGE = "SPFILE_USAGE";
  public final static String REDOLOG_FILES = "REDOLOG_FILES";
  public final static String SYSTEM_RB = "SYSTEM_RB";
  public final static String REDOLOG_SIZE = "REDOLOG_SIZE";
  public final static String BLOCK_CHECKSUM = "BLOCK_CHECKSUM";
  public final static String DICTIONARY_TBSP    = "DICTIONARY_TBSP";
  public final static String UNLIMITED_AUTOEXT = "UNLIMITED_AUTOEXT";
  public final static String UNDO_TBSP = "UNDO_TBSP";
  /**
   * CONFIG_SETTINGS_STATUS is the one label in this group without an _MSG partner.
   */
  public final static String CONFIG_SETTINGS_STATUS = "CONFIG_SETTINGS_STATUS";

  public final static String NO_RECOMMENDED_SETTINGS = "NO_RECOMMENDED_SETTINGS";

  public final static String FORCE_LOGGING    = "FORCE_LOGGING";
  public final static String RECOVERY_DEST    = "RECOVERY_DEST";
  public final static String RECOVERY_SIZE    = "RECOVERY_SIZE";
  public final static String CONTROLFILE_AUTOBACKUP    = "CONTROLFILE_AUTOBACKUP";

  /**
   * Timestamp labels; the Spanish and French values end with a space.
   */
  public final static String REFRESHED_AT = "REFRESHED_AT";
  public final static String DATA_LAST_COLLECTED_AT = "DATA_LAST_COLLECTED_AT";


  /**
   * Error and status message keys.
   */
  public final static String INTERNAL_ERR  = "INTERNAL_ERR";
  public final static String SQL_EXCEPTION = "SQL_EXCEPTION";
  public final static String INVALID_REP_TGT         = "INVALID_REP_TGT";
  public final static String PAGE_REFRESHED         = "PAGE_REFRESHED";


}
