package oracle.sysman.db.rsc.rec;

import java.util.ListResourceBundle;

/**
 * Chinese (China) message bundle for the maintenance pages. ResourceBundle.getBundle finds this
 * class by the base name plus the "_zh_CN" suffix, so the class name must keep that exact form. A
 * key missing here falls back to the parent bundle in the locale chain. If no bundle in the chain
 * has the key, getString throws MissingResourceException. Every key in this table should therefore
 * match a key the callers ask for, spelled exactly the same, because lookups are case sensitive.
 */
public class MaintenanceMsg_zh_CN extends ListResourceBundle
{ // default constructor
  /**
   * A public no-argument constructor is required. ResourceBundle.getBundle creates the bundle by
   * reflection and cannot use a constructor with parameters or a non-public one.
   */
  public MaintenanceMsg_zh_CN()
  {
  }

  /*
   *   Get the objects array
   *   Users can use the returned object to access to the contents of the message
   *   bundle.
   */
  public Object[][] getContents()
  {
    // ListResourceBundle calls this once, on the first lookup, and copies the pairs into its own
    // map. Changes made to the array after that first lookup are not seen. Each row must be a key
    // String followed by its value. A null key or null value causes a NullPointerException when
    // the map is built. If a key appears twice, the later row replaces the earlier one. Values
    // that contain {0} or {1} are patterns for java.text.MessageFormat. In those patterns a
    // doubled single quote ('') prints as one quote, and a lone quote starts quoted text in which
    // braces are not placeholders. Values with no placeholder, such as the one under
    // "CRSCHK_DEL_MSG", are printed as written only if callers do not pass them through
    // MessageFormat. The array returned is the shared static table itself, so every caller sees
    // the same array object.
    return contents;
  } // end of getContents()

  /*
   *    Content of the message bundle.
   *
   *    Based on the Locale, these messages will be displayed to the user in the appropriate
   *    language.
   *
   *    Every entry has 2 fields.  The FIRST field contains the key while the SECOND field
   *    contains the message.
   *
   *    ***Important Note: If altering this file, make sure all parameters in previously
   *                        existing entries remain the same.
   */
  static final Object[][] contents =
    {
      {"Maintenance_WIZARD", /* "Maintenance Wizard" */ "\u7EF4\u62A4\u5411\u5BFC"},
      {"OPERATION", /* "Operation" */ "\u64CD\u4F5C"},
      {"BACKUPS", /* "Backups" */ "\u5907\u4EFD"},
      {"FILES", /* "Files" */ "\u6587\u4EF6"},
      {"SUMMARY", /* "Summary" */ "\u6982\u8981"},
      {"CANCEL", /* "Cancel" */ "\u53D6\u6D88"},
      {"NEXT", /* "Next" */ "\u4E0B\u4E00\u6B65"},
      {"BACK", /* "Back"*/ "\u4E0A\u4E00\u6B65"},
      {"FINISH", /* "Finish" */ "\u5B8C\u6210"},
      {"GENERATE_RMAN_SCRIPT", /* "Generate RMAN Script" */ "\u751F\u6210 RMAN \u811A\u672C"},
      {"SUBMIT_JOB", /* "Submit Job" */ "\u63D0\u4EA4\u4F5C\u4E1A"},
      {"STATUS", /* "Status" */ "\u72B6\u6001"},
      {"JOBS", /*"Jobs"*/ "\u67E5\u770B\u4F5C\u4E1A"},
      {"OK", /* "OK" */ "\u786E\u5B9A"},
      {"JOB_SUCCESS", /* "The job was submitted successfully." */ "\u5DF2\u6210\u529F\u63D0\u4EA4\u4F5C\u4E1A\u3002"},
      {"JOB_FAILURE", /* "The job submission failed because of the following reason" */ "\u7531\u4E8E\u4EE5\u4E0B\u539F\u56E0\u5BFC\u81F4\u4F5C\u4E1A\u63D0\u4EA4\u5931\u8D25"},
      {"VIEW_JOB", /* "You may view the job status in the Oracle Enterprise Manager Jobs Page by clicking the Jobs button." */ "\u5355\u51FB\u201C\u4F5C\u4E1A\u201D\u6309\u94AE\u53EF\u67E5\u770B\u201COracle Enterprise Manager \u4F5C\u4E1A\u201D\u4E2D\u7684\u4F5C\u4E1A\u72B6\u6001\u3002"},

      {"OPERATION_INTRO", /* "Select method to manage backups" */ "\u9009\u62E9\u7BA1\u7406\u5907\u4EFD\u7684\u65B9\u6CD5"},
      {"CATALOG_FILES", /* "Add files to the catalog of the Recovery Manager" */ "\u5C06\u6587\u4EF6\u5217\u5165 Recovery Manager \u8D44\u6599\u6863\u6848\u5E93\u7684\u76EE\u5F55"},
      {"CATALOG_RA", /* "Add all files in the recovery area to the catalog of the Recovery Manager" */ "\u5C06\u6062\u590D\u533A\u57DF\u4E2D\u7684\u6240\u6709\u6587\u4EF6\u5217\u5165 Recovery Manager \u8D44\u6599\u6863\u6848\u5E93\u7684\u76EE\u5F55"},
      {"CATALOG_DIR", /* "Add files in the specified disk location to the catalog of the Recovery Manager" */ "\u5C06\u6307\u5B9A\u78C1\u76D8\u4F4D\u7F6E\u4E2D\u7684\u6587\u4EF6\u5217\u5165 Recovery Manager \u8D44\u6599\u6863\u6848\u5E93\u7684\u76EE\u5F55"},
      {"FILE_NAME", /* Begin with" */ "\u8D77\u59CB\u4E3A"},
      {"FILE_NAME_TIP", /* "Type the first few characters of the directory and/or filename, e.g., /usr/oracle/dest" */ "\u8F93\u5165\u76EE\u5F55\u548C\u6587\u4EF6\u540D\u524D\u51E0\u4E2A\u5B57\u7B26, \u4F8B\u5982 /usr/oracle/dest"},
      {"DELETE_EXPIRED", /* "Select the expired backups to be deleted" */ "\u9009\u62E9\u8981\u5220\u9664\u7684\u5931\u6548\u5907\u4EFD"},
      {"CROSSCHECK", /* "Verify that backups exist (Crosscheck)" */ "\u9A8C\u8BC1\u5907\u4EFD\u662F\u5426\u5B58\u5728 (\u4EA4\u53C9\u68C0\u9A8C)"},
      {"DELETE_OBSOLETE", /* "Delete obsolete backups" */ "\u5220\u9664\u8FC7\u65F6\u7684\u5907\u4EFD"},
      {"MODIFY_AVAILABILITY", /* "Change the availability of the backups" */ "\u4FEE\u6539\u5907\u4EFD\u7684\u53EF\u7528\u6027"},
      {"CANNOT_CROSSCHECK", /* "Cannot crosscheck obsolete or unavailable records."*/ "\u65E0\u6CD5\u4EA4\u53C9\u68C0\u9A8C\u8FC7\u65F6\u7684\u8BB0\u5F55\u6216\u4E0D\u53EF\u7528\u7684\u8BB0\u5F55\u3002"},
      {"CORRECT_ERR_TRY_AGAIN", /* "You must correct these errors and try again" */  "\u5FC5\u987B\u66F4\u6B63\u4EE5\u4E0B\u9519\u8BEF, \u7136\u540E\u91CD\u8BD5:"},
      {"NON_SEL_RECORD", /* "You must select a record first." */ "\u5FC5\u987B\u5148\u9009\u62E9\u8BB0\u5F55"},
      {"ERR_CMD_EXEC", /* "The following operation ''{0}'' failed to execute.  To review detailed error information, click the following link." */ "\u64CD\u4F5C ''{0}'' \u7684\u6267\u884C\u5931\u8D25\u3002\u5355\u51FB\u4EE5\u4E0B\u94FE\u63A5\u53EF\u67E5\u770B\u9519\u8BEF\u8BE6\u7EC6\u8D44\u6599\u3002"},
      {"TSUC_CMD_EXEC", /* "The following operation ''{0}'' was executed successfully." */ "\u5DF2\u6210\u529F\u6267\u884C\u64CD\u4F5C ''{0}''\u3002"},
      {"WARNING_CMD_EXEC", /* The following operation ''{0}'' was completed, but with a warning." */ "\u64CD\u4F5C ''{0}'' \u5DF2\u5B8C\u6210, \u4F46\u5E26\u6709\u8B66\u544A\u3002"},
      {"ERR_REFRESH", /* "A severe error occurred while refreshing the page after the execution of the operation: {0}. " */ "\u6B64\u64CD\u4F5C\u6267\u884C\u5B8C\u6BD5\u540E\u8FDB\u884C\u5237\u65B0\u65F6\u51FA\u73B0\u5F02\u5E38\u9519\u8BEF: {0}\u3002 "},
      {"BACKUP_MGT", /* "Manage Current Backups */ "\u7BA1\u7406\u5F53\u524D\u5907\u4EFD"},
      {"CONFIRMATION", /* "Confirmation" */ "\u786E\u8BA4"},
      {"CATALOG_FILE", /* "Catalog Additional Files into the Repository" */ "\u5C06\u5176\u5B83\u6587\u4EF6\u5217\u5165\u76EE\u5F55"},
      {"STATUS_ERR", /* Status not ''{0}''"*/ "\u72B6\u6001\u4E0D\u662F {0}"},
      {"SEL_UNAVAIL", /* "You must select an Unavailable record first." */ "\u5FC5\u987B\u5148\u9009\u62E9\u4E0D\u53EF\u7528\u7684\u8BB0\u5F55"},
      {"SEL_AVAIL", /* "You must select an Available record first." */ "\u5FC5\u987B\u5148\u9009\u62E9\u53EF\u7528\u7684\u8BB0\u5F55"},
      {"HOST_USERNAME", /* "Username" */ "\u7528\u6237\u540D"},
      {"ERR_EMPTY_USERNAME", /* "You must specify the Host username." */ "\u5FC5\u987B\u6307\u5B9A\u4E3B\u673A\u7528\u6237\u540D\u3002"},
      {"ERR_EMPTY_PASSWORD", /* "You must specify the Host password." */ "\u5FC5\u987B\u6307\u5B9A\u4E3B\u673A\u53E3\u4EE4\u3002"},
      {"HOST_PASSWORD", /* "Password" */ "\u53E3\u4EE4"},
      {"ERR_DEL_OBSOLETE", /* "You may delete obsolete records by using the 'Delete All Obsolete' button."*/ "\u4F7F\u7528 '\u5220\u9664\u6240\u6709\u8FC7\u65F6\u8BB0\u5F55' \u6309\u94AE\u53EF\u5220\u9664\u8FC7\u65F6\u7684\u8BB0\u5F55\u3002"},
      {"BACKUP_SET",  /* "Backup Set" */ "\u5907\u4EFD\u96C6"},
      {"COPY", /* "Image Copy" */ "\u6620\u50CF\u526F\u672C"},
      {"CONFIRM_MSG", /* "The operation ''{0}'' will be executed immediately and might take some time to complete. Are you sure you want to execute this operation now?" */ "\u64CD\u4F5C ''{0}'' \u5C06\u7ACB\u5373\u6267\u884C, \u5B8C\u6210\u6B64\u64CD\u4F5C\u53EF\u80FD\u9700\u8981\u4E00\u4E9B\u65F6\u95F4\u3002\u662F\u5426\u786E\u5B9E\u8981\u7ACB\u5373\u6267\u884C\u6B64\u64CD\u4F5C?"},
      {"CONFIRM_SCRIPT", /* "The following RMAN script will be executed." */ " \u5C06\u6267\u884C\u4EE5\u4E0B RMAN \u811A\u672C: "},
      {"ERR_EMPTY_CATALOG_TYPE", /* "You must select a catalog type" */ "\u5FC5\u987B\u9009\u62E9\u76EE\u5F55\u7C7B\u578B"},
      {"ERR_EMPTY_FILE_NAME", /* "You must enter a 'File name' for the second option." */ "\u5FC5\u987B\u4E3A\u7B2C\u4E8C\u4E2A\u9009\u9879\u6307\u5B9A\u201C\u6587\u4EF6\u540D\u201D\u3002"},
      {"BACKUP_MGT_INST_MSG", /* "Retrieve backup data from database control file." */ "\u4ECE\u6570\u636E\u5E93\u63A7\u5236\u6587\u4EF6\u4E2D\u68C0\u7D22\u5230\u6B64\u5907\u4EFD\u6570\u636E\u3002"},
      {"BACKUP_MGT_CATA_MSG", /* "Retrieve backup data from recovery catalog." */ "\u4ECE\u6062\u590D\u76EE\u5F55\u4E2D\u68C0\u7D22\u5230\u6B64\u5907\u4EFD\u6570\u636E\u3002"},
      {"BACKUP_TYPE", /* "Backup Type" */ "\u5907\u4EFD\u7C7B\u578B"},
      {"BACKUP", /* "Backup" */ "\u5907\u4EFD"},
      {"AVAILABLE", /* "Available" */ "\u53EF\u7528"},
      {"EXPIRED", /* "Expired" */ "\u5DF2\u5931\u6548"},
      {"OBSOLETE", /* "Obsolete" */ "\u5E9F\u5F03"},
      {"UNAVAILABLE", /* "Unavailable" */ "\u4E0D\u53EF\u7528"},
      {"ALL", /* "All" */ "\u6240\u6709"},
      {"CONTENTS", /* "Contents" */ "\u5185\u5BB9"},
      {"DATAFILE", /* "Datafile" */ "\u6570\u636E\u6587\u4EF6"},
      {"REDO_LOG",  /* "Archive Redo Log" */ "\u5F52\u6863\u91CD\u505A\u65E5\u5FD7"},
      {"SPFILE", /* "spfile" */ "SPFILE"},
      {"CONTROL_FILE", /* "Control File" */ "\u63A7\u5236\u6587\u4EF6"},
      {"START_TIME", /* "Completion Time" */ "\u5B8C\u6210\u65F6\u95F4"},
      {"WITHIN_AN_HOUR", /* "Within an hour" */ "\u5728 1 \u5C0F\u65F6\u5185"},
      {"WITHIN_2_HOURS", /* "Within 2 hours" */ "\u5728 2 \u5C0F\u65F6\u5185"},
      {"WITHIN_8_HOURS", /* "Within 8 hours" */ "\u5728 8 \u5C0F\u65F6\u5185"},
      {"WITHIN_ONE_DAY", /* "Within 1 day" */ "\u5728 1 \u5929\u5185"},
      {"WITHIN_2_DAYS", /* "Within 2 days" */ "\u5728 2 \u5929\u5185"},
      {"WITHIN_A_WEEK", /* "Within a week" */ "\u5728 1 \u5468\u5185"},
      {"WITHIN_A_MONTH", /* "Within a month" */ "\u5728 1 \u4E2A\u6708\u5185"},
      {"SEARCH", /* "Search"*/ "\u641C\u7D22"},
      {"RESULTS", /* "Results"*/ "\u7ED3\u679C"},
      {"CROSSCHECK_BUT", /* "Crosscheck"*/ "\u4EA4\u53C9\u68C0\u9A8C"},
      {"CHANGE_TO_AVAILABLE", /* "Change To Available"*/ "\u66F4\u6539\u4E3A\u53EF\u7528"},
      {"CHANGE_TO_UNAVAILABLE", /* change to Unavailable"*/ "\u66F4\u6539\u4E3A\u4E0D\u53EF\u7528"},
      {"DELETE", /* "Delete"*/ "\u5220\u9664"},
      {"HOST_CREDENTIALS", /* "Host Credentials"*/ "\u4E3B\u673A\u8EAB\u4EFD\u8BC1\u660E"},
      {"USER_NAME", /* "User name"*/ "\u7528\u6237\u540D"},
      {"PASSWORD", /* "Password"*/ "\u53E3\u4EE4"},
      {"OS_CREDENTIALS", /* "To perform backup management operations, please supply operating system logon credentials for accessing the target database."*/ "\u8981\u6267\u884C\u5907\u4EFD\u7BA1\u7406\u64CD\u4F5C, \u8BF7\u63D0\u4F9B\u7528\u4E8E\u8BBF\u95EE\u76EE\u6807\u6570\u636E\u5E93\u7684\u64CD\u4F5C\u7CFB\u7EDF\u767B\u5F55\u8EAB\u4EFD\u8BC1\u660E\u3002"},
      {"CROSSCHECK_ALL", /* "Crosscheck All"*/ "\u5168\u90E8\u4EA4\u53C9\u68C0\u9A8C"},
      {"DELETE_ALL_OBSOLETE", /* "Delete All Obsolete"*/ "\u5220\u9664\u6240\u6709\u8FC7\u65F6\u8BB0\u5F55"},
      {"DELETE_ALL_EXPIRED", /* "Delete All Expired"*/ "\u5220\u9664\u6240\u6709\u5931\u6548\u8BB0\u5F55"},
      {"VALIDATE", /* "Validate"*/ "\u9A8C\u8BC1"},
      {"ERR_AL_VALIDATE", /* "The validate of archive log copies is not supported.  */ "\u4E0D\u652F\u6301\u9A8C\u8BC1\u5F52\u6863\u65E5\u5FD7\u7684\u526F\u672C\u3002"},
      {"COL_KEY", /* "Key"*/ "\u5173\u952E\u5B57"},
      {"COL_TAG", /* "Tag"*/ "\u6807\u8BB0"},
      {"COL_COMPLETION_TIME", /* "Completion Time"*/ "\u5B8C\u6210\u65F6\u95F4"},
      {"COL_CONTENTS", /* "Contents"*/ "\u5185\u5BB9"},
      {"COL_DEVICE_TYPE", /* "Device Type"*/ "\u8BBE\u5907\u7C7B\u578B"},
      {"COL_STATUS", /* "Status"*/ "\u72B6\u6001"},
      {"COL_OBSOLETE", /* "Obsolete"*/ "\u5E9F\u5F03"},
      {"COL_KEEP", /* "Keep"*/ "\u4FDD\u7559"},
      {"COL_PIECES", /* "Pieces"*/ "\u7247\u6BB5"},
      {"COL_NAME", /* "Name"*/ "\u540D\u79F0"},
      {"COL_FILE_TYPE", /* "File Type"*/ "\u6587\u4EF6\u7C7B\u578B"},
      {"COL_DATAFILE_NUM", /* "Datafile #"*/ "\u6570\u636E\u6587\u4EF6\u53F7"},
      {"COL_FILE_NAME", /* "File Name"*/ "\u6587\u4EF6\u540D"},
      {"COL_SIZE", /* "Size (bytes)"*/ "\u5927\u5C0F (\u5B57\u8282)"},
      {"COL_TABLESPACE", /* "Tablespace"*/ "\u8868\u7A7A\u95F4"},
      {"COL_FILE_CRT_SCN", /* "Creation SCN"*/ "\u6587\u4EF6\u521B\u5EFA SCN"},
      {"COL_FILE_CKP_SCN", /* "Checkpoint SCN"*/ "\u6587\u4EF6\u68C0\u67E5\u70B9 SCN"},
      {"COL_FILE_TIME", /* "Checkpoint/Last Modified Time" */ "\u6587\u4EF6\u68C0\u67E5\u70B9/\u4E0A\u6B21\u4FEE\u6539\u65F6\u95F4"},
      {"COL_COMPRESSED", /* "Compressed */ "\u538B\u7F29"},
      {"NO_ITEMS_FOUND", /* "No items found." */ "\u672A\u627E\u5230\u4EFB\u4F55\u9879\u3002"},
      {"NONOBSOLETE", /* "Non-obsolete" */ "\u672A\u8FC7\u65F6"},
      {"OTHER", /* "Other" */ "\u5176\u5B83"},
      {"YES", /* "Yes"*/ "\u662F"},
      {"NO", /* "No"*/ "\u5426"},
      {"PIECE_DET_TITLE", /* ""Backup Pieces in set {0}" */ "\u5907\u4EFD\u96C6 {0} \u4E2D\u7684\u7247\u6BB5"},
      {"CONTENT_DET_TITLE", /* "Contents in backup set {0}"*/ "\u5907\u4EFD\u96C6 {0} \u4E2D\u7684\u5185\u5BB9"},
      {"CATA_UNAVAIL_MSG", /* "Retrieve backup data from database control file because the repository is unavailable for the following error: " */ "\u7531\u4E8E\u4EE5\u4E0B\u9519\u8BEF\u9020\u6210\u6062\u590D\u76EE\u5F55\u4E0D\u53EF\u7528\u3002\u5C06\u4ECE\u6570\u636E\u5E93\u63A7\u5236\u6587\u4EF6\u4E2D\u68C0\u7D22\u6B64\u9875\u4E0A\u7684\u5907\u4EFD\u6570\u636E\u3002"},
      {"ERROR", "\u9519\u8BEF"},
      {"OBSOLETE_TIP", /* "All includes both obsolete objects and non-obsolete objects. */ "\u201C\u5168\u90E8\u201D\u7528\u4E8E\u663E\u793A\u8FC7\u65F6\u7684\u5BF9\u8C61\u548C\u672A\u8FC7\u65F6\u7684\u5BF9\u8C61\u3002"},
      {"NOT_SUPPORT_MSG", /* "Only database version 10 or above is supported or database using a recovery catalog of version 10 or above. You may register this database into the recovery catalog by clicking the following link." */ "\u53EA\u652F\u6301\u7248\u672C\u53F7\u4E3A 10 \u6216\u66F4\u9AD8\u7248\u672C\u7684\u6570\u636E\u5E93, \u6216\u4F7F\u7528\u65B9\u6848\u7248\u672C 10 \u6216\u66F4\u9AD8\u7248\u672C\u7684\u6062\u590D\u76EE\u5F55\u7684\u6570\u636E\u5E93\u3002\u60A8\u53EF\u4EE5\u5355\u51FB\u4EE5\u4E0B\u94FE\u63A5\u5728\u6062\u590D\u76EE\u5F55\u4E2D\u6CE8\u518C\u6570\u636E\u5E93\u3002"},
      {"REG_REC_CATALOG", /* "Register Database in Recovery Catalog" */ "\u5728\u6062\u590D\u76EE\u5F55\u4E2D\u6CE8\u518C\u6570\u636E\u5E93"},
      {"PROCESSING_TITLE", /* "Processing Request" */ "\u6B63\u5728\u5904\u7406\u8BF7\u6C42"},
      {"PROCESSING_MSG", /* "The server is processing your request. Please wait..." */ "\u670D\u52A1\u5668\u6B63\u5728\u5904\u7406\u60A8\u7684\u8BF7\u6C42\u3002\u8BF7\u7A0D\u5019..."},
      {"COMPLETION_TIME", /* "Completion Time:" */ "\u5B8C\u6210\u65F6\u95F4"},
      {"CONTINUE", /* "Continue" */ "\u7EE7\u7EED"},
      {"JOB_NAME", /* "Job Name" */ "\u4F5C\u4E1A\u540D\u79F0"},
      {"JOB_DESC", /* "Job Description" */ "\u4F5C\u4E1A\u8BF4\u660E"},
      {"JOB_TITLE", /* "{0}: Specify Job Parameters "*/"{0}: \u6307\u5B9A\u4F5C\u4E1A\u53C2\u6570"},
      {"JOB_SUMMARY", "\u6982\u8981"},
      {"ERROR_DET", /* "View Error" */ "\u67E5\u770B\u9519\u8BEF"},
      {"WARNING_DET", /* "View Warning" */ "\u67E5\u770B\u8B66\u544A"},
      {"JOB_DESC_DEFAULT", /* "Backup Maintenance Job for ''{0}' */ "''{0}'' \u7684\u5907\u4EFD\u7BA1\u7406\u4F5C\u4E1A"},
      {"JOB_SUB_FAIL", /* "Job Submission Failed"*/ "\u4F5C\u4E1A\u63D0\u4EA4\u5931\u8D25\u3002"},
      {"JOB_SUB_FAIL_MSG", /* "An error occurred while submitting job ''{0}'': {1}" */ "\u63D0\u4EA4\u4F5C\u4E1A ''{0}'' \u65F6\u51FA\u73B0\u4EE5\u4E0B\u9519\u8BEF: {1}"},
      {"JOB_SUB_SUC", /* "Job Successfully Submitted." */ "\u4F5C\u4E1A\u63D0\u4EA4\u6210\u529F\u3002"},
      {"JOB_SUB_SUC_MSG", /* "The job ''{0}'' for the operation ''{1}'' was successfully submitted and will be executed at the scheduled time." */ "\u5DF2\u6210\u529F\u63D0\u4EA4\u64CD\u4F5C ''{1}'' \u7684\u4F5C\u4E1A ''{0}''\u3002\u5C06\u5728\u8C03\u5EA6\u65F6\u95F4\u6267\u884C\u5B83\u3002"},
      {"JOB_MSG", /* "An Enterprise Manager job will be created to execute the selected operation on all backup sets and image copies. Please specify the parameters to run the job."*/ "\u5C06\u521B\u5EFA Enterprise Manager \u4F5C\u4E1A\u6765\u6267\u884C\u5728\u6240\u6709\u5907\u4EFD\u96C6\u548C\u6620\u50CF\u526F\u672C\u4E0A\u6240\u9009\u7684\u64CD\u4F5C\u3002\u8BF7\u6307\u5B9A\u8FD0\u884C\u4F5C\u4E1A\u7684\u53C2\u6570\u3002"},
      {"CRSCHK_DEL_MSG", /* "Perform the operation \'Crosscheck All\' before \'Delete All Expired\'." */ "\u5728 '\u5220\u9664\u6240\u6709\u5931\u6548\u8BB0\u5F55' \u4E4B\u524D\u6267\u884C '\u5168\u90E8\u4EA4\u53C9\u68C0\u9A8C' \u64CD\u4F5C\u3002"},
      {"CRSCHK_DEL_MSG_HINT", /* "\'Crosscheck All\' updates the latest status of backup sets and image copies." */ "'\u5168\u90E8\u4EA4\u53C9\u68C0\u9A8C' \u5C06\u66F4\u65B0\u5907\u4EFD\u96C6\u548C\u6620\u50CF\u526F\u672C\u7684\u6700\u65B0\u72B6\u6001\u3002"},
      {"RMAN_SCRIPT", /* "RMAN Script */ "RMAN \u811A\u672C"},
      {"SHOW_RMAN_SCRIPT", /* "Show RMAN Script */ "\u663E\u793A RMAN \u811A\u672C"},
      {"FOREVER", /* Forever */ "\u6C38\u8FDC"},
      {"N_A", /* n/a */ "n/a"},
      {"OUTPUT_NA", /* The job output is no longer available in the database control file*/ "\u4F5C\u4E1A\u8F93\u51FA\u5728\u6B64\u6570\u636E\u5E93\u63A7\u5236\u6587\u4EF6\u4E2D\u4E0D\u518D\u53EF\u7528\u3002"},
      {"INCORRECT_PASSWORD_ERROR", /* "The username or password is incorrect." */ "\u7528\u6237\u540D\u6216\u53E3\u4EE4\u4E0D\u6B63\u786E"},
      {"OSDBA_REQUIRED", /* "The specified user is not a member of the DBA. Membership of the DBA is required since the database is being connected to with non SYSDBA role."*/ "\u6307\u5B9A\u7684\u7528\u6237\u4E0D\u662F DBA \u6210\u5458\u3002\u7531\u4E8E\u662F\u4EE5\u975E SYSDBA \u89D2\u8272\u8FDE\u63A5\u6570\u636E\u5E93\u7684, \u6240\u4EE5\u8981\u6C42 DBA \u6210\u5458\u8EAB\u4EFD\u3002"},
      {"GO", "\u5F00\u59CB"},
      {"INPUT_FILES", "\u8F93\u5165\u6587\u4EF6"},
      {"OUTPUT_FILES", "\u8F93\u51FA\u6587\u4EF6"},
      {"SCHEDULE", "\u8C03\u5EA6"},
      {"DB_DOWN_REC_CATA_DOWN", "\u6570\u636E\u5E93\u5DF2\u5173\u95ED\u3002Enterprise Manager \u7531\u4E8E\u4EE5\u4E0B\u9519\u8BEF\u65E0\u6CD5\u8FDE\u63A5\u5230\u6062\u590D\u76EE\u5F55:"},
      {"DBID_UNAVAIL", "\u65E0\u6CD5\u786E\u5B9A\u6570\u636E\u5E93\u7684 DBID\u3002"},
      {"DB_DOWN_NO_CATA", "\u6570\u636E\u5E93\u5DF2\u5173\u95ED, \u672A\u4F7F\u7528\u4EFB\u4F55\u6062\u590D\u76EE\u5F55\u914D\u7F6E\u8BE5\u6570\u636E\u5E93\u3002"},
    }; // end of contents
} // end of MaintenanceMsg_zh_CN
