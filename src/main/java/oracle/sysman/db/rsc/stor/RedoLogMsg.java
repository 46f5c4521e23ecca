/*
 * Holds the base English text for the redo log group pages, keyed by the constants in
 * RedoLogMsgID. When ResourceBundle.getBundle finds no closer locale match, or a locale bundle
 * lacks a key, lookup ends up in this class, so every key a caller asks for should be present
 * here. RedoLogMsg_en adds nothing and inherits this table.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

public class  RedoLogMsg extends ListResourceBundle
{
   /**
    * Pairs of message key and English text. The key column reuses RedoLogMsgID constants so this
    * bundle and the localized ones stay keyed alike. Texts with {0} carry an argument slot, such
    * as a group number, member name or database error text, that the caller fills.
    */
   static final Object[][] contents =
      {
           {RedoLogMsgID.SHOW_SQL, "Show SQL" },
           {RedoLogMsgID.REDOLOG_GENERAL_TITLE, "Redo Log Group" },
           {RedoLogMsgID.REDOLOG_CONFIRM_TITLE, "Confirmation"},
           {RedoLogMsgID.ACTIONS, "Actions" },
           {RedoLogMsgID.REMOVE, "Remove"},
           {RedoLogMsgID.PAGE_HEADER_CREATE, "Create redo log group"},
           {RedoLogMsgID.PAGE_HEADER_EDIT, "Edit redo log group : Group {0}"},
           {RedoLogMsgID.GROUP_NUM, "Group #"},
           {RedoLogMsgID.FILE_SIZE, "File size"},
           {RedoLogMsgID.THREAD_NUM, "Thread #"},
           {RedoLogMsgID.REDO_LOG_MEMBERS, "Redo Log Members"},
           {RedoLogMsgID.CREATE_REDO_LOG_MEMBER, "Add Redo Log Member"},
           {RedoLogMsgID.EDIT_REDO_LOG_MEMBER, "Edit Redo Log Member: {0}"},
           {RedoLogMsgID.CHECK_REUSE, "Reuse File"},
           {RedoLogMsgID.ACTION_SWITCH_LOGFILE, "Switch logfile"},
           {RedoLogMsgID.ACTION_FORCE_CHECKPOINT, "Force checkpoint"},
           {RedoLogMsgID.ACTION_CLEAR_LOGFILE, "Clear logfile"},
           {RedoLogMsgID.ACTION_SIZING_ADVICE, "Sizing advice"},
           {RedoLogMsgID.FILE_NAME, "File Name"},
           {RedoLogMsgID.FILE_DIR, "File Directory"},
		   {RedoLogMsgID.MSG_SUCCESSFULLY_CREATED, "Redo Log Group {0} is successfully created!"},
           {RedoLogMsgID.UPDATE_MESSAGE, "Update Message"},
           {RedoLogMsgID.FILE_SIZE_UNIT, "File Size Unit"},
           {RedoLogMsgID.ERROR_SPECIFY_GROUP_NUM, "Group # must be specified"},
           {RedoLogMsgID.ERROR_NEED_MEMBER, "At least one redo log member must be specified"},
           {RedoLogMsgID.ERROR_NEED_FILE_NAME, "All member file names must be specified"},
           {RedoLogMsgID.ERROR_NEED_FILE_DIR, "All member directory paths must be specified"},
           {RedoLogMsgID.ERROR_DUPLICATE_MEMBER, "Duplicate members are not allowed"},
           {RedoLogMsgID.ERROR_ADD_NEED_FILE_NAME,"The file name must be specified"},
           {RedoLogMsgID.ERROR_ADD_NEED_FILE_DIR, "The file directory must be specified"},
           {RedoLogMsgID.ERROR_DUPLICATE_FILE, "The group already contains a file with this name and path"},
           {RedoLogMsgID.DATABASE_ERROR, "Database Error"},
           {RedoLogMsgID.CONFIRMATIONS, "Confirmations"},
           {RedoLogMsgID.CONFIRM_DELETE, "You have chosen to delete redo log member {0}. Do you want to proceed?"},
           {RedoLogMsgID.FAILED_SWITCH, "Failed to switch log file: {0}"},
           {RedoLogMsgID.FAILED_FORCE_CHECKPOINT, "Failed to force checkpoint: {0}"},
           {RedoLogMsgID.FAILED_CLEAR_LOGFILE, "Failed to clear the log file: {0}"},
           {RedoLogMsgID.FAILED_GET_SWITCH_INTERVAL, "Failed to get the log switch interval: {0}"},
           {RedoLogMsgID.FAILED_SWITCH_CONNECTION, "The attempt to switch the connection for Group {0} failed. Please connect to the instance of this group and issue the command again."}           
      };
   /**
    * Gives ListResourceBundle the table above. It is read once to build the lookup map, so the
    * array is not consulted on each getString call.
    */
   public Object[][] getContents()
   {
      return contents;
   }
}
